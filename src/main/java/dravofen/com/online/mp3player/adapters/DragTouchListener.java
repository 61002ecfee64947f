/*
 * Starts a queue drag as soon as the drag handle is pressed, handing the holder bound at
 * construction to the adapter's dragListener.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
    final QueueAdapter adapter;
    final QueueAdapter.QueueViewHolder holder;

    DragTouchListener(QueueAdapter adapter, QueueAdapter.QueueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Start dragging as soon as the handle is pressed
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            adapter.dragListener.onDragStarted(holder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // sees it; dragListener must be set before the first press.
        return false;
    }
}
