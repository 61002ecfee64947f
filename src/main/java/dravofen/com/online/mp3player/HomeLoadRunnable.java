package dravofen.com.online.mp3player;

import retrofit2.Call;

/**
 * Runs the given call with a HomeLoadCallback, on whichever thread calls run().
 */
class HomeLoadRunnable implements Runnable {
  final ActivityHome home;
  final Call call;

  HomeLoadRunnable(final ActivityHome home, final Call call) {
    this.home = home;
    this.call = call;
  }

  @Override
  public void run() {
    call.enqueue(new HomeLoadCallback(this));
  }
}
