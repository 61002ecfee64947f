/*
 * Plays the tapped grid position from FavStationsFragment's track list through its bound player
 * service.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.adapters.StationAdapter;

class FavStationClickListener implements StationAdapter.ItemClickListener {
    final FavStationsFragment owner;

    FavStationClickListener(FavStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Clicks that come before the service connection reports in find playerService null and
        // are ignored.
        if (owner.playerService != null)
            owner.playerService.play(position, owner.tracks);

    }
}
