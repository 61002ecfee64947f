/*
 * Holds an add-to-playlist call with its TrackAdapter and enqueues it when run, so the callback
 * can reach the adapter's context through this object.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class AddTrackToPlaylistRunnable implements Runnable {
    final TrackAdapter owner;
    final Call call;

    AddTrackToPlaylistRunnable(TrackAdapter adapter, Call call) {
        this.owner = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AddTrackToPlaylistCallback(this));
    }
}
