package dravofen.com.online.mp3player;

import android.util.Log;

class ArtistErrorRunnable2 implements Runnable {
    final Throwable error;
    final ArtistTracksCallback owner;

    ArtistErrorRunnable2(ArtistTracksCallback owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Only logs. This runs on the UI thread because ArtistTracksCallback posts it there.
        Log.e("ERROR_TRACKS", this.error + "");
    }
}
