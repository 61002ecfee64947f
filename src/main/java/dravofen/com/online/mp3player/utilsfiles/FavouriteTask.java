/*
 * Wraps a favourite-toggle Retrofit call; running it enqueues the call asynchronously with a
 * FavouriteCallback that updates the given activity.
 */
package dravofen.com.online.mp3player.utilsfiles;

import retrofit2.Call;

class FavouriteTask implements Runnable {
    final BaseVideoActivity activity;
    final Call call;

    FavouriteTask(BaseVideoActivity videoActivity, Call apiRequest) {
        activity = videoActivity;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.enqueue(new FavouriteCallback(this));
    }
}
