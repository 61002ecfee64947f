/*
 * Wraps a video detail Retrofit call; running it enqueues the call asynchronously with a
 * VideoDetailCallback that fills the given activity's screen.
 */
package dravofen.com.online.mp3player.utilsfiles;

import retrofit2.Call;

class VideoDetailTask implements Runnable {
    final BaseVideoActivity activity;
    final Call call;

    VideoDetailTask(BaseVideoActivity videoActivity, Call apiRequest) {
        activity = videoActivity;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.enqueue(new VideoDetailCallback(this));
    }
}
