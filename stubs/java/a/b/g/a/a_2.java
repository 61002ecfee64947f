// Stands in for the support library's ContextCompat under its obfuscated name.
package a.b.g.a;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
