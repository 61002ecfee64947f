package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.ArtistDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DetailCallback2 implements Callback<ArtistDetail> {
    final DetailRequestRunner runner;

    DetailCallback2(DetailRequestRunner requestRunner) {
        this.runner = requestRunner;
    }

    @Override
    public void onResponse(Call<ArtistDetail> call, Response<ArtistDetail> response) {
        Log.e("API_DETAIL", "" + response);
        String success = response.body().getSuccess();
        Log.e("SUCCESS_VALUE", "" + success);

        // The comparison ignores case. Any value other than "1" ends the call with nothing
        // changed.
        if (success.equalsIgnoreCase("1")) {
            response.body().getFollow();
            // this path always ends in a NullPointerException
            throw null;
        }
    }

    /**
     * Failures are dropped, and the screen is left as it was.
     */
    @Override
    public void onFailure(Call<ArtistDetail> call, Throwable t) {
    }
}
