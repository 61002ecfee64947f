/*
 * Carries out the entry picked from a TrackAdapter row's popup menu. It reads the Track from the
 * anchor view's tag, then queues or plays it, starts a download, removes it from a playlist,
 * shares its title or opens the playlist picker. Queue and play actions go to the adapter's player
 * fragment when one is set, and fall back to the adapter's listener otherwise.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.playback.PlaybackState;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.DownloadService;
import dravofen.com.online.mp3player.settings.SettingsStore;

class TrackMenuActionListener implements PopupMenu.OnMenuItemClickListener {
    final TrackAdapter adapter;
    final View anchorView;
    final int position;

    TrackMenuActionListener(TrackAdapter adapter, View anchorView, int position) {
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        TabsFragment playerFragment;
        int id = menuItem.getItemId();
        // The track comes from the anchor's tag, which the adapter sets on the menu button when it
        // binds the row.
        Track track = (Track) anchorView.getTag();
        switch (id) {
            case R.id.item_add_to_queue:

                // When playerHelper is null, the listener is used, so at least one of the two must
                // be set for queue and play to work.
                playerFragment = adapter.playerHelper;
                if (playerFragment != null) {
                    playerFragment.forwardTrack(track);
                } else {
                    adapter.listener.onTrackSelected(track);
                }

                break;
            case R.id.item_download:
                // The Track itself is put into the intent as the "file" extra, so it must be
                // storable in an Intent extra.
                Intent intent = new Intent(adapter.context, DownloadService.class);
                intent.putExtra("file", track);
                adapter.context.startService(intent);
                break;

            case R.id.item_play:
                playerFragment = adapter.playerHelper;
                if (playerFragment != null) {
                    // The start index is found by indexOf in the current filtered list, so
                    // playback begins at the track's place in what the user now sees.
                    playerFragment.forwardTracks(adapter.filteredTracks, adapter.filteredTracks.indexOf(track));
                } else {
                    adapter.listener.onPlayRequested(adapter.filteredTracks.indexOf(track), adapter.filteredTracks);
                }
                break;

            case R.id.item_remove_playlist:
                // Unlike the other actions, removal uses the row position captured when the
                // listener was made, along with the current playback source.
                adapter.removeFromPlaylist(position, track.getRemoteId(), PlaybackState.currentSource);
                break;

            case R.id.item_share:
                ShareHelper.shareText(adapter.context, track.getTitle());
                break;

            case R.id.item_to_playlist:
                // Only a login status of "true", in any case, opens the playlist picker; otherwise
                // the login alert is shown.
                if (SettingsStore.getInstance(adapter.context).getLoginStatus().equalsIgnoreCase("true")) {
                    adapter.showAllPlaylistsDialog(anchorView, track.getRemoteId());
                } else {
                    adapter.showAlertDialog(anchorView);
                }
                break;
        }
        // Every item, including ids with no case, is reported as handled.
        return true;
    }
}
