/*
 * Tracks the bound ServicePlayer for FavStationsFragment by writing its playerService field: the
 * binder's service on connect, null on disconnect.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dravofen.com.online.mp3player.services.ServicePlayer;

/**
 * Keeps FavStationsFragment's playerService in step with the bound ServicePlayer.
 */
class FavStationsServiceConnection implements ServiceConnection {
    final FavStationsFragment owner;

    FavStationsServiceConnection(FavStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for a binder from ServicePlayer; a binder of any other type throws
        // ClassCastException here.
        owner.playerService = ((ServicePlayer.PlayerBinder)
                service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.playerService = null;


    }
}
