/*
 * Receives the response for one album page: it appends the page's albums to the fragment's list
 * and then posts a UI update. On failure it only hides the loading indicator.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dravofen.com.online.mp3player.models.AlbumPageResponse;

class AlbumsPageCallback implements Callback<AlbumPageResponse> {
    final AlbumsPageTask loader;

    AlbumsPageCallback(AlbumsPageTask pageTask) {
        this.loader = pageTask;
    }

    @Override
    public void onResponse(Call<AlbumPageResponse> call, Response<AlbumPageResponse> result) {
        Log.e("API_ARTIST", "" + result);
        // Example: a page of 10 albums added to 20 already shown leaves albums holding 30.
        try {
            loader.owner.newAlbums = loader.owner.extractAlbums(result);
            loader.owner.albums.addAll(loader.owner.newAlbums);
        } catch (NullPointerException ex) {
            Log.e("Null", "" + ex);
        }

        loader.owner.getActivity().runOnUiThread(new AlbumsUpdateRunnable(AlbumsPageCallback.this));
    }

    @Override
    public void onFailure(Call<AlbumPageResponse> call, Throwable throwable) {
        loader.owner.getActivity().runOnUiThread(new AlbumsPageErrorRunnable(AlbumsPageCallback.this));
    }
}
