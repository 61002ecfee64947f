/*
 * Turns single taps on RecyclerView rows into item-click callbacks carrying the row's view and
 * adapter position. Every intercepted touch is fed to a GestureDetector whose TapGestureListener
 * reports true only for a single tap-up, and only then is the listener called.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // findChildViewUnder returns null for touches outside any row, so those taps are dropped.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so scrolling and the rows' own click handling
        // keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);

    }
}
