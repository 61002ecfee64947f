/*
 * Each scroll-to-end call sets the fragment's loading flag and advances currentPage before
 * checking any bound, so the counter moves even when nothing is fetched.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

/**
 * Paging trigger for AlbumListFragment. totalPages there holds the total page count set by
 * AlbumsLoadCallback.
 */
class AlbumsScrollListener extends EndlessRecyclerListener{
    final AlbumListFragment fragment;

    AlbumsScrollListener(AlbumListFragment fragment, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

        Log.e("LOAD", "MORE CALLED");

            fragment.loading = true;

            fragment.currentPage = fragment.currentPage + 1;

            // A totalPages of 0 stops here with nothing loaded. Example: with totalPages 3 and
            // currentPage 3, the increment gives 4, 4 > 3, and the method returns without loading.
            if (fragment.totalPages == 0) {
                Log.e("NO MORE DATA", "NO DATA");
            } else {
                Log.e("LOAD", "PAGE NOT ZERO CALLED");
                if (fragment.currentPage > fragment.totalPages) return;
                else {
                    fragment.loadNextPage();
                    Log.e("LOAD", "LOAD NEXT PAGE");
                }
            }


    }
}
