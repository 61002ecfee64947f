package dravofen.com.online.mp3player;

import android.util.Log;

class NextPageErrorRunnable implements Runnable {
    final Throwable error;
    final NextPageCallback owner;

    NextPageErrorRunnable(NextPageCallback owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Only logs. This runs on the UI thread because NextPageCallback posts it there.
        Log.e("ERROR_TRACKS", this.error + "");
    }
}
