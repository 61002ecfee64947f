// Stands in for a page transformer of the ViewPagerTransforms library under its obfuscated name, as its use does not tell which one it is (accordion: the page folds from its far edge).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class b_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
