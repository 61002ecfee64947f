package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.adapters.FavouriteTrackAdapter;

class TrackItemClickListener implements FavouriteTrackAdapter.OnItemClickListener {

    final TrackFragment fragment;

    TrackItemClickListener(TrackFragment trackFragment) {
        this.fragment = trackFragment;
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
