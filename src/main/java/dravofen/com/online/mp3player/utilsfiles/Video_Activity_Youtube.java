/*
 * YouTube player screen for one video with like, dislike and favourite controls. onCreate binds
 * views into fields inherited from the base activity, reads two intent extras, starts the player
 * and requests the video's details; the player cues videoPlayId while server requests use videoId.
 * Taps on the thumb and favourite rows build the matching ApiService call and hand it to a task
 * whose callback repaints the shared views and updates the shared reaction string. Users who are
 * not logged in get a "Login First" toast instead of a request.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sekhontech.ituneon.R;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.models.VideoListResponse;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;

public class Video_Activity_Youtube extends BaseYouTubeActivity implements View.OnClickListener {

    /**
     * Built once in onCreate; every request method needs it set first.
     */
    private ApiService videoService;
    /**
     * videoId identifies the video to the server API and videoPlayId to the YouTube player; both
     * come from intent extras and stay null when absent.
     */
    String videoId, userId, videoPlayId;
    LinearLayout thumbsUpLayout, shareLayout, thumbsDownLayout, favoriteLayout;
    ArrayList<VideoItem> relatedVideos = new ArrayList<>();

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.player);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__youtube);
        videoService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        favoriteLayout = findViewById(R.id.Linear_Favorite);
        thumbsDownLayout = findViewById(R.id.Linear_thumbs_down);
        thumbDownIcon = findViewById(R.id.Iv_Thumb_down);
        thumbUpIcon = findViewById(R.id.Iv_thumb_up);
        thumbsUpLayout = findViewById(R.id.Linear_thumbs_up);
        shareLayout = findViewById(R.id.linear_shareApp);
        favoriteIcon = findViewById(R.id.Iv_favorite);
        thumbUpCount = findViewById(R.id.Tv_thumb_up_count);
        thumbDownCount = findViewById(R.id.Tv_thumb_down_count);
        viewsText = findViewById(R.id.Tv_views);
        titleText = findViewById(R.id.Tv_Video_title);
        descriptionText = findViewById(R.id.Tv_Description);

        shareLayout.setOnClickListener(this);
        thumbsUpLayout.setOnClickListener(this);
        thumbsDownLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        if (getIntent() != null) {
            videoPlayId = getIntent().getStringExtra("VIDEO_PLAY_ID");
            videoId = getIntent().getStringExtra("ID_VIDEO");
        }
        YouTubePlayerView youTubePlayerView =
                findViewById(R.id.player);
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        // Comes after the extras are read, because the detail request carries videoId.
        loadVideoDetails();
    }

    /**
     * Package-visible so VideoDetailCallback can pull the list; a null body throws here, which
     * that callback catches.
     */
    final ArrayList<VideoItem> extractVideos(Response<VideoListResponse> response) {
        return response.body().getData();
    }

    private void loadVideoDetails() {
        // Without login the user id sent is "0", so details still load; the favourite and like
        // paths instead check login in onClick before reading the session user.
        userId = SettingsStore.getInstance(this).getLoginStatus().
                equalsIgnoreCase("true") ? UserSession.getInstance(this).getUser(this).getUserId() : "0";
        Call videoCall = videoService.getVideoDetail("true", userId, videoId);
        Thread thread = new Thread(new VideoDetailTask(this, videoCall));
        thread.run();
    }

    private void toggleFavourite() {
        String userId = UserSession.getInstance(this).getUser(this).getUserId();
        Call videoCall = videoService.addToFavourite("true", "video", userId, videoId);
        Thread thread = new Thread(new FavouriteTask(this, videoCall));
        thread.run();
    }

    private void submitLikeState() {
        String userId = UserSession.getInstance(this).getUser(this).getUserId();
        // reaction must already hold the action to send, chosen in onClick from the last server
        // state.
        Call call = videoService.likeDislike("true", userId, videoId, reaction);
        Thread thread = new Thread(new LikeDislikeTask(this, call));
        thread.run();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Only hand the video to the player on a fresh start, not after a restore
        if (!wasRestored) {
            player.cueVideo(videoPlayId);
        }

    }

    @Override
    public void onClick(View v) {

        // Views are matched by identity against the bound layouts.
        if (v == favoriteLayout) {
            Log.e("API_DOFAVOURITE", "CLICKED");
            if (SettingsStore.getInstance(this).getLoginStatus().
                    equalsIgnoreCase("true")) {
                toggleFavourite();
                return;
            }
        } else if (v == shareLayout) {
            Log.e("API_DOFAVOURITE", "CLICKED");
            return;
        } else if (v == thumbsUpLayout) {
            if (SettingsStore.getInstance(this).getLoginStatus().
                    equalsIgnoreCase("true")) {
                // Thumbs-up: "" or "undislike" becomes "like", while "unlike" is kept so tapping
                // an already liked video removes the like; any other value is sent unchanged.
                if (!reaction.contentEquals("undislike")) {
                    if (reaction.contentEquals("unlike")) {
                        reaction = "unlike";
                    } else if (reaction.contentEquals("")) {
                        reaction = "like";
                    }
                } else {
                    reaction = "like";
                }
                submitLikeState();
                return;
            }
        } else if (v == thumbsDownLayout) {
            if (SettingsStore.getInstance(this).getLoginStatus().
                    equalsIgnoreCase("true")) {
                // Thumbs-down mirrors this: "" or "unlike" becomes "dislike", while "undislike" is
                // kept so tapping an already disliked video removes the dislike.
                if (!reaction.contentEquals("unlike")) {
                    if (reaction.contentEquals("undislike")) {
                        reaction = "undislike";
                    } else if (reaction.contentEquals("")) {
                        reaction = "dislike";
                    }
                } else {
                    reaction = "dislike";
                }
                submitLikeState();
                return;
            }
        } else {
            return;
        }
        // Reached only when the favourite or a thumb row is tapped without login; every logged-in
        // path, the share row and unknown views return first.
        Toast.makeText(this, "Login First", Toast.LENGTH_SHORT).show();

    }
}
