package dravofen.com.online.mp3player.adapters;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.DownloadService;
import dravofen.com.online.mp3player.settings.SettingsStore;

/**
 * Menu handler for StationAdapter rows; the Track comes from the anchor's tag, and the position was
 * fixed when the menu was opened.
 */
class StationMenuActionListener implements PopupMenu.OnMenuItemClickListener {
    final StationAdapter adapter;
    final View anchorView;
    final int position;
    StationMenuActionListener(StationAdapter adapter, View anchorView,int position) {
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_play:
                // Play is passed on as an item click at that position, and does nothing when no
                // listener is set.
                if(adapter.listener != null)
                adapter.listener.onItemClick(anchorView,position);
                break;
            case R.id.item_share:
                ShareHelper.shareText(adapter.context, ((Track) anchorView.getTag()).getTitle());
                break;
            case R.id.item_download:
                Intent intent = new Intent(adapter.context, DownloadService.class);
                // The Track goes into the Intent under the key "file", which is the key
                // DownloadService has to read.
                intent.putExtra("file", (Track) anchorView.getTag());
                adapter.context.startService(intent);
                break;
            case R.id.item_to_playlist:
                String value = SettingsStore.getInstance(adapter.context).getLoginStatus();
                // Only a stored value of "true", in any case, opens the playlist picker; any other
                // value shows the login alert.
                if(value.equalsIgnoreCase("true")) {
                    adapter.showAllPlaylistsDialog(anchorView,((Track) anchorView.getTag()).getRemoteId());
                }else{
                    adapter.showAlertPopup(anchorView);
                }
                break;
        }
        return true;
    }
}
