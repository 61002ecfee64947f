/*
 * Saves the User as JSON under the key user and reads it back through Gson. It shares its
 * preferences file with SettingsStore, whose clear removes the saved user.
 */
package dravofen.com.online.mp3player.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dravofen.com.online.mp3player.models.User;

// The app's user session: the logged-in user kept as Gson JSON in the settings store's preferences.
public class UserSession {

    private final SharedPreferences preferences;

    private UserSession(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static UserSession getInstance(Context context) {
        return new UserSession(context);
    }

    public User getUser(Context context) {
        // With nothing saved, the default {} parses to a User whose fields are all null, not to
        // null itself.
        return new Gson().fromJson(preferences.getString("user", "{}"), User.class);
    }

    public void saveUser(Context context, User user) {
        // apply saves in the background, but a getUser right after already sees the new JSON in
        // memory.
        preferences.edit().putString("user", new Gson().toJson(user)).apply();
    }
}
