/*
 * Receives the result of the request sent by ViewsUpdateRunnable and only logs it; nothing on
 * screen changes on success or failure.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ViewsUpdateCallback implements Callback<Object> {
    final ViewsUpdateRunnable runnable;

    ViewsUpdateCallback(ViewsUpdateRunnable viewsUpdateRunnable) {
        this.runnable = viewsUpdateRunnable;
    }

    @Override
    public void onResponse(Call<Object> request,
                  Response<Object> result) {
        // Retrofit delivers HTTP error statuses here too, so a failed status is logged as a
        // response and not in onFailure.
        Log.e("API_Update_views", result + "");

    }

    @Override
    public void onFailure(Call<Object> request, Throwable throwable) {
        Log.e("API_Update_views", throwable + "" + request);
    }
}
