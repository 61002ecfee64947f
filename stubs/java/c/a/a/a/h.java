// Stands in for a page transformer of the pager transforms library under its obfuscated name (flip: the page turns about its vertical axis, shown while facing the screen).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class h implements ViewPager.g_2 {

    @Override
    public void a(View view, float position) {
        view.setRotationY(180f * position);
        view.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
