// Stands in for the support library's ItemTouchHelper (obfuscated name): swipes and drags a RecyclerView's rows.
package android.support.v7.widget.a;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class h implements RecyclerView.OnItemTouchListener {

    final a_2 callback;
    RecyclerView.x active;
    int state;
    float startX, startY;

    public h(a_2 callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        view.a(this);
    }

    public void b(RecyclerView.x holder) {
        select(holder, 2);
    }

    void select(RecyclerView.x holder, int state) {
        active = holder;
        this.state = state;
        callback.a(holder, state);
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
        } else if (active == null && callback.c()
                && Math.abs(e.getX() - startX) > Math.max(Math.abs(e.getY() - startY), ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop())) {
            View child = recyclerView.findChildViewUnder(startX, startY);
            if (child != null) {
                RecyclerView.x holder = recyclerView.getChildViewHolder(child);
                if ((callback.c(recyclerView, holder) >> 8) != 0) select(holder, 1);
            }
        }
        return active != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (active == null) return;
        View item = active.b;
        if (state == 1) item.setTranslationX(e.getX() - startX);
        else item.setTranslationY(e.getY() - startY);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            RecyclerView.x holder = active;
            View target = recyclerView.findChildViewUnder(e.getX(), e.getY());
            item.setTranslationX(0);
            item.setTranslationY(0);
            active = null;
            if (state == 1 && Math.abs(e.getX() - startX) > item.getWidth() / 2) {
                callback.b(holder, e.getX() > startX ? 32 : 16);
            } else if (state == 2 && target != null && target != item) {
                callback.b(recyclerView, holder, recyclerView.getChildViewHolder(target));
            }
            callback.a(recyclerView, holder);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public static abstract class a_2 {

        public static int d(int dragFlags, int swipeFlags) {
            return swipeFlags << 8 | dragFlags;
        }

        public abstract int c(RecyclerView recyclerView, RecyclerView.x holder);

        public abstract boolean b(RecyclerView recyclerView, RecyclerView.x source, RecyclerView.x target);

        public abstract void b(RecyclerView.x holder, int direction);

        public boolean b() {
            return true;
        }

        public boolean c() {
            return true;
        }

        public void a(RecyclerView recyclerView, RecyclerView.x holder) {
        }

        public void a(RecyclerView.x holder, int actionState) {
        }
    }
}
