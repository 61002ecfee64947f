/*
 * Sends the password reset request when run and serves as its own callback. A response with a body
 * shows the body's data as a short toast; a missing body becomes an HttpException and is logged
 * like a network failure.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ForgotPasswordRunnable implements Runnable, Callback<StatusResponse> {
    final Login_Screen screen;
    final Call call;

    ForgotPasswordRunnable(Login_Screen screen, Call call) {
        this.screen = screen;
        this.call = call;
    }

    @Override
    public void run() {
        // A Retrofit Call can be enqueued only once, so run must not be called twice with the same
        // call.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<StatusResponse> request, Response<StatusResponse> result) {
        Log.e("API_ForgotPass", "" + result);
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        Toast.makeText(screen, result.body().getData(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<StatusResponse> request, Throwable error) {
        Log.e("API_ForgotPass", "" + error + request);
    }
}
