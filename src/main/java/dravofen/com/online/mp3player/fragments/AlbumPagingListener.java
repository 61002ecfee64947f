/*
 * Endless-scroll hook for ArtistDetailFragment's album list. Each onLoadMore raises the fragment's
 * albumPage and calls loadAlbums while the page stays within albumTotalPages; a zero total stops
 * paging.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

class AlbumPagingListener extends EndlessRecyclerListener {

    final ArtistDetailFragment fragment;

    AlbumPagingListener(ArtistDetailFragment artistDetailFragment, LinearLayoutManager linearLayoutManager)
    {
        super(linearLayoutManager);
        fragment = artistDetailFragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView)
    {
        String logTag = "LOAD";
        Log.e("LOAD", "MORE CALLED");
        ArtistDetailFragment artistDetailFragment = this.fragment;
        String logMessage;
        // With a total of zero nothing is fetched.
        if (this.fragment.albumTotalPages == 0)
        {
            logTag = "NO MORE DATA";
            logMessage = "NO DATA";
        }
        else
        {
            // Raised only when a total is known, but raised again on every later call, so
            // albumPage keeps growing past albumTotalPages once the end is reached.
            artistDetailFragment.albumPage = artistDetailFragment.albumPage + 1;
            Log.e("LOAD", "PAGE NOT ZERO CALLED");
            // Example: with 3 total pages, the call that lifts albumPage from 3 to 4 returns here
            // without loading or logging.
            if (this.fragment.albumPage > this.fragment.albumTotalPages)
                return;

            this.fragment.loadAlbums();
            logMessage = "LOAD NEXT PAGE";
        }
        // Logged under "NO MORE DATA" for a zero total and under "LOAD" after a load.
        Log.e(logTag, logMessage);
    }
}
