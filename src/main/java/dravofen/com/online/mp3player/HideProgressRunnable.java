/*
 * Hides the login screen's loading frame and its loading view when run, reaching the screen
 * through the LoginCallback's runnable.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final LoginCallback owner;

    HideProgressRunnable(LoginCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.runnable.screen.loadingFrame.setVisibility(View.GONE);
        owner.runnable.screen.loadingView.hide();
    }
}
