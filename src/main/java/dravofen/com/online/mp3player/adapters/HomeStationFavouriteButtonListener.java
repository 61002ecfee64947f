package dravofen.com.online.mp3player.adapters;

import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.SettingsStore;

/**
 * Handles the favourite button on HomeStationAdapter rows. A toggle request goes out only when the
 * stored login status equals "true", ignoring case.
 */
class HomeStationFavouriteButtonListener implements View.OnClickListener {
    final HomeStationAdapter adapter;
    final Track track;
    final HomeStationAdapter.TrackViewHolder holder;

    HomeStationFavouriteButtonListener(HomeStationAdapter adapter, Track track, HomeStationAdapter.TrackViewHolder holder) {
        this.adapter = adapter;
        this.track = track;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String loginValue = SettingsStore.getInstance(adapter.context).getLoginStatus();
        if (loginValue.equalsIgnoreCase("true")) {
            adapter.toggleFavourite(track.getRemoteId(), holder.favouriteButton);
        } else {
            // A user who is not logged in only sees a short toast, and no request is made.
            Toast.makeText(adapter.context, "Login First", Toast.LENGTH_SHORT).show();
        }
    }
}
