/*
 * Reacts to the result of the splash screen's permission request. Once permission is granted, home
 * opens after a 1000 ms delay. If it is denied, the library's default handling runs and the splash
 * finishes.
 */
package dravofen.com.online.mp3player;

import android.content.Context;
import android.os.Handler;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

class SplashPermissionListener extends PermissionHandler {

    final ActivitySplash splash;

    SplashPermissionListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onGranted() {
        // new Handler() binds to the calling thread's Looper, so onGranted must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new SplashHomeStarter(this),
                1000);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        splash.finish();
    }
}
