/*
 * Checks the Settings screen opened from the home drawer and what the home screen does with the
 * choices made there, along with the theme colour rule and the About Us and Privacy Policy pages.
 * pick drives a list preference by tapping its row and then an entry of the dialog it opens. The
 * stored values are read back from the default SharedPreferences. Home is paused and stopped
 * before Settings opens and restarted after Settings finishes, so home's restart and resume path
 * is what applies the choices. withText finds views by their shown text for both taps and checks.
 */
package dravofen.com.online.mp3player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * ARGB values of colorPrimary: theme "1" resolves to ORANGE, and "7" to PURPLE.
     */
    static final int PURPLE = 0xFF6A1B9A, ORANGE = 0xFFEF6C00;

    /** Taps the settings row at the position, then the entry in the list it opens. */
    static void pick(ActivitySettings settings, int row, int entry) throws InterruptedException {
        ListView list = settings.findViewById(android.R.id.list);
        // getChildAt returns only rows that have been laid out, so the wait holds until the row at
        // that position exists. Its position is also passed as its id.
        assertTrue(Host.idleUntil(() -> list.getChildCount() > row, 5000));
        list.performItemClick(list.getChildAt(row), row, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog list is clicked only once the dialog window is attached, and pick returns
        // only after the dialog closes, so successive picks never overlap.
        assertTrue(Host.idleUntil(() -> dialog.getWindow().getDecorView().isAttachedToWindow(), 5000));
        dialog.getListView().performItemClick(null, entry, entry);
        assertTrue(Host.idleUntil(() -> !dialog.isShowing(), 5000));
    }

    /** The view, or one inside it, that shows the text; null if none does. */
    static View withText(View view, String text) {
        // A depth-first search in child order that checks the view itself before its children and
        // returns the first exact match. A view that is not a ViewGroup ends the loop at once.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int colorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        // The attribute is resolved through the activity's theme with references followed, so
        // value.data is the final colour and not a resource id.
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** Opens Settings from the home drawer, as the user does, and returns the settings screen. */
    static ActivitySettings openSettings(ActivityController<ActivityHome> home) {
        home.get().findViewById(R.id.linear_settings).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), intent.getComponent().getClassName());
        // Home is paused and stopped here, so home.restart().resume() later runs the same path as
        // returning from Settings.
        home.pause().stop();
        return Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
    }

    @Test
    public void settingsChosenAreAppliedBackOnHome() throws Exception {
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivitySettings settings = openSettings(home);

        // Theme: Orange; Language: English; Tab swipe effect: Effect 2, the fade.
        pick(settings, 0, 1);
        pick(settings, 1, 0);
        pick(settings, 2, 2);
        // Choices are stored as strings: themes entry 1 gives "1", language entry 0 gives "en",
        // and swipe entry 2 gives "2". The settings screen then shows "Orange" for the chosen
        // theme.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(settings).getString("themes", null));
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(settings).getString("language", null));
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(settings).getString("swipe_tab_effects", null));
        assertTrue(withText(settings.getWindow().getDecorView(), "Orange") != null);
        settings.finish();
        home.restart().resume();

        assertFalse(home.get().isFinishing());
        assertEquals(ORANGE, ((ColorDrawable) home.get().findViewById(R.id.toolbar).getBackground()).getColor());
        ViewPager pager = home.get().findViewById(R.id.view_pager);
        // The pager holds only the Tracks page at first. Tapping Albums adds a second page, after
        // which the first page must be fully transparent.
        assertTrue(Host.idleUntil(() -> pager.getChildCount() == 1, 5000));
        View tracksPage = pager.getChildAt(0);
        withText(home.get().findViewById(R.id.tabs), "Albums").performClick();
        assertTrue(Host.idleUntil(() -> pager.getChildCount() == 2, 5000));
        assertEquals(0f, tracksPage.getAlpha(), 0f); // faded out as the Albums page came in
    }

    @Test
    public void changedLanguageRestartsHomeInIt() throws Exception {
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivitySettings settings = openSettings(home);
        pick(settings, 1, 1);
        assertTrue(withText(settings.getWindow().getDecorView(), "Français") != null);
        settings.finish();
        home.restart().resume();

        // After a language change, the resumed home finishes and starts a new ActivityHome. The
        // screen built from that intent shows French labels, and the default locale is French.
        assertTrue(home.get().isFinishing());
        Intent restart = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), restart.getComponent().getClassName());
        assertEquals(Locale.FRENCH, Locale.getDefault());
        ActivityHome restarted = Robolectric.buildActivity(ActivityHome.class, restart).setup().get();
        assertTrue(withText(restarted.findViewById(R.id.tabs), "Titres") != null);
        assertEquals("Connexion", ((TextView) restarted.findViewById(R.id.textView_login_logout)).getText().toString());
    }

    @Test
    public void themeOneIsOrangeAndAnyOtherNumberPurple() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("themes", "1").commit();
        // Each screen is built after its preference commit, so the two screens resolve the two
        // stored theme values.
        assertEquals(ORANGE, colorPrimary(Robolectric.buildActivity(ActivityAboutUs.class).setup().get()));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("themes", "7").commit();
        assertEquals(PURPLE, colorPrimary(Robolectric.buildActivity(ActivityAboutUs.class).setup().get()));
    }

    @Test
    public void aboutUsShowsItsPageAndOpensItsLinks() {
        ActivityAboutUs about = Robolectric.buildActivity(ActivityAboutUs.class).setup().get();
        WebView page = about.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Online Music Player"));

        // A link followed inside the page is loaded in the same WebView. The three footer links
        // instead start ACTION_VIEW intents carrying their fixed URLs.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.app.example/more");
        assertEquals("http://www.app.example/more", shadowOf(page).getLastLoadedUrl());
        int[] links = {R.id.firstLink, R.id.secondLink, R.id.thirdLink};
        String[] urls = {"http://www.app.example/", "http://www.facebook.example/app", "http://www.twitter.example/app"};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void privacyPolicyShowsItsPage() {
        ActivityPrivacyPolicy privacy = Robolectric.buildActivity(ActivityPrivacyPolicy.class).setup().get();
        // The WebView is found as the first child of the content frame.
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Privacy Policy"));
        assertTrue(shadowOf(page).getWebViewClient() instanceof PrivacyPolicyWebClient);
    }
}
