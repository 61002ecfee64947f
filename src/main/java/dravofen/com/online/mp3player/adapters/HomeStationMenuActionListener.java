/*
 * Handles the popup menu opened from a station row's menu button. The anchor is that button, whose
 * tag onBindViewHolder set to the row's Track, so play and share both read the track from it. Play
 * forwards the filtered list with the track's index to the adapter's listener and records a
 * station view; share passes the title to ShareHelper.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.d.ShareHelper;

class HomeStationMenuActionListener implements PopupMenu.OnMenuItemClickListener {
    final HomeStationAdapter adapter;
    final View anchor;

    HomeStationMenuActionListener(HomeStationAdapter adapter, View anchor) {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_play:
                Track playedTrack = (Track) anchor.getTag();
                if (adapter.listener != null) {
                    // The index is found with indexOf in filteredTracks at click time, so it
                    // matches the list the listener receives.
                    adapter.listener.forwardTracks(adapter.filteredTracks, adapter.filteredTracks.indexOf(playedTrack));
                    String id = adapter.filteredTracks.get(adapter.filteredTracks.indexOf(playedTrack)).getRemoteId();
                    adapter.requestStationViews(id);
                    Log.e("STATION_CLICK", "CLICK");
                }
                break;
            case R.id.item_share:
                Track track = (Track) anchor.getTag();
                ShareHelper.shareText(adapter.context, track.getTitle());
                break;
        }
        // Returning true reports every item as handled, including ones that match no case.
        return true;
    }
}
