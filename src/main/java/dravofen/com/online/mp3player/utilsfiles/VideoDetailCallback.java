/*
 * Fills the video detail screen from the server's detail reply. VideoDetailTask enqueues the
 * Retrofit call with this callback; on a reply it stores the video list from the activity's
 * extractVideos on the activity and writes the first video's title, views, description, thumb
 * counts, favourite heart and thumb icons. It also sets the activity's reaction string, which the
 * click handlers read to choose the next like or dislike request. Transport failures are only
 * logged.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.sekhontech.ituneon.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.VideoListResponse;

class VideoDetailCallback implements Callback<VideoListResponse> {
    final VideoDetailTask task;

    VideoDetailCallback(VideoDetailTask task) {
        this.task = task;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        // Logs the Response's toString, which carries HTTP status and URL rather than the parsed
        // body.
        Log.e("API_Video_Detail", response + "");
        try {
            // The screen is updated only for status "1". A null body or field throws
            // NullPointerException, and an empty data list IndexOutOfBoundsException; both are
            // only logged and can leave the screen partly filled.
            if (response.body().getStatus().equalsIgnoreCase("1")) {
                String VideoTitle, VideoDescription;
                String TotalViews, FavouriteCheck, Thumbsup, Thumbsdown, UserLike;
                // The activity's list is replaced before any field is read, so it changes even if
                // a later line throws.
                this.task.activity.videoList = this.task.activity.extractVideos(response);
                this.task.activity.videoList.get(0).getId();
                VideoTitle = this.task.activity.videoList.get(0).getVideoTitle();
                VideoDescription = this.task.activity.videoList.get(0).getVideoDescription();
                this.task.activity.videoList.get(0).getVideoThumbnail();
                this.task.activity.videoList.get(0).getVideoUrl();
                this.task.activity.videoList.get(0).getVideoId();
                TotalViews = this.task.activity.videoList.get(0).getTotalViews();
                FavouriteCheck = this.task.activity.videoList.get(0).getFavouriteCheck();
                Thumbsup = this.task.activity.videoList.get(0).getThumbsUp();
                Thumbsdown = this.task.activity.videoList.get(0).getThumbsDown();
                UserLike = this.task.activity.videoList.get(0).getUserLike();
                this.task.activity.thumbDownCount.setText(Thumbsdown);
                this.task.activity.thumbUpCount.setText(Thumbsup);
                this.task.activity.titleText.setText(VideoTitle);
                // The raw count gets a suffix, e.g. "1200" shows as "1200 Views".
                this.task.activity.viewsText.setText(TotalViews + " Views");
                this.task.activity.descriptionText.setText(VideoDescription);
                // Any favourite flag other than "0" ignoring case counts as favourited; the
                // colours and drawables match those FavouriteCallback applies, so both paths look
                // alike.
                if (FavouriteCheck.equalsIgnoreCase("0")) {
                    this.task.activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
                    this.task.activity.favoriteIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_IN);
                } else {
                    this.task.activity.favoriteIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.ayp_red), PorterDuff.Mode.SRC_IN);
                    this.task.activity.favoriteIcon.setImageResource(R.drawable.ic_heart_pressed);
                }
                // "1" means liked: thumb-up selected, thumb-down grey, next thumbs-up tap sends
                // "unlike". "0" is the reverse with "undislike". Anything else greys both and
                // clears the reaction so the next tap sends "like" or "dislike". Unlike
                // LikeDislikeCallback, this also resets both drawables.
                if (UserLike.equalsIgnoreCase("1")) {
                    this.task.activity.thumbDownIcon.setImageResource(R.drawable.ic_thumb_down);
                    this.task.activity.thumbDownIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_IN);
                    this.task.activity.reaction = "unlike";
                    this.task.activity.thumbUpIcon.setImageResource(R.drawable.ic_thumb_up);
                    this.task.activity.thumbUpIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.waveform_selected), PorterDuff.Mode.SRC_IN);
                } else if (UserLike.equalsIgnoreCase("0")) {
                    this.task.activity.thumbDownIcon.setImageResource(R.drawable.ic_thumb_down);
                    this.task.activity.thumbDownIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.waveform_selected), PorterDuff.Mode.SRC_IN);
                    this.task.activity.reaction = "undislike";
                    this.task.activity.thumbUpIcon.setImageResource(R.drawable.ic_thumb_up);
                    this.task.activity.thumbUpIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_IN);
                } else {
                    this.task.activity.reaction = "";
                    this.task.activity.thumbDownIcon.setImageResource(R.drawable.ic_thumb_down);
                    this.task.activity.thumbUpIcon.setImageResource(R.drawable.ic_thumb_up);
                    this.task.activity.thumbUpIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_IN);
                    this.task.activity.thumbDownIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_IN);
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Log.e("Null", "" + e);
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        // Network or conversion failures leave the screen untouched.
        Log.e("API_Video_Detail", t + "");
    }
}
