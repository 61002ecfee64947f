/*
 * Handles the reply to one album page request. A reply with no body goes into onFailure as an
 * HttpException, which posts AlbumsLoadErrorRunnable to the UI thread to hide the loading view. A
 * reply with a body records the page total and pulls out that page's albums through the fragment's
 * extractAlbums. It then appends them to the fragment's albums list, so pages build up across
 * calls, and hides the loading view.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.AlbumPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class AlbumsLoadCallback implements Callback<AlbumPageResponse>{

    final AlbumsLoadTask owner;

    AlbumsLoadCallback(AlbumsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<AlbumPageResponse> call, Response<AlbumPageResponse> result) {
        Log.e("API_ARTIST", "" + result);
        if (result.body() == null) {
            onFailure(call, new HttpException(result));
            return;
        }
        Integer totalPages = result.body().getTotalPages();
        Log.e("Total_Pages", "" + totalPages);
        // The total page count goes into totalPages, which AlbumsScrollListener compares
        // currentPage against.
        owner.owner.totalPages = totalPages;
        owner.owner.newAlbums = owner.owner.extractAlbums(result);

        Log.e("ARRAYLIST_ARTIST", String.valueOf(owner.owner.newAlbums == null ? 0 : owner.owner.newAlbums.size()));

        // When extractAlbums yields null, nothing is appended, but the recycler call and the hide
        // below still run.
        if (owner.owner.newAlbums != null) {
            owner.owner.albums.addAll(owner.owner.newAlbums);
        }
        owner.owner.recyclerView.c();
        owner.owner.loadingView.hide();

    }

    @Override
    public void onFailure(Call<AlbumPageResponse> call, Throwable error) {
        owner.owner.getActivity().runOnUiThread(new AlbumsLoadErrorRunnable(this));
    }

}
