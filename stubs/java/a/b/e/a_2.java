// Stands in for the support library's MultiDex (obfuscated name); a single dex needs no install.
package a.b.e;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }
}
