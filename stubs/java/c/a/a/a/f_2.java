// Stands in for a page transformer of the ViewPagerTransforms library under its obfuscated name, as its use does not tell which one it is (fade: the page fades as it leaves).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class f_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
