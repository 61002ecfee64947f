/*
 * Handles the favourites response. With a body, it copies tracks, stations and videos into the
 * fragment, rebuilds the pager and tabs, and hides the loading indicator. A missing body or a
 * failed call only hides the indicator.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.models.FavouriteList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FavouriteCallback implements Callback<FavouriteList> {

    final FavouriteRequestRunner runner;

    FavouriteCallback(FavouriteRequestRunner requestRunner) {
        this.runner = requestRunner;
    }

    @Override
    public void onResponse(Call<FavouriteList> call, Response<FavouriteList> response) {
        Log.e("API_FAVOURITE", "" + response);
        // Error responses and empty bodies give a null body, so they are wrapped in an
        // HttpException and sent to onFailure, which hides the spinner the same way.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        response.body().getStatus();
        // All three lists must be assigned before setupViewPager, because it passes them to each
        // page fragment's newInstance.
        this.runner.fragment.tracks = this.runner.fragment.extractTracks(response);
        this.runner.fragment.stations = this.runner.fragment.extractStations(response);
        this.runner.fragment.videos = this.runner.fragment.extractVideos(response);
        try {
            this.runner.fragment.setupViewPager(this.runner.fragment.viewPager);
            this.runner.fragment.tabLayout.setupWithViewPager(this.runner.fragment.viewPager);
        } catch (IllegalStateException e) {
            // the pager can't be set up in the fragment's current state; the tabs stay as they are
        }

        // Guards against a loadingView that was never found in the layout.
        if (this.runner.fragment.loadingView != null) {
            Log.e("HIDE", "HIDE");
            this.runner.fragment.loadingView.setVisibility(View.GONE);
            this.runner.fragment.loadingView.hide();
        }
    }

    @Override
    public void onFailure(Call<FavouriteList> call, Throwable t) {
        // Same guard as on success, so a failure also leaves no spinner showing.
        if (this.runner.fragment.loadingView != null) {
            this.runner.fragment.loadingView.setVisibility(View.GONE);
            this.runner.fragment.loadingView.hide();
        }
    }
}
