package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.adapters.TrackAdapter6;

class ItemClickHandler implements TrackAdapter6.ItemClickListener {
    final StationFragment owner;

    ItemClickHandler(StationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (owner.playerService != null)
            owner.playerService.play(position, owner.tracks);

    }
}
