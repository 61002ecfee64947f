package dravofen.com.online.mp3player;

/**
 * Runs the login call with a LoginCallback, on whichever thread calls run().
 */
class LoginRequestRunnable implements Runnable {
  final g.b_2 call;
  final Login_Screen screen;

  LoginRequestRunnable(final Login_Screen screen, final g.b_2 call) {
    this.screen = screen;
    this.call = call;
  }

  @Override
  public void run() {
    call.a(new LoginCallback(this));
  }
}
