package dravofen.com.online.mp3player.utilsfiles;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.LikeDislikeResponse;

/**
 * Handles the like or dislike reply. Every reply is logged, and nothing changes on a failure or a
 * status other than "1".
 */
class LikeDislikeCallback implements Callback<LikeDislikeResponse> {
    final LikeDislikeTask task;

    LikeDislikeCallback(LikeDislikeTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<LikeDislikeResponse> call, Response<LikeDislikeResponse> response) {
        Log.e("API_LIKEDISLIKE", response + "");
        String thumbsup = response.body().getStatus();
        if (thumbsup != null && thumbsup.equalsIgnoreCase("1")) {
            response.body().getData().getUserLike();
            throw null;
        }
    }

    @Override
    public void onFailure(Call<LikeDislikeResponse> call, Throwable t) {
        Log.e("API_LIKEDISLIKE", t + "");
    }
}
