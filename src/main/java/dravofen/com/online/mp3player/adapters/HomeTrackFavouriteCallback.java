/*
 * Applies the server's answer to a favourite toggle started by FavouriteTask, setting the
 * SparkButton's checked state and replaying its animation.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class HomeTrackFavouriteCallback implements Callback<StatusResponse> {
    final FavouriteTask task;

    HomeTrackFavouriteCallback(FavouriteTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_DOFAVOURITE", "" + response);
        // A missing body, as for an unsuccessful reply, is wrapped in an HttpException and only
        // logged, leaving the button as it was.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String result = response.body().getData();
        // Data "1", or any value other than "0", leaves the button checked; null data skips both
        // the update and the animation.
        if (result != null) {
            // "0" means the track is no longer a favourite
            task.favoriteButton.setChecked(!result.equalsIgnoreCase("0"));
            task.favoriteButton.playAnimation();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("API_DOFAVOURITE", "" + t);
    }
}
