/*
 * Stores the bound player service on the home activity when the binding connects, and refreshes
 * the player UI only if the service already has a current track, that is an index other than -1.
 */
package dravofen.com.online.mp3player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dravofen.com.online.mp3player.services.ServicePlayer;

class HomeServiceConnection implements ServiceConnection {
    final ActivityHome activity;

    HomeServiceConnection(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.activity.playerService = ((ServicePlayer.PlayerBinder) service).getService();
        if (this.activity.playerService.getCurrentIndex() != -1) {
            this.activity.updatePlayerUi();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
