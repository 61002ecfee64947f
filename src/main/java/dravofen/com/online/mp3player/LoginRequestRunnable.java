/*
 * When run, enqueues the given login call with a LoginCallback, which reaches the screen back
 * through this object.
 */
package dravofen.com.online.mp3player;

import retrofit2.Call;

class LoginRequestRunnable implements Runnable {
  final Call call;
  final Login_Screen screen;

  LoginRequestRunnable(final Login_Screen screen, final Call call) {
    this.screen = screen;
    this.call = call;
  }

  @Override
  public void run() {
    call.enqueue(new LoginCallback(this));
  }
}
