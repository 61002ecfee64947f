package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

/**
 * Handles a tap in the playlist picker by adding the fetched track to the playlist at that
 * position.
 */
class PlaylistPickListener implements RecyclerTouchListener.ItemClickListener {
    final PlaylistFetchCallback owner;

   PlaylistPickListener(PlaylistFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {

        Log.e("API_CHECKVAL","track_remoteId>>"+owner.owner.sourceId
        +"PLAYLST_ID>>"+owner.owner.owner.playlists.get(
                position).getId());
        // position indexes TrackAdapter.playlists, so that list must match the picker's order. A
        // position past its end throws IndexOutOfBoundsException.
        PlaylistFetchRunnable runnable = owner.owner;
        runnable.owner.addToPlaylist(runnable.sourceId,
                runnable.owner.playlists.get(
                        position).getId( ));
    }
}
