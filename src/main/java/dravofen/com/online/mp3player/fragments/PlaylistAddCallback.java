package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.models.StatusResponse;

/**
 * Updates the follow state and the button icon of the artist screen it reaches through the runner.
 */
class PlaylistAddCallback implements g.d_2<StatusResponse> {
    final CallbackRunner runner;
    PlaylistAddCallback(CallbackRunner callbackRunner) {
        this.runner = callbackRunner;
    }

    @Override
    public void a(g.b_2<StatusResponse> call, g.u<StatusResponse> response) {
        Log.e("API_ADDTO_PLAYLIST", "" + response);
        String status = response.a().getData();
        // A null status leaves both followStatus and the icon unchanged.
        if (status != null) {
            runner.fragment.followStatus = status;
            // Case is ignored, so "Follow" and "FOLLOW" both show the add-user icon. Any other
            // value shows the remove-user icon.
            if (status.equalsIgnoreCase("follow")) {
                runner.fragment.followButton.setImageResource(R.drawable.ic_add_user);
            } else {
                runner.fragment.followButton.setImageResource(R.drawable.ic_remove_user);
            }
        }

    }

    @Override
    public void a(g.b_2<StatusResponse> call, Throwable t) {
        Log.e("API_ADDTO_PLAYLIST", "" + t);


    }
}
