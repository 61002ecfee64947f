// Stands in for the support library's ActionBar (obfuscated name) over the framework's action bar.
package android.support.v7.app;

import android.app.ActionBar;

public class a_2 {

    final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    static a_2 of(ActionBar bar) {
        return bar == null ? null : new a_2(bar);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void e(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
