/*
 * Stops asking for pages once the fragment's counter passes the total reported by the first page.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

/**
 * Scroll listener for StationsFragment's grid. Each call advances the fragment's page counter
 * and asks it for that page.
 */
class StationsScrollListener extends EndlessRecyclerListener {
    final StationsFragment fragment;

    StationsScrollListener(StationsFragment owner, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = owner;
    }


    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        Log.e("LOAD", "MORE CALLED");
        fragment.loading = true;
        // The counter goes up before the checks and is not rolled back: with totalPages 3 and
        // currentPage 3 it becomes 4, 4 > 3, and nothing is requested.
        fragment.currentPage++;
        // 0 means the first page has not yet set a total, or reported none, so no request is made.
        if (fragment.totalPages == 0) {
            Log.e("NO MORE DATA", "NO DATA");
        } else {
            Log.e("LOAD", "PAGE NOT ZERO CALLED");
            if (fragment.currentPage > fragment.totalPages) {
                return;
            }
            fragment.loadNextPage();
            Log.e("LOAD", "LOAD NEXT PAGE");
        }
    }
}
