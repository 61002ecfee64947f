/*
 * Appends a later page of artists. It removes the loader row, clears isLoading, adds the parsed
 * page, then shows the loader again or sets reachedEnd. notifyDataSetChanged and hiding
 * loadingView run for every reply.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.PagedListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ArtistsPageCallback implements Callback<PagedListResponse> {
    final ArtistsPageTask owner;

    ArtistsPageCallback(ArtistsPageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedListResponse> c, Response<PagedListResponse> result) {
        Log.e("API_ARTIST", "" + result);
        try {
            // These two steps run before parsing, so a reply without a body still clears them. Its
            // NullPointerException is caught below, and reachedEnd stays unchanged.
            owner.owner.adapter.hideLoader();
            owner.owner.isLoading = false;
            owner.owner.artists = owner.owner.parseArtists(result);
            owner.owner.adapter.addAll(owner.owner.artists);
            // Page 3 of 3, or any page past totalPages, sets reachedEnd, while an earlier page shows
            // the loader again.
            if (owner.owner.currentPage < owner.owner.totalPages) {
                owner.owner.adapter.showLoader();
            } else {

                owner.owner.reachedEnd = true;
            }

        } catch (NullPointerException e) {
            Log.e("Null", "" + e);
        }
        owner.owner.adapter.notifyDataSetChanged();
        owner.owner.loadingView.hide( );
    }

    @Override
    public void onFailure(Call<PagedListResponse> c, Throwable t) {
        owner.owner.loadingView.hide();
    }
}
