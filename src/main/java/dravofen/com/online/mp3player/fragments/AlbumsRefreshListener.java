/*
 * Pull-to-refresh handler for the album list. It reruns the fragment's initialize, logs any
 * Exception it throws, and then turns the refresh spinner off in either case.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class AlbumsRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final AlbumListFragment owner;

    AlbumsRefreshListener(AlbumListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {

            try {
                owner.initialize();
            }catch (Exception e){
                Log.e("ERRROR", ""+e);
            }
            owner.swipeRefresh.setRefreshing(false);

    }
}
