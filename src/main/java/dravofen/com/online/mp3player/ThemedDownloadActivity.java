/*
 * Base activity that applies the theme and locale stored in default shared preferences during
 * onCreate. While resumed, it shows a toast for each local download-complete broadcast.
 */
package dravofen.com.online.mp3player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.sekhontech.ituneon.R;

import java.util.Locale;

/**
 * Applies the saved theme and language and shows a toast when a download finishes.
 */
public class ThemedDownloadActivity extends AppCompatActivity {

    DownloadCompleteReceiver downloadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The theme preference is stored as a string. "1" picks the orange theme, while "0" and
        // any other number pick the purple one. A non-numeric value makes Integer.valueOf throw.
        int currentTheme = Integer.valueOf(sharedPreferences.getString("themes", "0"));

        switch (currentTheme) {
            case 0:
                setTheme(R.style.PurpeTheme);
                break;

            case 1:
                setTheme(R.style.OrangeTheme);
                break;

            default:
                setTheme(R.style.PurpeTheme);
        }

        // The language code, "en" by default, becomes both the default Locale and the base
        // context's configuration, so string resources load in that language.
        String lang = sharedPreferences.getString("language", "en");
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        downloadReceiver = new DownloadCompleteReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means toasts appear only while this
        // activity is in the foreground. LocalBroadcastManager delivers only broadcasts sent
        // within this app's process.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.musicapp.download_complted");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }


    /**
     * This inner, non-static class can call the enclosing activity's getString and getBaseContext.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getBaseContext(), getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
        }
    }


}
