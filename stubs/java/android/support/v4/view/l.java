// Stands in for the support library's MotionEventCompat under its obfuscated name.
package android.support.v4.view;

import android.view.MotionEvent;

public class l {

    public static int b(MotionEvent event) {
        return event.getActionMasked();
    }
}
