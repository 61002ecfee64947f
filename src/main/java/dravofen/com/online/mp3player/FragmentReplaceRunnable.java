/*
 * Replaces the fragment in the main container and puts the transaction on the back stack, so Back
 * restores the previous fragment.
 */
package dravofen.com.online.mp3player;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.sekhontech.ituneon.R;

class FragmentReplaceRunnable implements Runnable {
    final ActivityHome home;
    final Fragment fragment;

    FragmentReplaceRunnable(ActivityHome home, Fragment fragment) {
        this.home = home;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Run off the main thread, it posts itself through runOnUiThread and returns, because
        // fragment transactions must run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            home.runOnUiThread(this);
            return;
        }
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container_wrapper, fragment)
                .addToBackStack(null)
                .commit();
    }
}
