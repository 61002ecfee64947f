/*
 * Handles the server's reply to a favourite toggle and repaints the activity's heart icon to
 * match. FavouriteTask enqueues the Retrofit call with this callback, and the callback reaches the
 * icon through the task's activity field. A missing body is routed to onFailure, which only logs.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.sekhontech.ituneon.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.StatusResponse;

class FavouriteCallback implements Callback<StatusResponse> {
    /**
     * Held only to reach the activity whose favoriteIcon is repainted.
     */
    final FavouriteTask task;

    FavouriteCallback(FavouriteTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_DOFAVOURITE", response + "");
        // Retrofit leaves the body null for error HTTP codes, so the response is wrapped in an
        // HttpException and both failure kinds share one log path.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // "0" shows a grey empty heart and any other value a red filled one. Null data leaves the
        // icon unchanged.
        String liked = response.body().getData();
        if (liked != null) {
            if (liked.equalsIgnoreCase("0")) {
                this.task.activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
                this.task.activity.favoriteIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_IN);
                return;
            }
            // The colours and drawables here match the favourite branch in VideoDetailCallback, so
            // the heart looks the same whether set by the detail load or by a toggle.
            this.task.activity.favoriteIcon.setColorFilter(ContextCompat.getColor(this.task.activity.getApplicationContext(), R.color.ayp_red), PorterDuff.Mode.SRC_IN);
            this.task.activity.favoriteIcon.setImageResource(R.drawable.ic_heart_pressed);
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("API_DOFAVOURITE", t + "");
    }
}
