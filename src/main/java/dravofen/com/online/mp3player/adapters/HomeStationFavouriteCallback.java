/*
 * Applies the server's answer to an add-to-favourite request to the SparkButton held by the owning
 * runnable. A non-null status string sets the button checked unless it is "0", then plays the
 * animation; a null status leaves the button as it was.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import dravofen.com.online.mp3player.models.StatusResponse;

class HomeStationFavouriteCallback implements Callback<StatusResponse> {
    final HomeStationFavouriteRunnable owner;

    HomeStationFavouriteCallback(HomeStationFavouriteRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StatusResponse> request, Response<StatusResponse> result) {
        Log.e("API_DOFAVOURITE", "" + result);
        // Retrofit gives a null body for non-2xx responses, so these are reported as an
        // HttpException to onFailure, which only logs, and the button is left unchanged.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        String status = result.body().getData();
        if (status != null) {
            // "0" means the track is no longer a favourite
            if (status.equalsIgnoreCase("0")) {
                owner.button.setChecked(false);
            } else {
                owner.button.setChecked(true);
            }
            owner.button.playAnimation();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> request, Throwable t) {
        Log.e("API_DOFAVOURITE", "" + t);
    }
}
