package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.adapters.FavouriteTrackAdapter;

class FavTrackClickListener implements FavouriteTrackAdapter.OnItemClickListener {

    final FavTracksFragment fragment;

    FavTrackClickListener(FavTracksFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Plays the whole list starting from position i. The fragment's playerService is set only
     * after the binding connects, so a tap before then does nothing.
     */
    @Override
    public void onItemClick(View view, int i) {
        if (this.fragment.playerService != null)
            this.fragment.playerService.play(i, this.fragment.tracks);
    }
}
