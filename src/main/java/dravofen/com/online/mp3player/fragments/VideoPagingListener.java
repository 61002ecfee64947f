/*
 * Scroll-paging listener for the artist's video list. On each load-more request it advances the
 * fragment's video page and calls loadVideos, until the page passes videoTotalPages. A total of
 * zero loads nothing.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

class VideoPagingListener extends EndlessRecyclerListener {
    final ArtistDetailFragment fragment;
    VideoPagingListener(ArtistDetailFragment artistDetailFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        fragment = artistDetailFragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
        String logTag = "LOAD";
        Log.e("LOAD", "MORE CALLED");
        ArtistDetailFragment artistDetailFragment = fragment;
        String logMessage;
        // With zero total pages, the listener only logs and does not advance videoPage.
        if (fragment.videoTotalPages == 0) {
            logTag = "NO MORE DATA";
            logMessage = "NO DATA";
        } else {
            // The page is advanced before the bound check. For example, with 3 total pages and
            // videoPage at 3, it becomes 4 and returns without loading, and later calls keep
            // raising it.
            artistDetailFragment.videoPage = artistDetailFragment.videoPage + 1;
            Log.e("LOAD", "PAGE NOT ZERO CALLED");
            if (fragment.videoPage > fragment.videoTotalPages) {
                return;
            }
            // Called only after videoPage has been advanced and checked against the total.
            fragment.loadVideos();
            logMessage = "LOAD NEXT PAGE";
        }
        Log.e(logTag, logMessage);
    }
}
