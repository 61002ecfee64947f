// Stands in for SlidingUpPanelLayout: the first child is the content, the second the panel. Collapsed,
// the panel's top 68dp shows below the content; expanded (or anchored), it fills the layout; hidden,
// the content fills it. Listeners hear of each state change and its slide offset.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    final List<PanelSlideListener> listeners = new ArrayList<>();
    final int panelHeight;
    PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The height is fixed at 68dp, whereas the library reads it from the umanoPanelHeight
        // attribute and uses 68dp only as its default.
        panelHeight = Math.round(68 * getResources().getDisplayMetrics().density);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previousState = state;
        state = newState;
        requestLayout();
        // The panel jumps straight to its place, and listeners hear a single offset of 1 or 0,
        // whereas the library animates the slide and reports the offsets along the way.
        float slideOffset = newState == PanelState.EXPANDED || newState == PanelState.ANCHORED ? 1f : 0f;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(getChildAt(1), slideOffset);
            listener.onPanelStateChanged(getChildAt(1), previousState, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int contentHeight = state == PanelState.HIDDEN ? height : height - panelHeight;
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        int panelTop = state == PanelState.HIDDEN ? height : state == PanelState.COLLAPSED ? height - panelHeight : 0;
        getChildAt(0).layout(0, 0, right - left, getChildAt(0).getMeasuredHeight());
        getChildAt(1).layout(0, panelTop, right - left, panelTop + height);
    }

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN
    }

    public interface PanelSlideListener {

        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }
}
