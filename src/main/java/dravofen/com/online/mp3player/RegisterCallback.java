/*
 * Handles the registration response for the activity held by RegisterRunnable. Any outcome hides
 * the loading frame and view. A status of "0" shows the server message in a white snackbar, while
 * any other status stores the login flag and the user and then finishes the activity. A response
 * without a body is treated as a failure.
 */
package dravofen.com.online.mp3player;

import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class RegisterCallback implements Callback<User> {
    final RegisterRunnable runnable;

    RegisterCallback(RegisterRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResponse(Call<User> request, Response<User> result) {
        Log.e("API_Register", "" + result);
        // A null body goes to onFailure, which still hides the loading UI before it returns.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        runnable.activity.loadingFrame.setVisibility(View.GONE);
        runnable.activity.loadingView.hide();
        User user = result.body();
        if (user.getStatus().equalsIgnoreCase("0")) {
            Snackbar.make(runnable.activity.loadingFrame, Html.fromHtml("<font color=\"#ffffff\">" + user.getMessage() + "</font>"), Snackbar.LENGTH_SHORT).show();
        } else {
            // The login flag is stored as the string "true", which the home screen compares
            // ignoring case.
            SettingsStore.getInstance(runnable.activity.getApplicationContext()).setLoginStatus("true");
            UserSession.getInstance(runnable.activity).saveUser(runnable.activity, user);
            Toast.makeText(runnable.activity, "Register Succesfully", Toast.LENGTH_SHORT).show();
            runnable.activity.finish();
        }
    }

    @Override
    public void onFailure(Call<User> request, Throwable error) {
        Log.e("API_Register", "" + error + request);
        runnable.activity.loadingFrame.setVisibility(View.GONE);
        runnable.activity.loadingView.hide();
    }
}
