/*
 * Robolectric tests of the account flows: logging in and registering through their screens, the
 * forgot-password popup, and the home drawer's login, profile, playlist and logout. Accounts are
 * created through api(), which posts straight to the backend, each under a fresh email, so tests
 * sharing one backend never collide. Screens are driven by typing and clicking by view id, and
 * asynchronous answers are awaited with Host.idleUntil against a 5-second limit. ApiServer.failing
 * names an action whose next replies come back as errors, to check that each screen recovers.
 */
package dravofen.com.online.mp3player;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Posts a form to the app's backend (through the proxy Host sets) and returns its JSON answer. */
    static String api(String... keysAndValues) throws Exception {
        // Arguments pair up as key, value, key, value, so the count must be even; only values are
        // URL-encoded, for example ("login", "true", "username", "a@b") gives
        // login=true&username=a%40b.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://lookup-api.example/itune/api/api.php").openConnection();
        // Enabling output makes the connection send the form as a POST body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The nanosecond clock makes each address unique within a run, so register never meets an
     * already-registered email.
     */
    static String newEmail() {
        return "user" + System.nanoTime() + "@mail.example";
    }

    static User register(String email) throws Exception {
        // Registers with password "secret", the one logIn types, and reads the answer's JSON as a
        // User.
        return new Gson().fromJson(api("register", "true", "fname", "Ada", "lname", "Lovelace", "email", email, "pass", "secret"), User.class);
    }

    /** Logs the account in through the login screen, as the drawer's Login does. */
    static Login_Screen logIn(String email) throws Exception {
        Login_Screen screen = Robolectric.buildActivity(Login_Screen.class).setup().get();
        type(screen, R.id.Edtxt_Email, email);
        type(screen, R.id.Edtxt_password, "secret");
        click(screen, R.id.Btn_login);
        // Returns only after the screen's loader has appeared and then gone, so the login answer
        // has been handled.
        awaitLoaded(screen);
        return screen;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Whether the view or one inside it shows the text (e.g. a Snackbar). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void awaitLoaded(Activity activity) throws InterruptedException {
        View loader = activity.findViewById(R.id.Frame_loader);
        // The loader must show as soon as the click returns; if it does not, the request never
        // started and the wait would prove nothing.
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(Host.idleUntil(() -> loader.getVisibility() == View.GONE, 5000));
    }

    /** Waits until the tag's log tells of the count of error replies (HTTP 500) taken down the failure path. */
    static void awaitErrorReplies(String tag, long count) throws InterruptedException {
        // Waits for exactly count matching log lines, so an extra error reply fails the wait
        // instead of passing it.
        assertTrue(tag, Host.idleUntil(() -> ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains("HTTP 500")).count() == count, 5000));
    }

    @Test
    public void logInStoresUserAndFlagAndReturns() throws Exception {
        String email = newEmail();
        register(email);
        // Spaces around the email check that the screen trims it, since the stored user's email
        // must equal the bare address.
        Login_Screen screen = logIn(" " + email + " ");

        assertTrue(shows(screen.getWindow().getDecorView(), "Login Succesfully"));
        assertEquals("true", SettingsStore.getInstance(screen).getLoginStatus());
        User user = UserSession.getInstance(screen).getUser(screen);
        assertEquals(email, user.getEmail());
        assertEquals("Ada", user.getFirstName());
        assertEquals("Lovelace", user.getLastName());
        // The screen stays open at first and is finishing by the time 400 ms have passed, so it
        // closes after a delay rather than at once.
        assertFalse(screen.isFinishing());
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logInChecksEmptyFieldsMalformedEmailAndWrongPassword() throws Exception {
        String email = newEmail();
        register(email);
        Login_Screen screen = Robolectric.buildActivity(Login_Screen.class).setup().get();
        EditText emailField = screen.findViewById(R.id.Edtxt_Email);

        // With both fields empty the email check comes first; filling only the email then reaches
        // the password check.
        click(screen, R.id.Btn_login);
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.Edtxt_Email, email);
        click(screen, R.id.Btn_login);
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.Edtxt_Email, "ada.mail.example");
        type(screen, R.id.Edtxt_password, "secret");
        click(screen, R.id.Btn_login);
        // A malformed address is reported on the field itself, and the loader staying hidden shows
        // no request was sent.
        assertEquals("invalid Email address", emailField.getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.Frame_loader).getVisibility());

        type(screen, R.id.Edtxt_Email, email);
        type(screen, R.id.Edtxt_password, "wrong");
        click(screen, R.id.Btn_login);
        awaitLoaded(screen);
        assertTrue(shows(screen.getWindow().getDecorView(), "Wrong email or password"));
        // An empty login flag means the failed attempt stored nothing.
        assertEquals("", SettingsStore.getInstance(screen).getLoginStatus());
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(screen.isFinishing());

        // A server error must still end the loading state and leave the user logged out.
        ApiServer.failing("login");
        click(screen, R.id.Btn_login);
        awaitLoaded(screen);
        assertEquals("", SettingsStore.getInstance(screen).getLoginStatus());
    }

    @Test
    public void registerCreatesAccountAndLogsIn() throws Exception {
        String email = newEmail();
        Login_Screen login = Robolectric.buildActivity(Login_Screen.class).setup().get();
        click(login, R.id.Tv_Create_account);
        // The create-account link closes the login screen, and its started intent is used to open
        // the register screen as the app would.
        assertTrue(login.isFinishing());
        Register_Screen screen = Robolectric.buildActivity(Register_Screen.class, shadowOf(login).getNextStartedActivity()).setup().get();

        type(screen, R.id.Edtxt_firstname, "Grace");
        type(screen, R.id.Edtxt_lastname, "Hopper");
        type(screen, R.id.Edtxt_Email, email);
        type(screen, R.id.Edtxt_password, "cobol");
        // The register layout reuses the Btn_login id for its submit button.
        click(screen, R.id.Btn_login);
        awaitLoaded(screen);

        assertEquals("Register Succesfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("true", SettingsStore.getInstance(screen).getLoginStatus());
        User user = UserSession.getInstance(screen).getUser(screen);
        assertEquals(email, user.getEmail());
        assertEquals("Grace", user.getFirstName());
        // Logging in directly with the new password proves the backend holds the account under the
        // id the app stored.
        String answer = api("login", "true", "username", email, "pass", "cobol");
        assertTrue(answer, answer.contains("\"status\":\"1\"") && answer.contains("\"id\":\"" + user.getUserId() + "\""));
    }

    @Test
    public void registerChecksEachEmptyFieldMalformedEmailAndTakenEmail() throws Exception {
        String email = newEmail();
        register(email);
        Register_Screen screen = Robolectric.buildActivity(Register_Screen.class).setup().get();

        // Fields are checked for emptiness in order, first name, last name, email, password,
        // before the email's format.
        click(screen, R.id.Btn_login);
        assertEquals("Enter First Name", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.Edtxt_firstname, "Grace");
        click(screen, R.id.Btn_login);
        assertEquals("Enter Last Name", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.Edtxt_lastname, "Hopper");
        click(screen, R.id.Btn_login);
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());
        // "grace@" passes the emptiness check and is rejected only once the password is also
        // filled, so the format is checked last.
        type(screen, R.id.Edtxt_Email, "grace@");
        click(screen, R.id.Btn_login);
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.Edtxt_password, "cobol");
        click(screen, R.id.Btn_login);
        assertEquals("invalid Email address", ((EditText) screen.findViewById(R.id.Edtxt_Email)).getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.Frame_loader).getVisibility());

        type(screen, R.id.Edtxt_Email, email);
        click(screen, R.id.Btn_login);
        awaitLoaded(screen);
        // A taken email keeps the screen open and stores no login.
        assertTrue(shows(screen.getWindow().getDecorView(), "This email is already registered"));
        assertFalse(screen.isFinishing());
        assertEquals("", SettingsStore.getInstance(screen).getLoginStatus());

        ApiServer.failing("register");
        type(screen, R.id.Edtxt_Email, newEmail());
        click(screen, R.id.Btn_login);
        awaitLoaded(screen);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgotPasswordPopupSendsTheEmailAndShowsTheAnswer() throws Exception {
        String email = newEmail();
        register(email);
        Login_Screen screen = Robolectric.buildActivity(Login_Screen.class).setup().get();

        click(screen, R.id.Tv_forgot_pass);
        // The same window object is checked again later, so reopening must reuse it while its
        // content view may be new.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        EditText field = content.findViewById(R.id.Edt_txt_add_email);
        field.setText("ada@");
        content.findViewById(R.id.Btn_Submit).performClick();
        assertEquals("invalid Email address", field.getError().toString());
        // An invalid address keeps the popup open with the error on the field.
        assertTrue(popup.isShowing());

        field.setText(email);
        content.findViewById(R.id.Btn_Submit).performClick();
        // A valid address closes the popup at once, before the answer arrives as a toast.
        assertFalse(popup.isShowing());
        assertTrue(Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("A password reset link has been sent to " + email, ShadowToast.getTextOfLatestToast());

        click(screen, R.id.Tv_forgot_pass);
        assertTrue(popup.isShowing());
        content = popup.getContentView();
        ((EditText) content.findViewById(R.id.Edt_txt_add_email)).setText("nobody" + email);
        content.findViewById(R.id.Btn_Submit).performClick();
        // Waiting for the second toast ensures the latest toast is the new answer, not the first
        // one.
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() == 2, 5000));
        assertEquals("No account found for nobody" + email, ShadowToast.getTextOfLatestToast());

        ApiServer.failing("forgetpass");
        click(screen, R.id.Tv_forgot_pass);
        content = popup.getContentView();
        ((EditText) content.findViewById(R.id.Edt_txt_add_email)).setText(email);
        content.findViewById(R.id.Btn_Submit).performClick();
        awaitErrorReplies("API_ForgotPass", 1);
        // The error reply adds no toast, so the count stays at the two from the earlier answers.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void drawerLogsInThroughLoginScreenShowsTheUserAndLogsOut() throws Exception {
        String email = newEmail();
        // The playlist is created before the app runs, so the playlist screen has a known entry to
        // show after login.
        api("createplaylist", "true", "pname", "Road trip", "uid", register(email).getUserId());
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome home = controller.get();
        TextView loginLogout = home.findViewById(R.id.textView_login_logout);
        View accountItems = home.findViewById(R.id.linear_visible_after_login);
        assertEquals("Login", loginLogout.getText().toString());
        assertEquals(View.GONE, accountItems.getVisibility());

        click(home, R.id.linear_logout);
        // While logged out, the logout row opens the login screen instead of logging out.
        assertEquals(Login_Screen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        logIn(email);
        // Pausing and resuming makes home pick up the login made on another screen.
        controller.pause().resume();
        assertEquals("Logout", loginLogout.getText().toString());
        assertEquals(View.VISIBLE, accountItems.getVisibility());
        click(home, R.id.User_Profile);
        View popup = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Ada Lovelace", ((TextView) popup.findViewById(R.id.popup_username)).getText().toString());
        assertEquals(email, ((TextView) popup.findViewById(R.id.popup_user_email)).getText().toString());
        ImageView picture = popup.findViewById(R.id.popup_img);
        // The profile picture loads asynchronously, so the test waits for a real bitmap.
        assertTrue(Host.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap() != null, 5000));
        shadowOf(home.getApplication()).getLatestPopupWindow().dismiss();
        click(home, R.id.linear_myplaylist_click);
        assertTrue(Host.idleUntil(() -> shows(home.findViewById(R.id.main_container_wrapper), "Road trip"), 5000));

        click(home, R.id.linear_logout);
        assertEquals("", SettingsStore.getInstance(home).getLoginStatus());
        assertEquals("Login", loginLogout.getText().toString());
        assertEquals(View.GONE, accountItems.getVisibility());
        // Logging out starts no screen, unlike the same row's logged-out behaviour.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home, R.id.User_Profile);
        View emptied = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        // After logout the profile popup no longer shows the user's name or email.
        assertFalse(shows(emptied, "Ada Lovelace") || shows(emptied, email));
    }
}
