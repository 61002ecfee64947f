/*
 * Links the genre screen to the bound player service. On connect it stores the service and
 * refreshes the player UI; on disconnect it clears the reference.
 */
package dravofen.com.online.mp3player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dravofen.com.online.mp3player.services.ServicePlayer;

class GenreServiceConnection implements ServiceConnection {
    final Activity_Genre_Details activity_genre_details;

    GenreServiceConnection(Activity_Genre_Details activityGenreDetails) {
        activity_genre_details = activityGenreDetails;
    }
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be a ServicePlayer.PlayerBinder or the cast throws. The service is
        // stored first, so it is already set when updatePlayerUI runs.
        activity_genre_details.playerService = ((ServicePlayer.PlayerBinder) iBinder).getService();
        activity_genre_details.updatePlayerUI();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // From here playerService is null, so code that calls it, such as PlayerProgressUpdater,
        // must not run until the next connection.
        activity_genre_details.playerService = null;
    }
}
