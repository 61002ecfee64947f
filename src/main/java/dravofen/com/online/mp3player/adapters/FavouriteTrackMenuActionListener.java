/*
 * Handles choices from a favourite track's popup menu, reading the track from the anchor view's
 * tag. Play forwards to the adapter's item listener with the stored position. Add-to-playlist
 * depends on the stored login flag. Download starts DownloadService with the track as an extra,
 * and share sends the track's artist text.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.DownloadService;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.d.ShareHelper;

class FavouriteTrackMenuActionListener implements PopupMenu.OnMenuItemClickListener {
    final FavouriteTrackAdapter owner;
    final View anchor;
    final int position;

    FavouriteTrackMenuActionListener(FavouriteTrackAdapter adapter, View anchor, int position) {
        this.owner = adapter;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The anchor's tag must hold a Track; any other tag type makes this cast throw
        // ClassCastException.
        Track track = (Track) anchor.getTag();
        switch (id) {
            case R.id.item_play:
                FavouriteTrackAdapter.OnItemClickListener listener = owner.listener;
                // With no item listener set, the play choice does nothing.
                if (listener != null) {
                    listener.onItemClick(anchor, this.position);
                }
                break;
            case R.id.item_to_playlist:

                // The login flag is stored as text; only "true", in any letter case, counts as
                // logged in.
                String isLoggedIn = SettingsStore.getInstance(owner.context).getLoginStatus();
                // Logged-in users pick from their playlists for the track's remote id; everyone
                // else sees the alert popup.
                if (isLoggedIn.equalsIgnoreCase("true"))
                    owner.showAllPlaylistsPopup(anchor, track.getRemoteId());
                else
                    owner.showAlertPopup(anchor);

                break;
            case R.id.item_download:
                Intent intent = new Intent(owner.context, DownloadService.class);
                intent.putExtra("file", track);
                owner.context.startService(intent);// download the track
                break;
            case R.id.item_share:
                ShareHelper.shareText(owner.context, track.getArtist());
                break;
            default:
                break;
        }
        // Returning true marks every item as handled, including ids that match no case.
        return true;
    }
}
