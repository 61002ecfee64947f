/*
 * Holds a prepared view-count call; running it enqueues the call asynchronously with a
 * ViewsUpdateCallback that only logs the result.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class ViewsUpdateRunnable implements Runnable {
    final VideoAdapter owner;
    final Call call;

    ViewsUpdateRunnable(VideoAdapter owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.enqueue(new ViewsUpdateCallback(this));
    }
}
