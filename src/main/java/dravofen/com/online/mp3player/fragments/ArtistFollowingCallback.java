/*
 * Handles the reply to MyFollowingFragment's followed-artists request. A reply without a body goes
 * to onFailure, which logs it and hides the loading view. A reply with a body replaces the
 * fragment's artists list rather than appending to it, sets a new ArtistAdapter over that list on
 * the recycler view, and then hides the loading view.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.adapters.ArtistAdapter;
import dravofen.com.online.mp3player.models.PagedListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ArtistFollowingCallback implements Callback<PagedListResponse>{
    final ArtistFollowingRunnable owner;

    ArtistFollowingCallback(ArtistFollowingRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedListResponse> call, Response<PagedListResponse> result) {
        Log.e("API_MYFOLLOWING", "" + result);
        if (result.body() == null) {
            onFailure(call, new HttpException(result));
            return;
        }
        // clear() empties the list object held before the reassignment below; the field then
        // points at the newly extracted list.
        owner.owner.artists.clear();
        owner.owner.artists = owner.owner.extractArtists(result);
        Log.e("ARRAYLIST_ARTIST", String.valueOf(owner.owner.artists == null ? 0 : owner.owner.artists.size()));
        // If extraction yields null, whatever adapter was set before stays on the recycler.
        if (owner.owner.artists != null) {
            owner.owner.adapter = new ArtistAdapter(owner.owner.getActivity(), owner.owner.artists);
            owner.owner.recyclerView.setAdapter(owner.owner.adapter);
        }
        // loadingView may be null; when present, it gets both setVisibility(GONE) and hide().
        if (owner.owner.loadingView != null) {
            Log.e("HIDE", "HIDE");
            owner.owner.loadingView.setVisibility(View.GONE);
            owner.owner.loadingView.hide();
        }
    }

    @Override
    public void onFailure(Call<PagedListResponse> call, Throwable error) {
        Log.e("API_MYFOLLOWING", "" + error);
        if (owner.owner.loadingView != null) {
            owner.owner.loadingView.setVisibility(View.GONE);
            owner.owner.loadingView.hide();
        }
    }
}
