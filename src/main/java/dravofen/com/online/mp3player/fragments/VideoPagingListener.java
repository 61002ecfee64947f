package dravofen.com.online.mp3player.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

class VideoPagingListener extends EndlessRecyclerListener {
    final ArtistDetailFragment fragment;
    VideoPagingListener(ArtistDetailFragment artistDetailVideo, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        fragment = artistDetailVideo;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
        String s = "LOAD";
        Log.e("LOAD", "MORE CALLED");
        ArtistDetailFragment artistDetailFragment = fragment;
        String s2;
        // A total of zero fetches nothing and only logs.
        if (fragment.videoTotalPages == 0) {
            s = "NO MORE DATA";
            s2 = "NO DATA";
        } else {
            artistDetailFragment.videoPage = artistDetailFragment.videoPage + 1;
            Log.e("LOAD", "PAGE NOT ZERO CALLED");
            // Example: with videoTotalPages 2, the call that moves videoPage from 2 to 3 returns
            // here. Every later call returns here too.
            if (fragment.videoPage > fragment.videoTotalPages) {
                return;
            }
            fragment.loadVideos();
            s2 = "LOAD NEXT PAGE";
        }
        Log.e(s, s2);
    }
}
