package dravofen.com.online.mp3player;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.sekhontech.ituneon.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import dravofen.com.online.mp3player.fragments.FavouritesFragment;
import dravofen.com.online.mp3player.fragments.MyFollowingFragment;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.fragments.UserProfileFragment;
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

    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static ActivitySplash launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActivitySplash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Object shownFragment(ActivityHome home) {
        return home.getFragmentManager().findFragmentById(R.id.main_container_wrapper);
    }

    @Test
    public void startUpInitialisesImagesAndStoreAndFetchesTheSettings() throws Exception {
        MainApplication app = MainApplication.getInstance();
        assertEquals(RuntimeEnvironment.getApplication(), app);
        assertNotNull(Fresco.getImagePipeline());
        assertNotNull(app.getBoxStore().boxFor(Track.class));
        assertNotNull(app.getBoxStore().boxFor(MyPlaylist.class));
        assertTrue(Host.idleUntil(() -> !ShadowLog.getLogsForTag("APP_SETTINGS").isEmpty(), 5000));
        String settings = ShadowLog.getLogsForTag("APP_SETTINGS").get(0).msg;
        assertTrue(settings, settings.contains("\"status\":\"1\"") && settings.contains("\"ads_enabled\":\"0\""));
    }

    @Test
    public void splashWithPermissionsGrantedOpensHomeAfterOneSecond() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivitySplash splash = launch();
        idleFor(900);
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
        idleFor(100);
        assertEquals(ActivityHome.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForThePermissionsAndClosesWhenOneIsRefused() {
        ActivitySplash splash = launch();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(splash));
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertArrayEquals(STORAGE, request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, answer);
        assertTrue(splash.isFinishing());
        idleFor(2000);
        assertNull(started(splash));
    }
}
