package dravofen.com.online.mp3player.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ArtistListFragment owner;

  PageRefreshListener(ArtistListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        try {
            owner.setupList();
        } catch (Exception e) {
            Log.e("ERRROR", "" + e);
        }
        // Runs even when setupList() throws, so the refresh spinner always stops.
        owner.swipeRefresh.setRefreshing(false);
    }
}
