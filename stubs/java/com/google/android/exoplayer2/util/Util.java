// Stands in for ExoPlayer's Util: getUserAgent.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public class Util {

    /**
     * The agent built here has no app version and no ExoPlayer library tag, both of which
     * ExoPlayer's agent carries.
     */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
