/*
 * Endless-scroll hook for ArtistsFragment's grid: each onLoadMore marks the fragment loading,
 * advances currentPage and calls loadNextPage while the page stays within totalPages.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

class ArtistsScrollListener extends EndlessRecyclerListener {
    final ArtistsFragment owner;

    ArtistsScrollListener(ArtistsFragment fragment, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        Log.e("LOAD", "MORE CALLED");
        owner.isLoading = true;
        // Advanced before the checks, even when totalPages is zero; with 2 total pages, the call
        // that reaches 3 returns without a request, and isLoading is left true.
        owner.currentPage = owner.currentPage + 1;
        if (owner.totalPages == 0) {
            Log.e("NO MORE DATA", "NO DATA");
        } else {
            Log.e("LOAD", "PAGE NOT ZERO CALLED");
            if (owner.currentPage > owner.totalPages)
                return;

            owner.loadNextPage();
            Log.e("LOAD", "LOAD NEXT PAGE");
        }
    }
}
