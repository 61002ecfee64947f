/*
 * Stores the player service on ActivityFavorites when it binds and sets it back to null on
 * disconnect. That null is what the favorites item click checks before playing.
 */
package dravofen.com.online.mp3player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dravofen.com.online.mp3player.services.ServicePlayer;

class FavoritesServiceConnection implements ServiceConnection
{
    //region Fields
    private final ActivityFavorites activity;
    //endregion

    FavoritesServiceConnection(ActivityFavorites activity) { this.activity = activity; }

    //region Overridden ServiceConnection Methods
    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        ServicePlayer.PlayerBinder binder = (ServicePlayer.PlayerBinder) service;
        // The cast succeeds only when the bound service returns a ServicePlayer.PlayerBinder.
        activity.playerService = binder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) { activity.playerService = null; }
    //endregion
}
