// Stands in for the support library's ViewPager: shows the current page of its adapter; a horizontal drag moves to the next or previous.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {

    PagerAdapter adapter;
    int current;
    final Object[] near = new Object[3];
    float downX, downY, drag;
    boolean dragging;
    final VelocityTracker velocity = VelocityTracker.obtain();
    PageTransformer transformer;
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        near[1] = null;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored rather than clamped as in the library, and the page
        // switches instantly rather than by a smooth scroll.
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        current = item;
        near[1] = null;
        requestLayout();
        // Only onPageSelected fires; the library also reports onPageScrolled and
        // onPageScrollStateChanged.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * reverseDrawingOrder is ignored.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (near[1] == null && adapter != null && adapter.getCount() > 0) near[1] = adapter.instantiateItem(this, current);
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages are never destroyed here, unlike the library's destroyItem calls; children
            // outside the three tracked pages sit one width off to the right.
            float offset = 1;
            for (int k = 0; k < 3; k++) {
                if (near[k] != null && adapter.isViewFromObject(child, near[k])) offset = k - 1 + drag / (r - l);
            }
            int left = (int) (offset * (r - l));
            child.layout(left, 0, left + r - l, b - t);
            if (transformer != null) transformer.transformPage(child, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return follow(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        follow(e);
        return adapter != null;
    }

    boolean follow(MotionEvent e) {
        if (adapter == null || getWidth() == 0) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocity.clear();
            downX = e.getX();
            downY = e.getY();
        }
        velocity.addMovement(e);
        float dx = e.getX() - downX;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && Math.abs(dx) > Math.abs(e.getY() - downY)
                && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            near[0] = current > 0 ? adapter.instantiateItem(this, current - 1) : null;
            near[2] = current + 1 < adapter.getCount() ? adapter.instantiateItem(this, current + 1) : null;
        }
        if (!dragging) return false;
        drag = Math.max(near[2] == null ? 0 : -getWidth(), Math.min(near[0] == null ? 0 : getWidth(), dx));
        int target = current;
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            velocity.computeCurrentVelocity(1000);
            float vx = velocity.getXVelocity();
            boolean fling = vx * drag > 0 && Math.abs(vx) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
            if (fling || Math.abs(drag) > getWidth() / 3f) target = current - (int) Math.signum(drag);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            drag = 0;
            near[0] = near[2] = null;
            setCurrentItem(target);
        }
        requestLayout();
        return true;
    }

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {

        void transformPage(View page, float position);
    }
}
