/*
 * Works like SplashHomeRunnable but reaches the splash activity through a
 * SplashPermissionListener. It opens home and finishes the splash.
 */
package dravofen.com.online.mp3player;

import android.content.Intent;

class SplashHomeStarter implements Runnable {
    final SplashPermissionListener listener;

    SplashHomeStarter(SplashPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.splash, ActivityHome.class);
        listener.splash.startActivity(intent);
        listener.splash.finish();
    }
}
