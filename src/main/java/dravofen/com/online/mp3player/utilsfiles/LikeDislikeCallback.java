/*
 * Applies the server's reply to a like or dislike request: updates both thumb counts, records the
 * reaction the next tap should send, and tints the thumb icons. LikeDislikeTask enqueues the call
 * with this callback. A null body goes to onFailure, which only logs.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.sekhontech.ituneon.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.LikeDislikeResponse;
import dravofen.com.online.mp3player.models.VideoItem;

class LikeDislikeCallback implements Callback<LikeDislikeResponse> {
    final LikeDislikeTask task;

    LikeDislikeCallback(LikeDislikeTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<LikeDislikeResponse> call, Response<LikeDislikeResponse> response) {
        Log.e("API_LIKEDISLIKE", response + "");
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // Status must equal "1" ignoring case; a null status or any other value leaves the screen
        // unchanged.
        String status = response.body().getStatus();
        if (status != null && status.equalsIgnoreCase("1")) {
            VideoItem video = response.body().getData();
            String userLike = video.getUserLike();
            this.task.activity.thumbUpCount.setText(video.getThumbsUp());
            this.task.activity.thumbDownCount.setText(video.getThumbsDown());
            // userLike "1" means the video is currently liked, so the next thumbs-up tap sends
            // "unlike"; "0" means currently disliked, giving "undislike"; any other value clears
            // it so the next tap sends a fresh "like" or "dislike".
            this.task.activity.reaction = userLike.equals("1") ? "unlike" : userLike.equals("0") ? "undislike" : "";
            // Only the icon matching userLike gets the selected colour; e.g. userLike "0" tints
            // thumb-down selected and thumb-up grey, and any other value leaves both grey.
            this.task.activity.thumbUpIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), userLike.equals("1") ? R.color.waveform_selected : R.color.grey), PorterDuff.Mode.SRC_IN);
            this.task.activity.thumbDownIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), userLike.equals("0") ? R.color.waveform_selected : R.color.grey), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onFailure(Call<LikeDislikeResponse> call, Throwable t) {
        Log.e("API_LIKEDISLIKE", t + "");
    }
}
