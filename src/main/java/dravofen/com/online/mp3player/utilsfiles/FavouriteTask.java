package dravofen.com.online.mp3player.utilsfiles;

/**
 * Pairs a favourite request with the activity whose icon its FavouriteCallback updates.
 */
class FavouriteTask implements Runnable {
    final Video_Activity_Local_Videos activity;
    final g.b_2 call;

    FavouriteTask(Video_Activity_Local_Videos activity1, g.b_2 apiRequest) {
        activity = activity1;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.a(new FavouriteCallback(this));
    }
}
