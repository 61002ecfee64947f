/*
 * Closes the screen held by the LoginCallback's runnable whenever this is run.
 */
package dravofen.com.online.mp3player;

class FinishLoginRunnable implements Runnable {
    final LoginCallback owner;

    FinishLoginRunnable(LoginCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.runnable.screen.finish();
    }
}
