// Stands in for ExoPlayer's Util under its obfuscated name: getUserAgent.
package c.f.a.a.k;

import android.content.Context;
import android.os.Build;

public class C {

    public static String a(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
