package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;

/**
 * Handles the reply to an add-to-playlist request. It reaches the adapter's context through its
 * runnable owner.
 */
class PlaylistAddCallback implements g.d_2<StatusResponse> {
    final PlaylistAddRunnable owner;

    PlaylistAddCallback(PlaylistAddRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.b_2<StatusResponse> call, g.u<StatusResponse> response) {
        Log.e("API_ADDTO_PLAYLIST", "" + response);
        String status =   response.a().getData();
        // The status text is shown only when present. Failures below are logged and never reported
        // to the user.
        if(status != null){
            Toast.makeText(owner.owner.context,status,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void a(g.b_2<StatusResponse> call, Throwable t) {
        Log.e("API_ADDTO_PLAYLIST", "" + t);
    }
}
