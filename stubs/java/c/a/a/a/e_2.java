// Stands in for a page transformer of the ViewPagerTransforms library under its obfuscated name, as its use does not tell which one it is (cube out: the page turns about its near edge out of the screen).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class e_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setRotationY(90f * position);
    }
}
