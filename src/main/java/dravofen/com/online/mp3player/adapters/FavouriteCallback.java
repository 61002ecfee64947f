/*
 * Handles the reply to a favourite-toggle request. It sets the checked state of the runnable's
 * SparkButton from the server's status string and animates the button; failures are only logged.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FavouriteCallback implements Callback<StatusResponse> {
    final FavouriteRunnable owner;

    FavouriteCallback(FavouriteRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_DOFAVOURITE", "" + response);
        // A reply without a body, such as an error status, is passed to onFailure as an
        // HttpException, so it is only logged and the button keeps its state.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String status =   response.body().getData();
        if(status != null){
            // Only "0", ignoring case, unchecks the button; any other non-null value, such as "1",
            // checks it, and the animation runs in both cases.
            if(status.equalsIgnoreCase("0"))
                owner.button.setChecked(false);
            else
                owner.button.setChecked(true);
            owner.button.playAnimation();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("API_DOFAVOURITE", "" + t);
    }
}
