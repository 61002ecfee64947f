package dravofen.com.online.mp3player.utilsfiles;

/**
 * Pairs a like or dislike request with the activity it was sent from, for LikeDislikeCallback.
 */
class LikeDislikeTask implements Runnable {
    final Video_Activity_Local_Videos activity;
    final g.b_2 call;

    LikeDislikeTask(Video_Activity_Local_Videos activity1, g.b_2 apiRequest) {
        activity = activity1;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.a(new LikeDislikeCallback(this));
    }
}
