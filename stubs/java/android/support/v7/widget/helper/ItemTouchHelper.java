// Stands in for the support library's ItemTouchHelper: swipes and drags a RecyclerView's rows.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipes and drags rows, but never starts a drag on long press: isLongPressDragEnabled is never
 * read, whereas the library's ItemTouchHelper begins a drag on long press when it returns true.
 */
public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {

    final Callback callback;
    RecyclerView.ViewHolder active;
    int state;
    float startX, startY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        view.addOnItemTouchListener(this);
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        select(holder, 2);
    }

    void select(RecyclerView.ViewHolder holder, int state) {
        active = holder;
        this.state = state;
        callback.onSelectedChanged(holder, state);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            active = null;
            startX = e.getX();
            startY = e.getY();
        } else if (action != MotionEvent.ACTION_MOVE) {
            onTouchEvent(recyclerView, e);
        } else if (active == null && callback.isItemViewSwipeEnabled()
                && Math.abs(e.getX() - startX) > Math.max(Math.abs(e.getY() - startY), ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop())) {
            View child = recyclerView.findChildViewUnder(startX, startY);
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                if ((callback.getMovementFlags(recyclerView, holder) >> 8) != 0) select(holder, 1);
            }
        }
        return active != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (active == null) return;
        View item = active.itemView;
        if (state == 1) item.setTranslationX(e.getX() - startX);
        else item.setTranslationY(e.getY() - startY);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            RecyclerView.ViewHolder holder = active;
            View target = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // The row snaps back or stays put at once, with none of the library's settle or
            // swipe-out animation.
            item.setTranslationX(0);
            item.setTranslationY(0);
            active = null;
            if (state == 1 && Math.abs(e.getX() - startX) > item.getWidth() / 2) {
                callback.onSwiped(holder, e.getX() > startX ? 32 : 16);
            } else if (state == 2 && target != null && target != item) {
                // onMove is called once, on release, with the row under the finger; the library
                // calls it during the drag as the row passes others.
                callback.onMove(recyclerView, holder, recyclerView.getChildViewHolder(target));
            }
            callback.clearView(recyclerView, holder);
        }
    }

    /**
     * Empty here; the library drops the active selection when disallow is true.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public static abstract class Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return swipeFlags << 8 | dragFlags;
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder holder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        }

        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        }
    }
}
