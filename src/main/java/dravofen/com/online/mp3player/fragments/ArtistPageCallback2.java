package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.Album;

/**
 * Handles one page of albums for AlbumListFragment.
 */
class ArtistPageCallback2 implements g.d_2<Album>{

    final ArtistPageRunnable owner;

    ArtistPageCallback2(ArtistPageRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.b_2<Album> call, g.u<Album> result) {
        Log.e("API_ARTIST", "" + result);
        Integer totalPages = result.a().b();
        Log.e("Total_Pages", "" + totalPages);
        // The total page count goes into visibleItemCount, which LoadMoreListener compares
        // currentPage against.
        owner.owner.visibleItemCount = totalPages;
        owner.owner.newAlbums = owner.owner.extractAlbums(result);

        Log.e("ARRAYLIST_ARTIST", String.valueOf(owner.owner.newAlbums.size()));

        if (owner.owner.newAlbums != null) {
            // Pages are appended, so earlier pages stay in the list.
            owner.owner.albums.addAll(owner.owner.newAlbums);
        }
        owner.owner.recyclerView.c();
        owner.owner.loadingView.a();

    }

    @Override
    public void a(g.b_2<Album> call, Throwable error) {
        // The failure path hops to the UI thread before touching the loading view.
        owner.owner.d().runOnUiThread(new NotifyAdapterRunnable(this));
    }

}
