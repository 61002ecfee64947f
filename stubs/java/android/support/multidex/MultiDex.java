// Stands in for the support library's MultiDex; a single dex needs no install.
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
