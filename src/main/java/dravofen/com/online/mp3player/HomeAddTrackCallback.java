/*
 * Reports the outcome of an add-to-playlist request enqueued by HomeAddTrackRunnable: a response
 * body's data string is shown as a short toast on the home activity. A response without a body
 * goes to onFailure, which only logs.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class HomeAddTrackCallback implements Callback<StatusResponse> {
    final HomeAddTrackRunnable owner;

    HomeAddTrackCallback(HomeAddTrackRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResponse(Call<StatusResponse> request, Response<StatusResponse> result) {
        Log.e("API_ADDTO_PLAYLIST", "" + result);
        // Retrofit leaves the body null for non-2xx responses, so those end here as failures.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        String status = result.body().getData();
        if (status != null)
            Toast.makeText(owner.home, status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<StatusResponse> request, Throwable error) {
        Log.e("API_ADDTO_PLAYLIST", "" + error);
    }
}
