/*
 * Base for the app's video screens on the YouTube player activity. It holds the reaction icons,
 * counters and text views that subclasses look up, the loaded video list and the current reaction
 * string, and leaves each subclass to pull the video list out of a server response.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.models.VideoListResponse;
import retrofit2.Response;

public abstract class BaseVideoActivity extends YouTubeBaseActivity {

    ImageView favoriteIcon, thumbUpIcon, thumbDownIcon;
    TextView thumbUpCount, thumbDownCount, viewsText, titleText, descriptionText;
    ArrayList<VideoItem> videoList;
    /**
     * Starts empty, so a first thumb click in a subclass that tests for "unlike" or "undislike"
     * falls through to "like" or "dislike".
     */
    String reaction = "";

    abstract ArrayList<VideoItem> extractVideos(Response<VideoListResponse> response);
}
