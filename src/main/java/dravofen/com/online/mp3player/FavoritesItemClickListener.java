package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.adapters.LocalFavouriteAdapter;

class FavoritesItemClickListener implements LocalFavouriteAdapter.TrackClickCallback
{
    //region Fields
    private final ActivityFavorites activity;
    //endregion

    FavoritesItemClickListener(ActivityFavorites activity) { this.activity = activity; }

    //region On Item Click Override Method
    @Override
    public void onItemClick(View v, int position)
    {
        // The position must index activity.tracks. A tap is ignored while playerService is null,
        // before the service connects and again after it disconnects.
        if (activity.playerService != null) activity.playerService.play(position, activity.tracks);
    }
    //endregion
}
