package dravofen.com.online.mp3player;

import android.content.Intent;

class SplashHomeStarter implements java.lang.Runnable {
    final SplashPermissionListener splash;

    SplashHomeStarter(SplashPermissionListener splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // Opens the home screen, then finishes the splash so back navigation cannot return to it.
        Intent intent = new Intent(splash.splash, ActivityHome.class);
        splash.splash.startActivity(intent);
        splash.splash.finish();
    }
}
