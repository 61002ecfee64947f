/*
 * Starts the tapped row in the player service and then collapses the sliding panel. It indexes
 * genreTracks, whereas the next and previous listeners index tracks.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dravofen.com.online.mp3player.adapters.TrackAdapter;

class GenreTrackSelectListener implements TrackAdapter.ItemClickListener{

    final Activity_Genre_Details genreDetails;

    GenreTrackSelectListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes genreTracks. The panel then collapses whatever its current state.
        genreDetails.playerService.play(position, genreDetails.genreTracks);

        genreDetails.slidingLayout.getPanelState();

        genreDetails.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

    }
}
