/*
 * Acts only for a logged-in user: the stored login status must equal "true", ignoring case,
 * otherwise a short "Login First" toast is shown and markFavourite is not called.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.SettingsStore;

/**
 * Favourite-button handler for one StationAdapter row, bound to that row's Track and holder.
 */
class StationFavouriteButtonListener implements View.OnClickListener {
    final StationAdapter adapter;
    final Track track;
    final StationAdapter.TrackViewHolder holder;

    StationFavouriteButtonListener(StationAdapter adapter, Track track, StationAdapter.TrackViewHolder holder) {
        this.adapter = adapter;
        this.track = track;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        String value = SettingsStore.getInstance(adapter.context).getLoginStatus();
        if(value.equalsIgnoreCase("true")) {
            // markFavourite gets the track's remote id and the favourite button of the holder
            // fixed at construction.
            adapter.markFavourite(track.getRemoteId(),holder.favouriteButton);
        }else{
            Toast.makeText(adapter.context,"Login First",Toast.LENGTH_SHORT).show();
        }

    }
}
