// Stands in for ExpandableLayout: a frame that starts collapsed (gone); collapse() collapses it and
// expand() expands it.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public void expand() {
        setVisibility(VISIBLE);
    }
}
