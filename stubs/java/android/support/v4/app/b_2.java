// Stands in for the support library's ActivityCompat under its obfuscated name.
package android.support.v4.app;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
