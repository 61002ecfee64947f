package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;

/**
 * Handles the add-to-playlist response for the track adapter.
 */
class AddTrackToPlaylistCallback implements g.d_2<StatusResponse> {
    final AddTrackToPlaylistRunnable owner;

    AddTrackToPlaylistCallback(AddTrackToPlaylistRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void a(g.b_2<StatusResponse> request, g.u<StatusResponse> result) {
        Log.e("API_ADDTO_PLAYLIST", "" + result);
        String status = result.a().getData();

        // A toast appears only when the response has a status string.
        if (status != null)
            Toast.makeText(owner.owner.context, status, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void a(g.b_2<StatusResponse> request, Throwable error) {
        // A failure is only logged, and the user gets no message.
        Log.e("API_ADDTO_PLAYLIST", "" + error);
    }
}
