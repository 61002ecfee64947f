// Stands in for the support library's SwipeRefreshLayout: a pull down at the top of its content asks for a refresh.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

    OnRefreshListener listener;
    final ProgressBar spinner;
    float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        spinner.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) startY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || listener == null || spinner.getVisibility() == VISIBLE
                || e.getY() - startY < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child.canScrollVertically(-1)) return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the release point counts and nothing follows the finger during the pull, unlike the
        // library's indicator, which tracks the drag before the spinner appears.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && listener != null && spinner.getVisibility() != VISIBLE
                && e.getY() - startY > 64 * getResources().getDisplayMetrics().density) {
            setRefreshing(true);
            listener.onRefresh();
        }
        return true;
    }

    public interface OnRefreshListener {

        void onRefresh();
    }
}
