/*
 * Logs the result of a JsonObject request under the APP_SETTINGS tag: the body on a response, the
 * error on failure.
 */
package dravofen.com.online.mp3player;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppStartCallback implements Callback<JsonObject> {
    final MainApplication application;

    AppStartCallback(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Call<JsonObject> request, Response<JsonObject> result) {
        // A non-success response has a null body, so this logs the text "null".
        Log.e("APP_SETTINGS", "" + result.body());
    }

    @Override
    public void onFailure(Call<JsonObject> request, Throwable error) {
        Log.e("APP_SETTINGS", "" + error);
    }
}
