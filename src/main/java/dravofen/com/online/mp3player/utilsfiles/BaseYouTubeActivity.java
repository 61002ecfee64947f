/*
 * Adds the YouTube player's initialisation callbacks to the video base and makes each subclass
 * supply the view that provides the player.
 */
package dravofen.com.online.mp3player.utilsfiles;

import com.google.android.youtube.player.YouTubePlayer;

public abstract class BaseYouTubeActivity extends BaseVideoActivity implements YouTubePlayer.OnInitializedListener {

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
