/*
 * Reloads StationsFragment from page 1 when the user pulls to refresh, by running setupList again.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class StationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StationsFragment owner;

  StationsRefreshListener(StationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        try {
            // Rebuilds the adapter and scroll listener, and any failure is only logged here.
            owner.setupList();
        } catch (Exception e) {
            Log.e("ERRROR", "" + e);
        }
        // Runs even when setupList() throws, so the refresh spinner always stops.
        owner.swipeRefresh.setRefreshing(false);
    }
}
