package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dravofen.com.online.mp3player.adapters.TrackAdapter2;

class GenreTrackSelectListener implements TrackAdapter2.OnItemClickListener{

    final GenreTracksResponseCallback holder;

    GenreTrackSelectListener(GenreTracksResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes unusedTracks. The panel then collapses whatever its current state.
        holder.runner.genreDetails.playerService.playTrackAt(position, holder.runner.genreDetails.unusedTracks);

        holder.runner.genreDetails.slidingLayout.getPanelState();

        holder.runner.genreDetails.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

    }
}
