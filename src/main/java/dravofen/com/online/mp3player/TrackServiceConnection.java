/*
 * Binds ActivityTrack to the player service. On connect, it stores the service taken from the
 * binder and refreshes the player UI. On disconnect, it clears the reference, so code using
 * servicePlayer must handle null.
 */
package dravofen.com.online.mp3player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dravofen.com.online.mp3player.services.ServicePlayer;

class TrackServiceConnection implements ServiceConnection {

    final ActivityTrack activity;


    TrackServiceConnection(ActivityTrack activity) {
        this.activity = activity;

    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the binder to be a ServicePlayer.PlayerBinder, and the UI refresh runs
        // only after servicePlayer is set.
        activity.servicePlayer = ((ServicePlayer.PlayerBinder) service).getService();
        activity.updatePlayerUi();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.servicePlayer = null;
    }
}
