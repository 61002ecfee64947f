/*
 * Click handler that toggles the track's favourite state through the adapter, passing the holder's
 * favoriteButton. It does so only when the stored login flag equals "true", ignoring case;
 * otherwise it shows a "Login First" toast.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.SettingsStore;

class TrackAddClickListener implements View.OnClickListener {
    final FavouriteTrackAdapter owner;
    final Track track;
    final FavouriteTrackAdapter.TrackViewHolder holder;

    TrackAddClickListener(FavouriteTrackAdapter adapter, Track t, FavouriteTrackAdapter.TrackViewHolder v) {
        this.owner = adapter;
        this.track = t;
        this.holder = v;
    }

    @Override
    public void onClick(View view) {
        String isLoggedIn = SettingsStore.getInstance(owner.context).getLoginStatus();
        if (isLoggedIn.equalsIgnoreCase("true"))
            owner.toggleFavorite(track.getRemoteId(), holder.favoriteButton);
        else
            Toast.makeText(owner.context, "Login First", Toast.LENGTH_SHORT).show();
    }
}
