/*
 * Shows the splash layout and asks for external storage read and write permissions;
 * SplashPermissionListener, given this activity, handles the outcome.
 */
package dravofen.com.online.mp3player;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nabinbhandari.android.permissions.Permissions;
import com.sekhontech.ituneon.R;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The two null arguments leave the rationale text and options at the library defaults.
        Permissions.check(this, permissions, null, null, new SplashPermissionListener(this));
    }
}
