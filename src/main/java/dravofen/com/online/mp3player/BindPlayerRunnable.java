/*
 * Binds ServicePlayer through the home activity's serviceConnection, creating the service if
 * needed.
 */
package dravofen.com.online.mp3player;

import android.content.Context;
import android.content.Intent;

import dravofen.com.online.mp3player.services.ServicePlayer;

class BindPlayerRunnable implements Runnable {
    final ActivityHome home;

    BindPlayerRunnable(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void run() {
        Intent intent = new Intent(home, ServicePlayer.class);
        // Binding on the application context ties the connection to the application rather than to
        // the activity.
        home.getApplicationContext().bindService(intent, home.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
