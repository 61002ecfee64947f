/*
 * Plays a video from the intent's data URI with stock media controls while fetching that video's
 * details by the ID_VIDEO extra, and sends favourite, like and dislike actions for it. onCreate
 * binds the inherited views, starts playback and then the detail request; the three reaction rows
 * share one click handler. Every request comes from the same ApiService, passes the literal "true"
 * first, and is handed with this activity to a task object that runs it. Reactions need a stored
 * login, while the detail request also goes out for guests, with user id "0".
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.models.VideoListResponse;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Response;

public class Video_Activity_Local_Videos extends BaseVideoActivity implements View.OnClickListener {

    ApiService videoService;
    String videoId;
    LinearLayout thumbsUpLayout, thumbsDownLayout, favoriteLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__local);
        // One Retrofit service instance serves the detail, favourite and like/dislike calls for
        // the life of the screen.
        videoService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        favoriteLayout = findViewById(R.id.Linear_Favorite);
        thumbsDownLayout = findViewById(R.id.Linear_thumbs_down);
        thumbsUpLayout = findViewById(R.id.Linear_thumbs_up);
        favoriteIcon = findViewById(R.id.Iv_favorite);
        thumbDownIcon = findViewById(R.id.Iv_Thumb_down);
        thumbUpIcon = findViewById(R.id.Iv_thumb_up);
        thumbUpCount = findViewById(R.id.Tv_thumb_up_count);
        thumbDownCount = findViewById(R.id.Tv_thumb_down_count);
        viewsText = findViewById(R.id.Tv_views);
        titleText = findViewById(R.id.Tv_Video_title);
        descriptionText = findViewById(R.id.Tv_Description);
        favoriteLayout.setOnClickListener(this);
        thumbsUpLayout.setOnClickListener(this);
        thumbsDownLayout.setOnClickListener(this);
        // The id used by every later request; it is read once here, so all calls refer to the
        // video the screen was opened with.
        videoId = getIntent().getStringExtra("ID_VIDEO");

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // Playback uses the intent's data URI, separate from the ID_VIDEO extra that keys the
        // server calls.
        videoView.setVideoURI(getIntent().getData());
        videoView.start();

        // A guest is sent as user id "0" instead of being blocked, so details still load without a
        // login.
        String userId = loggedIn() ? UserSession.getInstance(this).getUser(this).getUserId() : "0";
        new VideoDetailTask(this, videoService.getVideoDetail("true", userId, videoId)).run();
    }

    @Override
    ArrayList<VideoItem> extractVideos(Response<VideoListResponse> response) {
        return response.body().getData();
    }

    /**
     * Compares the stored flag case-insensitively with "true"; any other value counts as logged
     * out.
     */
    boolean loggedIn() {
        return SettingsStore.getInstance(this).getLoginStatus().equalsIgnoreCase("true");
    }

    @Override
    public void onClick(View v) {
        // Every reaction needs a logged-in user, so guests get a toast and no request is built.
        if (!loggedIn()) {
            Toast.makeText(this, "Login First", Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = UserSession.getInstance(this).getUser(this).getUserId();
        // Views are matched by identity against the three row layouts; anything that is neither
        // favourite nor thumbs-up is taken as thumbs-down.
        if (v == favoriteLayout) {
            new FavouriteTask(this, videoService.addToFavourite("true", "video", userId, videoId)).run();
            return;
        }
        if (v == thumbsUpLayout) {
            // Keeps "unlike" if that is the current reaction and otherwise sets "like"; the string
            // is stored on the activity, so it carries into the next click.
            reaction = reaction.equals("unlike") ? "unlike" : "like";
        } else {
            // The same rule for the down row: "undislike" is kept, anything else, including a
            // current "like", becomes "dislike".
            reaction = reaction.equals("undislike") ? "undislike" : "dislike";
        }
        new LikeDislikeTask(this, videoService.likeDislike("true", userId, videoId, reaction)).run();
    }
}
