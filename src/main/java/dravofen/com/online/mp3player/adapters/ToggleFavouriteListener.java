/*
 * Toggles a track's favourite state locally through ShareHelper and owner.boxStore, with no server
 * request, and keeps the row's favourite button in step. The Track is read from the clicked view's
 * tag, so that tag must hold a Track before the click.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.d.ShareHelper;

class ToggleFavouriteListener implements View.OnClickListener {
    final LocalFavouriteAdapter owner;
    final LocalFavouriteAdapter.TrackViewHolder holder;

    ToggleFavouriteListener(LocalFavouriteAdapter owner, LocalFavouriteAdapter.TrackViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Track track = (Track) view.getTag();
        String trackId = track.getRemoteId();
        // The stored state, not the button's, decides the action: a favourite is removed and
        // unchecked, otherwise it is added and checked, and the animation plays either way.
        boolean isFavorite = ShareHelper.isFavourite(owner.boxStore, trackId);
        if (isFavorite) {
            ShareHelper.removeFavorite(owner.boxStore, trackId);
            holder.favoriteButton.setChecked(false);
        } else {
            ShareHelper.addFavorite(owner.boxStore, track);
            holder.favoriteButton.setChecked(true);
        }
        holder.favoriteButton.playAnimation();
    }
}
