/*
 * Carries out a chosen LocalFavouriteAdapter menu action on the row's Track: playing from its
 * position, queueing it, sharing its title, starting DownloadService, or opening PlaylistDialog.
 * Play and queue go to playbackController when it is set, else to queueCallback.
 */
package dravofen.com.online.mp3player.adapters;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.fragments.PlaylistDialog;
import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.DownloadService;

/**
 * Handles the popup menu of one LocalFavouriteAdapter row; the anchor view's tag must hold that row's
 * Track.
 */
class LocalFavouriteMenuActionListener implements PopupMenu.OnMenuItemClickListener {
    final LocalFavouriteAdapter adapter;
    final View anchorView;

    LocalFavouriteMenuActionListener(LocalFavouriteAdapter adapter, View anchorView) {
        this.adapter = adapter;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_play:
                if (adapter.playbackController != null) {
                    // The start index comes from indexOf on adapter.tracks; a tagged Track equal
                    // to no entry gives -1.
                    adapter.playbackController.forwardTracks(adapter.tracks,  adapter.tracks.indexOf(anchorView.getTag()));
                } else
                    adapter.queueCallback.onPlayRequested( adapter.tracks.indexOf(anchorView.getTag()), adapter.tracks);
                break;

            case R.id.item_add_to_queue:
                if (adapter.playbackController != null) {
                    adapter.playbackController.forwardTrack((Track) anchorView.getTag());
                } else
                    adapter.queueCallback.onQueueRequested((Track) anchorView.getTag());
                break;

            case R.id.item_share:
                ShareHelper.shareText(adapter.context,((Track)anchorView.getTag()).getTitle());
                break;

            case R.id.item_download:
                // The Track travels to DownloadService under the "file" extra; starting a service
                // needs no Activity.
                Intent intent = new Intent(adapter.context, DownloadService.class);
                intent.putExtra("file",(Track)anchorView.getTag());
                adapter.context.startService(intent);
                break;

            case R.id.item_to_playlist:
                // The Track goes to PlaylistDialog as the Serializable "item" argument; the cast
                // needs adapter.context to be an Activity, whose platform FragmentManager shows
                // the dialog.
                DialogFragment dialogFragment = PlaylistDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", (Track) anchorView
                        .getTag());
                dialogFragment.setArguments(bundle);
                dialogFragment.show(((Activity) adapter.context).getFragmentManager(), "dialog");
                break;

        }
        // Returning true marks the click handled for every id, matched or not.
        return true;
    }
}
