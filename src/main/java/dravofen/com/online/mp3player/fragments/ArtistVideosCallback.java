package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.ArtistDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Handled like ArtistAlbumsCallback. Only a success value of "1", in any case, adds the video page;
 * other values and failures do nothing.
 */
class ArtistVideosCallback implements Callback<ArtistDetail> {
    final ArtistVideosTask task;

    ArtistVideosCallback(ArtistVideosTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<ArtistDetail> request, Response<ArtistDetail> result) {
        Log.e("API_DETAIL", "" + result);
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        // A null success value throws NullPointerException here.
        String success = result.body().getSuccess();
        Log.e("SUCCESS_VALUE",""+success);
        if (success.equalsIgnoreCase("1")) {
            task.owner.showVideos(result.body());
        }
    }

    @Override
    public void onFailure(Call<ArtistDetail> request, Throwable error) {

    }
}
