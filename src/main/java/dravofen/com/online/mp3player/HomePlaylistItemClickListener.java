package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

/**
 * Adds the track to the clicked playlist through the home activity.
 */
class HomePlaylistItemClickListener implements RecyclerTouchListener.ItemClickListener {
    final HomePlaylistsCallback owner;

    HomePlaylistItemClickListener(HomePlaylistsCallback callback) {
        this.owner = callback;
    }

    /**
     * position is read against home.playlists at click time, which is the list set by the latest
     * response.
     */
    @Override
    public void onItemClick(View view, int position) {
        //track_remoteId + PLAYLST_ID

        owner.owner.home.addToPlaylist(owner.owner.sourceId, owner.owner.home.playlists.get(position).getId());
    }
}
