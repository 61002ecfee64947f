/*
 * Routes a HomeTrackAdapter row's popup menu choice to playback, the queue, sharing or a playlist,
 * using the Track stored on the anchor view's tag. Play and queue actions go to adapter.fragment
 * when it is set, and otherwise to adapter.listener.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.SettingsStore;

/**
 * Menu handler for HomeTrackAdapter rows; positions and the play list come from filteredTracks, the
 * list currently shown, not from tracks.
 */
class HomeTrackMenuActionListener implements PopupMenu.OnMenuItemClickListener {
    final HomeTrackAdapter adapter;
    final View anchorView;

    HomeTrackMenuActionListener(HomeTrackAdapter adapter, View anchorView) {
        this.adapter = adapter;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_play:
                if (adapter.fragment != null) {
                    // indexOf matches the tagged Track by equals and gives -1 when it is absent
                    // from filteredTracks; fragment takes the list then the index, listener the
                    // index then the list.
                    adapter.fragment.forwardTracks(adapter.filteredTracks, adapter.filteredTracks.indexOf(anchorView.getTag()));
                } else
                    adapter.listener.forwardTracks(adapter.filteredTracks.indexOf(anchorView.getTag()), adapter.filteredTracks);
                break;
            case R.id.item_add_to_queue:
                if (adapter.fragment != null) {
                    adapter.fragment.forwardTrack((Track) anchorView.getTag());
                } else
                    adapter.listener.forwardTrack((Track) anchorView.getTag());
                break;

            case R.id.item_share:
                // Only the title text is shared.
                ShareHelper.shareText(adapter.context,((Track)anchorView.getTag()).getTitle());
                break;
            case R.id.item_to_playlist:
                // Only a stored value of "true", in any case, opens the playlist picker; any other
                // value shows the login alert instead.
                String value = SettingsStore.getInstance(adapter.context).getLoginStatus();
                // The picker receives the anchor view and the track's remote id.
                if(value.equalsIgnoreCase("true")) {
                    adapter.showAllPlaylistsDialog(anchorView,((Track)anchorView.getTag()).getRemoteId());
                }else{
                    adapter.showAlertDialog(anchorView);
                }
                break;
        }
        // Returning true marks every click as handled, including ids with no case here.
        return true;
    }
}
