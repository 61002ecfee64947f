// Stands in for the support library's ViewPager: shows the current page of its adapter.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {

    PagerAdapter adapter;
    int current;
    Object page;
    g_2 transformer;
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        page = null;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        current = item;
        page = null;
        requestLayout();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.a(item);
    }

    public void a(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void a(boolean reverseDrawingOrder, g_2 transformer) {
        this.transformer = transformer;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (page == null && adapter != null && adapter.getCount() > 0) page = adapter.a(this, current);
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int offset = page != null && adapter.isViewFromObject(child, page) ? 0 : 1;
            child.layout(offset * (r - l), 0, (offset + 1) * (r - l), b - t);
            if (transformer != null) transformer.a(child, offset);
        }
    }

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void a(int position);

        void b(int state);
    }

    public interface g_2 {

        void a(View page, float position);
    }
}
