/*
 * Sets the heart button of a StationFavouriteRequest from the server's reply to a favourite
 * toggle. The data string picks the checked state, and then the button animates. A reply with no
 * body, or a failed call, is only logged.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FavouriteStateCallback implements Callback<StatusResponse> {
    final StationFavouriteRequest request;

    FavouriteStateCallback(StationFavouriteRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_DOFAVOURITE", "" + response);
        // A missing body goes to onFailure wrapped in an HttpException, so HTTP errors and network
        // errors end in the same log line.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String status = response.body().getData();
        if (status != null) {
            // Data "0" in any case means not a favourite. Any other non-null value, such as "1",
            // marks the button checked, and the animation plays after either state is set.
            if (status.equalsIgnoreCase("0")) {
                this.request.button.setChecked(false);
            } else {
                this.request.button.setChecked(true);
            }
            this.request.button.playAnimation();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable e) {
        Log.e("API_DOFAVOURITE", "" + e);
    }
}
