// Stands in for the support library's DrawerLayout: children with a start/end layout_gravity are drawers shown on demand.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    int scrimColor = 0x99000000;
    final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    boolean isDrawer(View child) {
        int side = side(((LayoutParams) child.getLayoutParams()).gravity);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) return child;
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
            child.setClickable(true);
        }
    }

    public void openDrawer(int gravity) {
        View drawer = drawer(gravity);
        // A missing drawer is ignored, where the library throws IllegalArgumentException; opening
        // is an instant visibility switch rather than an animated slide, so listeners see only
        // offset 1.
        if (drawer == null || drawer.getVisibility() == VISIBLE) return;
        drawer.setVisibility(VISIBLE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, 1f);
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = drawer(gravity);
        // A missing drawer is likewise ignored rather than throwing, and closing jumps straight to
        // offset 0.
        if (drawer == null || drawer.getVisibility() != VISIBLE) return;
        drawer.setVisibility(GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, 0f);
            listener.onDrawerClosed(drawer);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!isDrawer(child) && (isDrawerOpen(Gravity.LEFT) || isDrawerOpen(Gravity.RIGHT))) canvas.drawColor(scrimColor);
        return result;
    }

    public interface DrawerListener {

        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
