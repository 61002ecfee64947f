/*
 * Forwards a queue play request to the activity's servicePlayer. It passes the track list that
 * comes with the request, not activity.tracks as TrackQueueItemClickListener does.
 */
package dravofen.com.online.mp3player;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.QueueAdapter;
import dravofen.com.online.mp3player.models.Track;

class TrackQueuePlayListener implements QueueAdapter.QueuePlayCallback {
    final TrackQueueClickListener owner;

    TrackQueuePlayListener(TrackQueueClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayRequested(int position, ArrayList<Track> tracks) {
        owner.activity.servicePlayer.play(position, tracks);
    }
}
