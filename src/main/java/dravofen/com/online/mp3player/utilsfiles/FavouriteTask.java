package dravofen.com.online.mp3player.utilsfiles;

import retrofit2.Call;

/**
 * Pairs a favourite request with the activity whose icon its FavouriteCallback updates.
 */
class FavouriteTask implements Runnable {
    final Video_Activity_Local_Videos activity;
    final Call call;

    FavouriteTask(Video_Activity_Local_Videos activity1, Call apiRequest) {
        activity = activity1;
        call = apiRequest;
    }

    @Override
    public void run() {
        call.enqueue(new FavouriteCallback(this));
    }
}
