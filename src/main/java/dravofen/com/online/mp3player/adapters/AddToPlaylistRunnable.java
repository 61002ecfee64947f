/*
 * Pairs an add-to-playlist call with the station adapter. When run, it enqueues the call so that
 * AddToPlaylistResponseCallback can toast the reply through that adapter's context.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class AddToPlaylistRunnable implements Runnable {
    final StationAdapter adapter;
    final Call call;

    AddToPlaylistRunnable(StationAdapter adapter, Call call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.enqueue(new AddToPlaylistResponseCallback(this));
    }
}
