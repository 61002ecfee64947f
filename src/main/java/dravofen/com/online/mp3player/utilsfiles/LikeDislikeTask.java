/*
 * Wraps a like/dislike Retrofit call; running it enqueues the call asynchronously with a
 * LikeDislikeCallback that updates the given activity.
 */
package dravofen.com.online.mp3player.utilsfiles;

import retrofit2.Call;

class LikeDislikeTask implements Runnable {
    final BaseVideoActivity activity;
    final Call call;

    LikeDislikeTask(BaseVideoActivity videoActivity, Call apiRequest) {
        activity = videoActivity;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.enqueue(new LikeDislikeCallback(this));
    }
}
