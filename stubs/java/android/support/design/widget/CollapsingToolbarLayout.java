// Stands in for the design library's CollapsingToolbarLayout: a frame whose title goes to its toolbar child and
// stays there when the activity's own title is pushed to that toolbar as its action bar.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    CharSequence title;

    public void setTitle(CharSequence title) {
        this.title = title;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar && title != null && !title.equals(((Toolbar) getChildAt(i)).getTitle())) {
                ((Toolbar) getChildAt(i)).setTitle(title);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
