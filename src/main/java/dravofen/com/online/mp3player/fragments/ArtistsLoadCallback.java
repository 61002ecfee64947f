/*
 * Handles the first page of artists. A reply without a body goes to onFailure. Otherwise the page
 * is added, totalPages is recorded, and the list gets a loader row or is marked ended. Both paths
 * hide loadingView.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.PagedListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ArtistsLoadCallback implements Callback<PagedListResponse> {
    final ArtistsLoadTask owner;

   ArtistsLoadCallback(ArtistsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedListResponse> c, Response<PagedListResponse> result) {
        Log.e("API_ARTIST", "" + result);
        // Non-success replies have a null body; wrapping them in HttpException routes them to
        // onFailure, which adds no rows.
        if (result.body() == null) {
            onFailure(c, new HttpException(result));
            return;
        }
        // Assigning this to the int field unboxes it, so a missing page count throws
        // NullPointerException.
        Integer totalPages = result.body( ).getTotalPages( );
        Log.e("Total_Pages", "" + totalPages);
        // Later pages do not update this value, yet ArtistsScrollListener and ArtistsPageCallback
        // compare against it.
        owner.owner.totalPages = totalPages;
        owner.owner.artists = owner.owner.parseArtists(result);
        Log.e("ARRAYLIST_ARTIST",String.valueOf(owner.owner.artists == null ? 0 : owner.owner.artists.size()));

        // A null data list skips addAll, but the loader-or-end decision and the refresh below
        // still run.
        if (owner.owner.artists != null) {
            owner.owner.adapter.addAll(owner.owner.artists);
        }
        // With currentPage 1 and totalPages 3, the loader row is shown. With totalPages 0 or 1,
        // the list is marked as ended.
        if (owner.owner.currentPage < owner.owner.totalPages) {
            owner.owner.adapter.showLoader();
        } else {
            owner.owner.reachedEnd = true;
        }

        owner.owner.adapter.notifyDataSetChanged();
        owner.owner.loadingView.hide();
    }

    @Override
    public void onFailure(Call<PagedListResponse> c, Throwable t) {
        owner.owner.loadingView.hide();
    }
}
