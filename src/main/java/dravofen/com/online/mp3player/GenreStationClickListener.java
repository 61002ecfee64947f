package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dravofen.com.online.mp3player.adapters.StationAdapter;

/**
 * Plays the tapped station row and then collapses the sliding panel.
 */
class GenreStationClickListener implements StationAdapter.ItemClickListener
{
    //region Fields
    private final Activity_Genre_Details genreDetails;
    //endregion

    GenreStationClickListener(Activity_Genre_Details genreDetails)
    {
        this.genreDetails = genreDetails;
    }

    //region onItemClick() Override Method
    @Override
    public void onItemClick(View v, int position)
    {
        // The position indexes stations, the list the station adapter was built from. Both
        // must stay in the same order.
        genreDetails.playerService.play(position, genreDetails.stations);
        genreDetails.reportStationView(genreDetails.stations.get(position).getRemoteId());
        genreDetails.slidingLayout.getPanelState();
        genreDetails.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
    //endregion
}
