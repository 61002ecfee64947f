/*
 * Shows the preference screen defined by the settings XML resource.
 */
package dravofen.com.online.mp3player;

import android.os.Bundle;

import com.sekhontech.ituneon.R;

public class ActivitySettings extends AppCompatPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
