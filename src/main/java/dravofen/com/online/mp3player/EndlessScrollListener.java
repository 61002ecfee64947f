/*
 * Requests the next page of tracks when the list scrolls near its end, by advancing the activity's
 * page counter and calling refreshTracks or refreshAlbumTracks on the activity. It reads
 * totalPages, which TracksCallback sets, to stop requests once every page is loaded or when none
 * exist.
 */
package dravofen.com.online.mp3player;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;

class EndlessScrollListener extends EndlessRecyclerListener {
    final ActivityTrack activity;

    EndlessScrollListener(ActivityTrack activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        Log.e("LOAD", "MORE CALLED");
        // page is incremented before the checks, so it keeps growing even when nothing loads. With
        // totalPages 3, a page of 4 stops further requests.
        this.activity.page = this.activity.page + 1;
        if (this.activity.totalPages == 0) {
            Log.e("NO MORE DATA", "NO DATA");
            return;
        }
        Log.e("LOAD", "PAGE NOT ZERO CALLED");
        if (this.activity.page > this.activity.totalPages) {
            return;
        }
        // type 0 goes to refreshTracks and every other value goes to refreshAlbumTracks.
        if (this.activity.type == 0) this.activity.refreshTracks();
        else this.activity.refreshAlbumTracks();
        Log.e("LOAD", "LOAD NEXT PAGE");
    }
}
