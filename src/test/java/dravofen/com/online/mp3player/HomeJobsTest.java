/*
 * Checks app start-up, the splash screen's permission request and delay, the home drawer's toggle
 * and items, the logged-in drawer header, and the order in which back closes the home screen's
 * layers. Timed steps advance the paused main looper by set amounts through idleFor, so delays are
 * pinned between two instants; steps that wait on server data use Host.idleUntil. started consumes
 * the next started intent, so successive calls see successive intents. Login tests register and
 * log in through AccountJobsTest before building ActivityHome.
 */
package dravofen.com.online.mp3player;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.sekhontech.ituneon.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import dravofen.com.online.mp3player.fragments.ArtistDetailFragment;
import dravofen.com.online.mp3player.fragments.FavouritesFragment;
import dravofen.com.online.mp3player.fragments.MyFollowingFragment;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.models.MyPlaylist;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Both storage permissions in the order the splash requests them, which assertArrayEquals
     * depends on.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static ActivitySplash launch() {
        // Resolves the manifest's launcher intent, so the test fails if the launcher activity is
        // not ActivitySplash.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActivitySplash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, the action when the intent has no component (as for a
        // permission request), otherwise the target class name.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    static void idleFor(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task falling
        // due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Object shownFragment(ActivityHome home) {
        // Uses the platform FragmentManager, so only fragments added through it are found.
        return home.getFragmentManager().findFragmentById(R.id.main_container_wrapper);
    }

    @Test
    public void startUpInitialisesImagesAndStoreAndFetchesTheSettings() throws Exception {
        MainApplication app = MainApplication.getInstance();
        assertEquals(RuntimeEnvironment.getApplication(), app);
        assertNotNull(Fresco.getImagePipeline());
        assertNotNull(app.getBoxStore().boxFor(Track.class));
        assertNotNull(app.getBoxStore().boxFor(MyPlaylist.class));
        // Waits for the first APP_SETTINGS log line, which must carry status 1 and ads_enabled 0.
        assertTrue(Host.idleUntil(() -> !ShadowLog.getLogsForTag("APP_SETTINGS").isEmpty(), 5000));
        String settings = ShadowLog.getLogsForTag("APP_SETTINGS").get(0).msg;
        assertTrue(settings, settings.contains("\"status\":\"1\"") && settings.contains("\"ads_enabled\":\"0\""));
    }

    @Test
    public void splashWithPermissionsGrantedOpensHomeAfterOneSecondWhoseSpinnerClosesItself() {
        // Granting both permissions first skips the request, so the splash goes straight to its
        // timer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivitySplash splash = launch();
        // Nothing is started at 900 ms and home is started at 1000 ms, pinning the delay to that
        // window, and the splash finishes as it starts home.
        idleFor(900);
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
        idleFor(100);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(ActivityHome.class, home).setup();
        // The latest dialog after home's setup is its spinner, still showing at 9000 ms and gone
        // by 10000 ms.
        Dialog spinner = ShadowDialog.getLatestDialog();
        idleFor(9000);
        assertTrue(spinner.isShowing());
        idleFor(1000);
        assertFalse(spinner.isShowing());
    }

    @Test
    public void splashAsksForThePermissionsAndClosesWhenOneIsRefused() {
        ActivitySplash splash = launch();
        // Without grants the splash starts the platform's permission request, carrying both
        // storage permissions.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(splash));
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertArrayEquals(STORAGE, request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // The answer grants the first permission and refuses the second; a single refusal finishes
        // the splash, and two seconds later nothing has been started.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, answer);
        assertTrue(splash.isFinishing());
        idleFor(2000);
        assertNull(started(splash));
    }

    /** The toolbar's navigation button, which the DrawerToggle answers. */
    static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Picks the ImageButton whose description matches the toolbar's navigation
            // description, which tells the navigation button apart from other image buttons.
            if (toolbar.getChildAt(i) instanceof ImageButton && toolbar.getNavigationContentDescription().equals(toolbar.getChildAt(i).getContentDescription())) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void drawerToggleOpensTheDrawerAndItsItemsOpenTheirScreens() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The description switches from the open text to the close text as the drawer opens.
        assertEquals(home.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        navigationButton(toolbar).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(home.getString(R.string.navigation_drawer_close), toolbar.getNavigationContentDescription());
        assertEquals(View.GONE, home.findViewById(R.id.linear_sleepTimer).getVisibility());

        int[] items = {R.id.linear_equalizer, R.id.linear_privacypolicy, R.id.linear_aboutUs, R.id.linear_settings};
        Class<?>[] screens = {ActivityEqualizer.class, ActivityPrivacyPolicy.class, ActivityAboutUs.class, ActivitySettings.class};
        // Each item closes the drawer as it starts its screen, so from the second item on the
        // drawer is reopened first.
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                navigationButton(toolbar).performClick();
            }
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        home.findViewById(R.id.linear_shareApp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an inner intent whose text is the store link built from this package
        // name.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loggedInDrawerShowsTheBlurredUserPictureAndOpensTheAccountScreens() throws Exception {
        String email = AccountJobsTest.newEmail();
        User user = AccountJobsTest.register(email);
        AccountJobsTest.logIn(email);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        SimpleDraweeView header = home.findViewById(R.id.navigation_header_bg);
        // The request is checked before it loads: its source is the user's profile picture and a
        // BlurPostprocessor is attached.
        ImageRequest request = header.getController().imageRequest;
        assertEquals(user.getProfilePic(), request.sourceUri.toString());
        assertTrue(request.postprocessor instanceof BlurPostprocessor);
        assertTrue(Host.idleUntil(() -> header.getDrawable() != null, 5000));
        home.findViewById(R.id.User_Profile).performClick();
        ImageView popupImage = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_img);
        assertTrue(Host.idleUntil(() -> popupImage.getDrawable() != null, 5000));

        ExpandableLayout section = home.findViewById(R.id.expandable_layout_1);
        // The after-login section starts expanded, and each tap on its header toggles it.
        assertTrue(section.isExpanded());
        home.findViewById(R.id.linear_visible_after_login).performClick();
        assertFalse(section.isExpanded());
        home.findViewById(R.id.linear_visible_after_login).performClick();
        assertTrue(section.isExpanded());

        home.findViewById(R.id.linear_myfollowing_click).performClick();
        assertTrue(Host.idleUntil(() -> shownFragment(home) instanceof MyFollowingFragment, 5000));
        home.findViewById(R.id.linear_favorites_click).performClick();
        assertTrue(Host.idleUntil(() -> shownFragment(home) instanceof FavouritesFragment, 5000));
        // Going from My Following to Favourites leaves one back-stack entry, not two; Home then
        // clears the stack and restores the Tracks title.
        assertEquals(1, home.getFragmentManager().getBackStackEntryCount());
        home.findViewById(R.id.linear_home_click).performClick();
        assertTrue(Host.idleUntil(() -> shownFragment(home) instanceof TabsFragment, 5000));
        assertEquals(0, home.getFragmentManager().getBackStackEntryCount());
        assertEquals("Tracks", home.getActionBar().getTitle());
    }

    @Test
    public void backClosesTheDrawerThenThePlayerThenTheOpenedScreenThenLeaves() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView tracks = home.findViewById(R.id.lvTrack);
        // The first page shows ten tracks; tapping one starts playback with the player panel
        // collapsed.
        assertTrue(Host.idleUntil(() -> tracks.getChildCount() == 10, 5000));
        tracks.getChildAt(0).performClick();
        SlidingUpPanelLayout panel = home.findViewById(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        assertTrue(Host.idleUntil(() -> home.playerService.isPlaying(), 5000));
        // The first row of that tab's list opens ArtistDetailFragment, putting one entry on the
        // back stack.
        BrowseJobsTest.tab(home, 4, 11).getChildAt(0).performClick();
        assertTrue(Host.idleUntil(() -> shownFragment(home) instanceof ArtistDetailFragment, 5000));
        home.findViewById(R.id.miniPlayback).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        navigationButton(home.findViewById(R.id.toolbar)).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

        // Back handles one layer per press: the open drawer first, then the expanded player, then
        // the artist fragment, and only with all three gone does the activity finish.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        home.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        assertEquals(1, home.getFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        assertTrue(Host.idleUntil(() -> shownFragment(home) instanceof TabsFragment, 5000));
        assertEquals("Tracks", home.getActionBar().getTitle());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
