package dravofen.com.online.mp3player.utilsfiles;

import android.util.Log;

import g.u;

import dravofen.com.online.mp3player.models.LikeDislikeResponse;

/**
 * Handles the like or dislike reply. Every reply is logged, and nothing changes on a failure or a
 * status other than "1".
 */
class LikeDislikeCallback implements g.d_2<LikeDislikeResponse> {
    final LikeDislikeTask task;

    LikeDislikeCallback(LikeDislikeTask task) {
        this.task = task;
    }

    @Override
    public void a(g.b_2<LikeDislikeResponse> call, u<LikeDislikeResponse> response) {
        Log.e("API_LIKEDISLIKE", response + "");
        String thumbsup = response.a().getStatus();
        if (thumbsup != null && thumbsup.equalsIgnoreCase("1")) {
            response.a().getData().getUserLike();
            throw null;
        }
    }

    @Override
    public void a(g.b_2<LikeDislikeResponse> call, Throwable t) {
        Log.e("API_LIKEDISLIKE", t + "");
    }
}
