package dravofen.com.online.mp3player;

import retrofit2.Call;

/**
 * Runs the given call with a HomeAddTrackCallback, on whichever thread calls run().
 */
class HomeAddTrackRunnable implements Runnable {
  final ActivityHome home;
  final Call call;

  HomeAddTrackRunnable(final ActivityHome home, final Call call) {
    this.home = home;
    this.call = call;
  }

  @Override
  public void run() {
    call.enqueue(new HomeAddTrackCallback(this));
  }
}
