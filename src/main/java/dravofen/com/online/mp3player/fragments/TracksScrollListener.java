/*
 * Drives TracksFragment's paging from scroll events. The base listener calls onLoadMore when the
 * list nears its end, and this class then advances the fragment's own page counter and asks the
 * fragment for the next page while the counter is within totalPages.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

class TracksScrollListener extends EndlessRecyclerListener {
    final TracksFragment fragment;

    TracksScrollListener(TracksFragment fragment, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        Log.e("LOAD", "MORE CALLED");
        fragment.page++;
        // A total of 0 pages loads nothing, but the counter has still advanced.
        if (fragment.totalPages == 0) {
            Log.e("NO MORE DATA", "NO DATA");

        } else {
            Log.e("LOAD", "PAGE NOT ZERO CALLED");
            // Once the counter passes the total, for example page 4 of 3, nothing is requested,
            // but the counter still stays advanced.
            if (fragment.page > fragment.totalPages) {
                return;
            }
            fragment.loadNextPage();
            Log.e("LOAD", "LOAD NEXT PAGE");
        }

    }
}
