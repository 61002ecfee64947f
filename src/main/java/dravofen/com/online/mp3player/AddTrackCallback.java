package dravofen.com.online.mp3player;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;

/**
 * Handles the add-to-playlist response for ActivityTrack.
 */
class AddTrackCallback implements g.d_2<StatusResponse> {
    final AddTrackRunnable owner;

    AddTrackCallback(AddTrackRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void a(g.b_2<StatusResponse> request, g.u<StatusResponse> result) {
        Log.e("API_ADDTO_PLAYLIST", "" + result);
        String status = result.a().getData();

        // A toast appears only when the response carries a status string; the track activity is
        // its context.
        if (status != null)
            Toast.makeText(owner.track, status, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void a(g.b_2<StatusResponse> request, Throwable error) {
        // A failure is only logged, and the user gets no message.
        Log.e("API_ADDTO_PLAYLIST", "" + error);
    }
}
