/*
 * Receives the outcome of the album view-count request and only logs it, on success or failure;
 * the response body is not read, and neither the owning runnable nor the adapter is changed.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlbumViewsCallback implements Callback<Object> {
    final AlbumViewsRunnable owner;

    AlbumViewsCallback(AlbumViewsRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<Object> request, Response<Object> result) {
        Log.e("API_Update_views", "" + result);
    }

    @Override
    public void onFailure(Call<Object> request, Throwable t) {
        Log.e("API_Update_views", "" + t + request);

    }
}
