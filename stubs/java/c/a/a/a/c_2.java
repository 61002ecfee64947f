// Stands in for a page transformer of the ViewPagerTransforms library under its obfuscated name, as its use does not tell which one it is (background to foreground: the page grows from half size as it arrives).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class c_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        float scale = Math.max(0.5f, 1f - Math.abs(position));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
