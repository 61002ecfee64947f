// Stands in for a page transformer of the pager transforms library under its obfuscated name (background to foreground: the page grows from half size as it arrives).
package c.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class c_2 implements ViewPager.g_2 {

    @Override
    public void a(View view, float position) {
        float scale = Math.max(0.5f, 1f - Math.abs(position));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
