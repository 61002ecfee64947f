package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;

import dravofen.com.online.mp3player.adapters.QueueAdapter;

/**
 * Passes the dragged row's view holder to the activity's touchHelper when the queue adapter
 * reports a drag start.
 */
class TrackTouchCallback implements QueueAdapter.DragStartListener {
  final QueueButtonClickListener clickListener;

  TrackTouchCallback(final QueueButtonClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onDragStarted(final RecyclerView.ViewHolder viewHolder) {
    clickListener.activity.touchHelper.startDrag(viewHolder);
  }
}
