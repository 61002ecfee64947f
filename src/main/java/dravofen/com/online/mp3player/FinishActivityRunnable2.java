package dravofen.com.online.mp3player;

/**
 * Finishes the activity reached through the LoginCallback's owner.
 */
class FinishActivityRunnable2 implements Runnable {
    final LoginCallback owner;

    FinishActivityRunnable2(LoginCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.runnable.screen.finish();
    }
}
