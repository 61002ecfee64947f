/*
 * Wraps the private SharedPreferences file named settings. getLoginStatus reads the login_status
 * string, which is empty when it was never set, setLoginStatus writes it, and clear erases the
 * whole file.
 */
package dravofen.com.online.mp3player.settings;

import android.content.Context;
import android.content.SharedPreferences;

// The app's settings store: the login flag in SharedPreferences.
public class SettingsStore {

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, but getSharedPreferences returns the same shared file, so
     * all instances see each other's writes.
     */
    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public String getLoginStatus() {
        return preferences.getString("login_status", "");
    }

    public void setLoginStatus(String status) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString("login_status", status).apply();
    }

    /**
     * Also deletes the user that UserSession saved, since both use this file.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
