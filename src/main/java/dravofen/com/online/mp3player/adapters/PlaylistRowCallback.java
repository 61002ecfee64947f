/*
 * Turns a tap on a playlist row into an addToPlaylist call on the FavouriteTrackAdapter, pairing
 * the runnable's sourceId with the tapped playlist's id.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

class PlaylistRowCallback implements RecyclerTouchListener.ItemClickListener {
    final PlaylistRefreshCallback owner;

    PlaylistRowCallback(PlaylistRefreshCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The tap position indexes the adapter's current playlists, the list the refresh callback
        // last assigned.
        Log.e("API_CHECKVAL", "track_remoteId>>" + owner.owner.sourceId + "PLAYLST_ID>>" + owner.owner.owner.playlists.get(position).getId());


        owner.owner.owner.addToPlaylist(owner.owner.sourceId, owner.owner.owner.playlists.get(position).getId());

    }
}
