/*
 * Plays the tapped queue row from the genre activity's tracks list through its player service.
 * playerService is not null-checked here, so it must already be bound.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.adapters.QueueAdapter;

class GenreQueueItemClickListener implements QueueAdapter.QueueItemClickCallback
{
    //region Fields
    private final GenreQueueClickListener owner;
    //endregion
    GenreQueueItemClickListener(GenreQueueClickListener owner) { this.owner = owner; }

    //region On QueueItemClickCallback onItemClick() Override Method
    @Override
    public void onItemClick(View view, int position)
    {
        owner.activity.playerService.play(position, owner.activity.tracks);
    }
    //endregion
}
