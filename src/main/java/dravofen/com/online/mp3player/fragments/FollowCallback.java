/*
 * Handles the follow-toggle response: it stores the returned status string as the artist
 * fragment's followKey and picks the follow button icon from it. A failure is only logged.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class FollowCallback implements Callback<StatusResponse> {
    final FollowTask runner;
    FollowCallback(FollowTask followTask) {
        this.runner = followTask;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_ADDTO_PLAYLIST", "" + response);
        // A bodyless response goes to onFailure, which only logs, so followKey and the icon keep
        // their previous values.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String status = response.body().getData();
        // A null status leaves both followKey and the icon unchanged.
        if (status != null) {
            runner.fragment.followKey = status;
            // The comparison ignores case, so "Follow" or "FOLLOW" also shows ic_add_user; any
            // other non-null status shows ic_remove_user.
            if (status.equalsIgnoreCase("follow")) {
                runner.fragment.followButton.setImageResource(R.drawable.ic_add_user);
            } else {
                runner.fragment.followButton.setImageResource(R.drawable.ic_remove_user);
            }
        }

    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("API_ADDTO_PLAYLIST", "" + t);


    }
}
