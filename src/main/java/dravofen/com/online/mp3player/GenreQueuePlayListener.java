/*
 * Plays the given position from the list the queue adapter passes in, not from the activity's
 * tracks, through the genre activity's player service. The service must already be bound.
 */
package dravofen.com.online.mp3player;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.QueueAdapter;
import dravofen.com.online.mp3player.models.Track;

class GenreQueuePlayListener implements QueueAdapter.QueuePlayCallback
{
    //region Fields
    private final GenreQueueClickListener owner;
    //endregion
    GenreQueuePlayListener(GenreQueueClickListener owner) { this.owner = owner; }

    //region On onPlayRequested() Override Method
    @Override
    public void onPlayRequested(int position, ArrayList<Track> tracks)
    {
        owner.activity.playerService.play(position, tracks);
    }
    //endregion
}
