// Stands in for the support library's LinearLayoutManager: lays a RecyclerView's items in one row or column.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items are never laid out in reverse as the library would.
        this.orientation = orientation;
    }

    public int findLastVisibleItemPosition() {
        for (int k = view == null ? -1 : view.getChildCount() - 1; k >= 0; k--) {
            View child = view.getChildAt(k);
            boolean shown = view.vertical()
                    ? child.getBottom() > view.getScrollY() && child.getTop() < view.getScrollY() + view.getHeight()
                    : child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth();
            if (shown) return k;
        }
        return -1;
    }
}
