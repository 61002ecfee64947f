// Stands in for the support library's RecyclerView: binds every item of its adapter and scrolls them.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {

    public static final int VERTICAL = 1;

    Adapter adapter;
    LayoutManager layout;
    boolean dirty;
    int range, laid;
    float lastX, lastY;
    boolean dragging;
    OnItemTouchListener active;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        laid = 0;
        c();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.view = this;
        c();
    }

    /**
     * Ignored; the library uses it to skip relayout on adapter changes.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    // Kept under its obfuscated name: its one app caller, right after items are appended, does not tell which RecyclerView method it is.
    public void c() {
        dirty = true;
        requestLayout();
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight()
                    && y + getScrollY() >= child.getTop() && y + getScrollY() < child.getBottom()) return child;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        // The child index equals the adapter position only because every item is a child here.
        return indexOfChild(child);
    }

    public ViewHolder getChildViewHolder(View child) {
        return holders.get(indexOfChild(child));
    }

    boolean vertical() {
        return layout == null || layout.orientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Every item gets a fresh holder on each rebuild, and none are recycled or bound lazily as
        // the library does while scrolling.
        if (dirty) {
            dirty = false;
            removeAllViewsInLayout();
            holders.clear();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder holder = adapter.onCreateViewHolder(this, type);
                holder.type = type;
                holder.position = i;
                adapter.onBindViewHolder(holder, i);
                holders.add(holder);
                addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams() == null ? generateDefaultLayoutParams() : holder.itemView.getLayoutParams(), true);
            }
        }
        boolean vertical = vertical();
        int span = layout == null ? 1 : layout.span;
        int width = MeasureSpec.getSize(widthSpec), padX = getPaddingLeft() + getPaddingRight();
        int childWidth = MeasureSpec.makeMeasureSpec((width - padX) / span + padX, MeasureSpec.getMode(widthSpec));
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0, cross = 0;
        for (int i = 0; i < getChildCount(); i += span) {
            int line = 0;
            for (int j = i; j < Math.min(i + span, getChildCount()); j++) {
                View child = getChildAt(j);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                measureChildWithMargins(child, vertical ? childWidth : free, 0, vertical ? free : heightSpec, 0);
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                line = Math.max(line, vertical ? h : w);
                cross = Math.max(cross, vertical ? w : h);
            }
            length += line;
        }
        int padY = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(vertical ? width : resolveSize(length + padX, widthSpec),
                resolveSize((vertical ? length : cross) + padY, heightSpec));
        range = Math.max(0, length - (vertical ? getMeasuredHeight() - padY : getMeasuredWidth() - padX));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int span = layout == null ? 1 : layout.span;
        int column = (r - l - getPaddingLeft() - getPaddingRight()) / span;
        int offset = 0;
        for (int i = 0; i < getChildCount(); i += span) {
            int line = 0;
            for (int j = i; j < Math.min(i + span, getChildCount()); j++) {
                View child = getChildAt(j);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin + (vertical ? (j - i) * column : offset);
                int top = getPaddingTop() + lp.topMargin + (vertical ? offset : 0);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                line = Math.max(line, vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                        : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            offset += line;
        }
        scrollTo(getScrollX(), getScrollY());
        if (getChildCount() != laid) {
            laid = getChildCount();
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls to the clamped position, whereas the library's scrollTo does nothing but log
        // that absolute scrolling is unsupported.
        super.scrollTo(vertical() ? 0 : Math.max(0, Math.min(x, range)), vertical() ? Math.max(0, Math.min(y, range)) : 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getHeight() + (vertical() ? range : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            active = null;
            dragging = false;
            lastX = e.getX();
            lastY = e.getY();
        }
        return intercepted(e) || drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (active != null) active.onTouchEvent(this, e);
        else if (e.getActionMasked() == MotionEvent.ACTION_DOWN || !intercepted(e)) drag(e);
        return true;
    }

    boolean intercepted(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                active = listener;
                return true;
            }
        }
        return false;
    }

    /**
     * Drags scroll only by the finger's movement; unlike the library there is no fling on release,
     * and scrolling stops hard at 0 and at range.
     */
    boolean drag(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float d = vertical() ? lastY - e.getY() : lastX - e.getX();
            if (dragging || Math.abs(d) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollBy(vertical() ? 0 : (int) d, vertical() ? (int) d : 0);
                lastX = e.getX();
                lastY = e.getY();
            }
        }
        return dragging;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Items without params fill the width here; the library's LinearLayoutManager defaults to
        // wrap_content in both directions.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public static abstract class Adapter<VH extends ViewHolder> {

        RecyclerView view;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (view != null) view.c();
        }

        /**
         * Every fine-grained notify falls back to a full rebuild, so there are no item animations
         * and every holder is recreated, unlike the library's targeted updates.
         */
        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int from, int to) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public static abstract class ViewHolder {

        public final View itemView;
        int position = -1;
        int type;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return type;
        }
    }

    public static abstract class LayoutManager {

        RecyclerView view;
        int orientation = VERTICAL;
        int span = 1;

        public int getItemCount() {
            return view == null || view.adapter == null ? 0 : view.adapter.getItemCount();
        }
    }

    public static abstract class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        /**
         * Never called here; the library forwards requestDisallowInterceptTouchEvent to every item
         * touch listener.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }
}
