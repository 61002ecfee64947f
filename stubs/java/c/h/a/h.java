// Stands in for DialogPlusBuilder under its obfuscated name: content, its background and its height.
package c.h.a;

import android.content.Context;

public class h {

    final Context context;
    F holder;
    int backgroundResource;
    int expandedHeight;

    h(Context context) {
        this.context = context;
    }

    public void a(F holder) {
        this.holder = holder;
    }

    public void a(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void a(boolean expanded, int expandedHeight) {
        this.expandedHeight = expandedHeight;
    }

    public g_2 a() {
        return new g_2(this);
    }
}
