package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Sends a row click to the adapter's showTrackMenu, using the position captured when the listener
 * was built.
 */
class FavouriteTrackMenuButtonListener implements View.OnClickListener {
    final FavouriteTrackAdapter owner;
    final int position;

    FavouriteTrackMenuButtonListener(FavouriteTrackAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.showTrackMenu(view, position);
    }
}
