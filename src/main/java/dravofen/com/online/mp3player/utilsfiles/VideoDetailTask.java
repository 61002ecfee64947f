package dravofen.com.online.mp3player.utilsfiles;

/**
 * Pairs a detail request with the activity whose views its VideoDetailCallback updates.
 */
class VideoDetailTask implements Runnable {
    final Video_Activity_Local_Videos activity;
    final g.b_2 call;

    VideoDetailTask(Video_Activity_Local_Videos activity1, g.b_2 apiRequest) {
        activity = activity1;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.a(new VideoDetailCallback(this));
    }
}
