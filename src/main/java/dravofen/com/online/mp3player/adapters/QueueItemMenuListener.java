/*
 * Carries out a QueueAdapter popup choice on adapter.selectedTrack, which showMenu must have set:
 * playing the queue from that track, sharing it, starting DownloadService, or opening
 * PlaylistDialog.
 */
package dravofen.com.online.mp3player.adapters;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.fragments.PlaylistDialog;
import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.services.DownloadService;

class QueueItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    final QueueAdapter adapter;

    QueueItemMenuListener(QueueAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_play:
                // playListener must be set; the start index is found by indexOf in the queue,
                // giving -1 if the track is no longer there.
                adapter.playListener.onPlayRequested( adapter.tracks.indexOf(adapter.selectedTrack), adapter.tracks);
                break;
            case R.id.item_share:
                // Local tracks have no id and are shared as a file
                if(adapter.selectedTrack.getRemoteId() == null)
                    ShareHelper.shareTrack(adapter.context,adapter.selectedTrack);
                else
                ShareHelper.shareText(adapter.context,adapter.selectedTrack.getTitle());
                break;
            case R.id.item_download:
                // The Track goes to DownloadService under the "file" extra.
                Intent intent = new Intent(adapter.context, DownloadService.class);
                intent.putExtra("file",adapter.selectedTrack);
                adapter.context.startService(intent);
                break;
            case R.id.item_to_playlist:
                // The Track is passed as the Serializable "item" argument; adapter.context must be
                // an Activity for the platform FragmentManager lookup.
                DialogFragment dialogFragment = PlaylistDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",adapter.selectedTrack);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(((Activity) adapter.context).getFragmentManager(), "dialog");
                break;

        }
        // Returning true marks every click handled.
        return true;
    }
}
