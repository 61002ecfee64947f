package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.adapters.StationAdapter;

class ItemClickHandler implements StationAdapter.ItemClickListener {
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
