// Stands in for a page transformer of the pager transforms library under its obfuscated name (fade: the page fades as it leaves).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class f_2 implements ViewPager.g_2 {

    @Override
    public void a(View view, float position) {
        view.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
