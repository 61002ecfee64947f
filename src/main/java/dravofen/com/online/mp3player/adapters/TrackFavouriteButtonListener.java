/*
 * Handles a heart-button tap on a TrackAdapter row. A logged-in user gets a favourite toggle for
 * the bound track, using the holder's button so the reply can update it. Otherwise a short "Login
 * First" toast is shown.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.SettingsStore;

class TrackFavouriteButtonListener implements View.OnClickListener {
    final TrackAdapter adapter;
    final Track track;
    final TrackAdapter.TrackViewHolder holder;

    TrackFavouriteButtonListener(TrackAdapter adapter, Track track, TrackAdapter.TrackViewHolder holder) {
        this.adapter = adapter;
        this.track = track;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The login check is a string compare: only "true", in any case, counts as logged in.
        if (SettingsStore.getInstance(this.adapter.context).getLoginStatus().equalsIgnoreCase("true")) {
            this.adapter.toggleFavourite(this.track.getRemoteId(), this.holder.favouriteButton);
        } else {
            Toast.makeText(this.adapter.context, "Login First", Toast.LENGTH_SHORT).show();
        }
    }
}
