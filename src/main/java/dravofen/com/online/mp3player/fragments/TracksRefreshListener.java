/*
 * Rebuilds the track list from page 1 on a swipe refresh, logging any exception so that the
 * refresh spinner is still turned off.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class TracksRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TracksFragment fragment;

    TracksRefreshListener(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        try {
            fragment.setupList();
        } catch (Exception e) {
            Log.e("ERRROR",""+e);
        }
        fragment. swipeRefresh.setRefreshing(false);
    }
}
