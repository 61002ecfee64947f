// Stands in for a page transformer of the ViewPagerTransforms library under its obfuscated name, as its use does not tell which one it is (flip: the page turns about its vertical axis, shown while facing the screen).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class h implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setRotationY(180f * position);
        view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
