/*
 * Opens the home activity from the splash screen and finishes the splash, so Back does not return
 * to it.
 */
package dravofen.com.online.mp3player;

import android.content.Intent;

class SplashHomeRunnable implements Runnable {

    final ActivitySplash splash;

    SplashHomeRunnable(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent i = new Intent(splash, ActivityHome.class);
        splash.startActivity(i);
        splash.finish();
    }
}
