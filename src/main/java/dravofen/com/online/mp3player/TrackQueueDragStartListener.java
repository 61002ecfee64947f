/*
 * Passes a queue row's drag start from QueueAdapter to the activity's ItemTouchHelper, reached
 * through the held TrackQueueClickListener. touchHelper must be set before any drag begins.
 */
package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;

import dravofen.com.online.mp3player.adapters.QueueAdapter;

class TrackQueueDragStartListener implements QueueAdapter.DragStartListener {
  final TrackQueueClickListener clickListener;

  TrackQueueDragStartListener(final TrackQueueClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onDragStarted(final RecyclerView.ViewHolder viewHolder) {
    clickListener.activity.touchHelper.startDrag(viewHolder);
  }
}
