package dravofen.com.online.mp3player;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sekhontech.ituneon.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import dravofen.com.online.mp3player.playback.PlaybackState;
import dravofen.com.online.mp3player.services.ServicePlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {

    /** Genre 1 (Blue Hour): its tracks are albums 1 and 5, its stations 101 and 105. */
    static final String[] BLUE_HOUR = {"Night Train", "Paper Boats", "Slow Tide", "Lantern Song", "Idle Motor", "Attic Keys", "Rain Study", "Soft Pedal"};

    @After
    public void shuffleOff() {
        // The app keeps shuffle in a static field, which outlives the test in this JVM.
        PlaybackState.shuffle = false;
    }

    static Activity_Genre_Details genre() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Genre_Details.class).putExtra("genre_id", "1").putExtra("title", "Blue Hour");
        return Robolectric.buildActivity(Activity_Genre_Details.class, intent).setup().get();
    }

    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        assertTrue(Host.idleUntil(() -> list.getChildCount() > position, 5000));
        list.getChildAt(position).performClick();
    }

    /** The player panel's view (the lists above it show rows with the same ids). */
    static <T extends View> T view(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(R.id.sliding_layout)).getChildAt(1).findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) view(activity, id)).getDrawable()).getCreatedFromResId();
    }

    static PanelState panel(Activity activity) {
        return ((SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout)).getPanelState();
    }

    static String playing(ServicePlayer service) {
        return service.getTracks().get(service.getCurrentIndex()).getTitle();
    }

    /** Waits until the service plays the title and both players of the panel show it playing. */
    static void awaitPlaying(Activity activity, ServicePlayer service, String title) throws InterruptedException {
        boolean ok = Host.idleUntil(() -> service.isPlaying() && playing(service).equals(title)
                && text(activity, R.id.tvMiniTitle).equals(title) && text(activity, R.id.tvTitle).equals(title)
                && icon(activity, R.id.btnMiniPlayPause) == R.drawable.ic_stop_no_circle && icon(activity, R.id.btnPlay) == R.drawable.ic_stop, 5000);
        assertTrue(title + " not shown playing: " + service.isPlaying() + " " + (service.getTracks() == null ? null : playing(service)) + " " + text(activity, R.id.tvMiniTitle) + " " + text(activity, R.id.tvTitle) + " " + icon(activity, R.id.btnMiniPlayPause) + " " + icon(activity, R.id.btnPlay), ok);
    }

    static void click(Activity activity, int id) {
        view(activity, id).performClick();
    }

    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Works the controls of a panel playing the first of the titles: play/pause on both players, next and previous
     * (wrapping at both ends), the times, a seek by the user (and none from code), expand and collapse.
     */
    static void workControls(Activity activity, ServicePlayer service, String... titles) throws InterruptedException {
        String first = titles[0], last = titles[titles.length - 1];
        awaitPlaying(activity, service, first);
        assertEquals(PanelState.COLLAPSED, panel(activity));
        assertEquals("00:02", text(activity, R.id.tvTotalTime));
        runFor(1000);
        assertEquals("00:01", text(activity, R.id.tvElapsedTime));

        click(activity, R.id.btnMiniPlayPause);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play_no_circle, icon(activity, R.id.btnMiniPlayPause));
        assertEquals(R.drawable.ic_play, icon(activity, R.id.btnPlay));
        click(activity, R.id.btnPlay);
        awaitPlaying(activity, service, first);

        SeekBar seek = view(activity, R.id.seekTrack);
        seek.setProgress(100);
        runFor(100);
        assertTrue(service.getPosition() >= 1000);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 1500, true);
        assertEquals(1500, service.getPosition());
        runFor(300);
        System.out.println("DBG " + service.isPlaying() + " " + playing(service) + " " + service.getPosition() + " " + text(activity, R.id.tvElapsedTime));
        assertEquals(1800, service.getPosition(), 100);

        click(activity, R.id.btnMiniNext);
        awaitPlaying(activity, service, titles[1]);
        click(activity, R.id.btnPrev);
        awaitPlaying(activity, service, first);
        click(activity, R.id.btnMiniPrev);
        awaitPlaying(activity, service, last);
        click(activity, R.id.btnNext);
        awaitPlaying(activity, service, first);

        click(activity, R.id.miniPlayback);
        assertEquals(PanelState.EXPANDED, panel(activity));
        click(activity, R.id.btnBack);
        assertEquals(PanelState.COLLAPSED, panel(activity));
    }

    @Test
    public void genreRowsPlayTheirListAndThePanelShowsIt() throws Exception {
        Activity_Genre_Details genre = genre();
        assertEquals(PanelState.HIDDEN, panel(genre));
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 2);
        awaitPlaying(genre, genre.playerService, "Slow Tide");
        assertEquals(PanelState.COLLAPSED, panel(genre));
        assertEquals("Mira Solenne", text(genre, R.id.tvMiniArtist));
        assertEquals(8, genre.playerService.getTracks().size());

        tapRow(genre.findViewById(R.id.recycler_view_stations), 1);
        awaitPlaying(genre, genre.playerService, "Piano at Night");
        assertEquals("Tobias Fenwick", text(genre, R.id.tvArtist));
        assertEquals(2, genre.playerService.getTracks().size());
    }

    @Test
    public void genrePanelControls() throws Exception {
        Activity_Genre_Details genre = genre();
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 0);
        workControls(genre, genre.playerService, BLUE_HOUR);
    }
}
