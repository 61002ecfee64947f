// Stands in for the support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;

/**
 * Needs API 23 here; the support class does not.
 */
public class ContextCompat {

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
