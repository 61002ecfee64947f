// Stands in for a page transformer of the ViewPagerTransforms library under its obfuscated name, as its use does not tell which one it is (rotate down: the page swings about its bottom centre).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class g_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        view.setRotation(-15f * position);
    }
}
