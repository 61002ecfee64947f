package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dravofen.com.online.mp3player.adapters.TrackAdapter6;

/**
 * Plays the tapped station row and then collapses the sliding panel.
 */
class GenreTrackItemClickListener implements TrackAdapter6.ItemClickListener
{
    //region Fields
    private final GenreTracksResponseCallback holder;
    //endregion

    GenreTrackItemClickListener(GenreTracksResponseCallback holder)
    {
        this.holder = holder;
    }

    //region onItemClick() Override Method
    @Override
    public void onItemClick(View v, int position)
    {
        Activity_Genre_Details genreDetails = holder.owner.activity;
        // The position indexes queuedTracks, the list the station adapter was built from. Both
        // must stay in the same order.
        genreDetails.playerService.play(position, genreDetails.queuedTracks);
        holder.owner.activity.playTrackById(genreDetails.queuedTracks.get(position).getId());
        genreDetails.slidingLayout.getPanelState();
        genreDetails.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
    //endregion
}
