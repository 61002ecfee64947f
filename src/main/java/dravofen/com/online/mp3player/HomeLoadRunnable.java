package dravofen.com.online.mp3player;

/**
 * Runs the given call with a HomeLoadCallback, on whichever thread calls run().
 */
class HomeLoadRunnable implements Runnable {
  final ActivityHome home;
  final g.b_2 call;

  HomeLoadRunnable(final ActivityHome home, final g.b_2 call) {
    this.home = home;
    this.call = call;
  }

  @Override
  public void run() {
    call.a(new HomeLoadCallback(this));
  }
}
