// Stands in for the support library's GridLayoutManager: lays a RecyclerView's items in rows of spanCount.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.span = spanCount;
    }
}
