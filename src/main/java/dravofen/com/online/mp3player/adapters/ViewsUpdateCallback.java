/*
 * Logs the outcome of a view-count update: the raw response on any reply, or the error and the
 * call on failure.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ViewsUpdateCallback implements Callback<Object> {
    final ViewsUpdateRunnable owner;

    ViewsUpdateCallback(ViewsUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Log.e("API_Update_views", "" + response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.e("API_Update_views", "" + t+call);
    }
}
