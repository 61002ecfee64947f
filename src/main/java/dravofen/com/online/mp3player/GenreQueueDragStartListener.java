package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;

import dravofen.com.online.mp3player.adapters.QueueAdapter;

/**
 * Forwards a drag start to the activity's touchHelper, which GenreQueueClickListener creates when the
 * queue dialog opens.
 */
class GenreQueueDragStartListener implements QueueAdapter.DragStartListener
{
    //region Fields
    private final GenreQueueClickListener owner;
    //endregion

    GenreQueueDragStartListener(GenreQueueClickListener owner)
    {
        this.owner = owner;
    }

    //region Override Drag Start Method
    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder)
    {
        owner.activity.touchHelper.startDrag(viewHolder);
    }
    //endregion
}
