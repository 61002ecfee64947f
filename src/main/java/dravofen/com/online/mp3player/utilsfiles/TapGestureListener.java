/*
 * Gesture callbacks for RecyclerTouchListener: returning true from onSingleTapUp makes the
 * detector report that event, which triggers the item click.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;

    TapGestureListener(RecyclerTouchListener touchListener) {
        super();
        this.touchListener = touchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
