/*
 * Holds a remove-from-playlist call with its TrackAdapter and the row position, and enqueues the
 * call when run. RemoveTrackCallback drops that position unless the reply's status is "0".
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class RemoveTrackRunnable implements Runnable {
    final Call call;
    final int position;
    final TrackAdapter owner;

    RemoveTrackRunnable(TrackAdapter adapter, Call call, int position) {
        this.owner = adapter;
        this.call = call;
        this.position = position;
    }

    @Override
    public void run() {
        call.enqueue(new RemoveTrackCallback(this));
    }
}
