/*
 * On pull-to-refresh, rebuilds the artist grid from page 1 through setupList and logs any
 * exception. It ends the swipe spinner at once, while loadingView shows the pending request.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class ArtistsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ArtistsFragment fragment;

   ArtistsRefreshListener(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            fragment.setupList();
        } catch (Exception e) {
            Log.e("ERRROR", "" + e);
        }
        fragment.swipeRefresh.setRefreshing(false);
    }
}
