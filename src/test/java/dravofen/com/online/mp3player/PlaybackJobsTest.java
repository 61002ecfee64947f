/*
 * Robolectric tests that start playback from the genre, track list and home screens and check the
 * bound ServicePlayer against the sliding player panel, the queue and lyrics dialogs, and the
 * share and download intents. Helpers look up views inside the panel, wait through Host.idleUntil
 * with a 5000 limit, and move the shadow main looper's clock on in 10 ms steps so progress updates
 * and track ends run as they would on a device. The two shared flows, workControls and workQueue,
 * run once per screen with that screen's titles. Tests that need a set duration or buffering
 * register ShadowMediaPlayer media info for a URL before the tap that plays it. Shuffle lives in a
 * static field, so it is cleared after every test.
 */
package dravofen.com.online.mp3player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.playback.PlaybackState;
import dravofen.com.online.mp3player.services.DownloadService;
import dravofen.com.online.mp3player.services.ServicePlayer;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric gives each test a new application and activities, but static fields such as
 * PlaybackState.shuffle are shared across tests in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {

    /**
     * JUnit runs this after every test, including failed ones, so a test that leaves shuffle on
     * cannot change the next test's track order.
     */
    @After
    public void shuffleOff() {
        // The app keeps shuffle in a static field, which outlives the test in this JVM.
        PlaybackState.shuffle = false;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its lists and
     * player binding begin before this returns; genre "1" supplies the eight tracks and the
     * stations the tests tap.
     */
    static Activity_Genre_Details genre() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Genre_Details.class).putExtra("genre_id", "1").putExtra("title", "Blue Hour");
        return Robolectric.buildActivity(Activity_Genre_Details.class, intent).setup().get();
    }

    /**
     * Rows are bound after layout, so this waits for them. position is an index among attached
     * children, not an adapter position, so it reaches only rows on screen.
     */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        assertTrue(Host.idleUntil(() -> list.getChildCount() > position, 5000));
        list.getChildAt(position).performClick();
    }

    /** The player panel's view (the lists above it show rows with the same ids). */
    static <T extends View> T view(Activity activity, int id) {
        // In a SlidingUpPanelLayout the first child is the main content and the second is the
        // sliding panel, so searching from child 1 never returns a list row's tvTitle or tvArtist.
        return ((ViewGroup) activity.findViewById(R.id.sliding_layout)).getChildAt(1).findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static int icon(Activity activity, int id) {
        // Returns the drawable resource id the icon was loaded from, so tests compare it with
        // R.drawable ids to see which icon is showing.
        return shadowOf(((ImageView) view(activity, id)).getDrawable()).getCreatedFromResId();
    }

    static PanelState panel(Activity activity) {
        return ((SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout)).getPanelState();
    }

    static String playing(ServicePlayer service) {
        // Reads the title at the service's current index in its own list, which can differ from
        // the list on screen once the queue has been edited.
        return service.getTracks().get(service.getCurrentIndex()).getTitle();
    }

    /** Waits until the service plays the title and both players of the panel show it playing. */
    static void awaitPlaying(Activity activity, ServicePlayer service, String title) throws InterruptedException {
        // The player's broadcasts arrive before a user's next tap, whatever the panel showed at once.
        Host.frame();
        // All six conditions must hold at once. For example, a service that is already playing
        // while tvMiniTitle still shows the old title keeps this waiting. The stop icon is the
        // playing state of both buttons.
        assertTrue(title + " not shown playing", Host.idleUntil(() -> service.isPlaying() && playing(service).equals(title)
                && text(activity, R.id.tvMiniTitle).equals(title) && text(activity, R.id.tvTitle).equals(title)
                && icon(activity, R.id.btnMiniPlayPause) == R.drawable.ic_stop_no_circle && icon(activity, R.id.btnPlay) == R.drawable.ic_stop, 5000));
    }

    static void click(Activity activity, int id) {
        view(activity, id).performClick();
    }

    /** Lets the clock run on in steps, as time passes on a phone (one idleFor would run what is due at its end only). */
    static void runFor(long millis) {
        // One idleFor of 10 ms runs per step, so 1000 ms takes 100 steps. A length that is not a
        // multiple of 10 rounds up: 105 runs 11 steps, or 110 ms.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Works the controls of a panel playing the first of the titles: the times, play/pause on the mini player and on the
     * full one (which leaves the panel expanded), expand and collapse, a seek by the user (and none from code), next
     * and previous (wrapping at both ends).
     */
    static void workControls(Activity activity, ServicePlayer service, String first, String second, String last) throws InterruptedException {
        awaitPlaying(activity, service, first);
        assertEquals(PanelState.COLLAPSED, panel(activity));
        // After a second of clock the elapsed time reads 00:01 and the total 00:02, in two-digit
        // minutes:seconds.
        runFor(1000);
        assertEquals("00:01", text(activity, R.id.tvElapsedTime));
        assertEquals("00:02", text(activity, R.id.tvTotalTime));

        // The checks follow the click with no idling, so the mini button pauses the service and
        // swaps both icons within the click itself.
        click(activity, R.id.btnMiniPlayPause);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play_no_circle, icon(activity, R.id.btnMiniPlayPause));
        assertEquals(R.drawable.ic_play, icon(activity, R.id.btnPlay));
        click(activity, R.id.btnMiniPlayPause);
        awaitPlaying(activity, service, first);

        // Tapping the mini player area expands the panel. The full play button below is checked
        // only after 100 ms of clock.
        click(activity, R.id.miniPlayback);
        assertEquals(PanelState.EXPANDED, panel(activity));
        click(activity, R.id.btnPlay);
        runFor(100);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play, icon(activity, R.id.btnPlay));
        click(activity, R.id.btnPlay);
        awaitPlaying(activity, service, first);
        assertEquals(PanelState.EXPANDED, panel(activity));
        // btnBack collapses the panel that the mini player expanded.
        click(activity, R.id.btnBack);
        assertEquals(PanelState.COLLAPSED, panel(activity));

        SeekBar seek = view(activity, R.id.seekTrack);
        // setProgress from code reaches the listener with fromUser false. The position staying at
        // or above 1000 ms shows the player was not moved back to the bar's value.
        seek.setProgress(100);
        runFor(100);
        assertTrue(service.getPosition() >= 1000);
        // A user change is simulated by calling the listener with fromUser true. Its progress is
        // taken as milliseconds, so the player is at 1500 at once.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 1500, true);
        assertEquals(1500, service.getPosition());
        runFor(300);
        // The delta of 50 accepts any position from 1700 to 1800 after 300 ms of clock.
        assertEquals(1750, service.getPosition(), 50);

        // Next goes from the first title to the second, and previous returns to the first.
        // Previous from the first wraps to the last, and next from the last wraps back to the
        // first.
        click(activity, R.id.btnMiniNext);
        awaitPlaying(activity, service, second);
        click(activity, R.id.btnPrev);
        awaitPlaying(activity, service, first);
        click(activity, R.id.btnMiniPrev);
        awaitPlaying(activity, service, last);
        click(activity, R.id.btnNext);
        awaitPlaying(activity, service, first);
    }

    static View dialogContent() {
        // Takes the dialog most recently shown and fails unless it is still open. The view
        // returned is the root set as its content.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    static List<String> titles(RecyclerView list) {
        // A frame first, so adapter changes from the last action are laid out. Only attached rows
        // are read, so long lists give only their visible titles.
        Host.frame();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    static void touch(View view, int action, float x, float y) {
        // The down time is 0 and the event time is now. The coordinates are relative to the view
        // the event is dispatched to, which here is the queue list.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Picks the item of the latest popup menu, as the user does. */
    static void pick(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly instead of clicking through the menu UI. The
        // item must exist in the menu, or the listener receives null.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /**
     * Works the queue of a panel playing the first of at least four tracks: the list button shows the queue, a swipe
     * removes a row, a drag on its handle moves one (highlighted only while it moves), a tap plays one, and the row menu
     * plays, shares and downloads; with a row above it swiped away, the playing track plays on and the one after it follows.
     */
    static void workQueue(Activity activity, ServicePlayer service, String a, String b, String c, String d) throws InterruptedException {
        awaitPlaying(activity, service, a);
        click(activity, R.id.btnList);
        RecyclerView queue = (RecyclerView) dialogContent();
        // subList(0, 4) needs at least four attached rows. rows counts every attached row, which
        // is compared below with the service list.
        assertEquals(Arrays.asList(a, b, c, d), titles(queue).subList(0, 4));
        int rows = queue.getChildCount();

        // A swipe to the right on row 1 (b): the touch starts a third of the way in, moves 40 and
        // then 120 px, and lifts at the right edge.
        View row = queue.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = queue.getWidth() / 3f;
        touch(queue, MotionEvent.ACTION_DOWN, x, y);
        touch(queue, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(queue, MotionEvent.ACTION_MOVE, x + 120, y);
        touch(queue, MotionEvent.ACTION_UP, queue.getWidth() - 1, y);
        assertEquals(Arrays.asList(a, c, d), titles(queue).subList(0, 3));
        // The service list shrinks by one to match the rows shown less the swiped one, which
        // assumes every queue row was attached before the swipe.
        assertEquals(rows - 1, service.getTracks().size());

        // Row 2 now holds d. Its drag handle's left and top are relative to the handle's parent,
        // and these sums treat that parent as the row.
        View handle = queue.getChildAt(2).findViewById(R.id.btnDragDrop);
        x = handle.getLeft() + handle.getWidth() / 2f;
        // The drop point is 5 px below the top of row 1, so d is moved above c.
        float from = queue.getChildAt(2).getTop() + handle.getTop() + handle.getHeight() / 2f, to = queue.getChildAt(1).getTop() + 5;
        touch(queue, MotionEvent.ACTION_DOWN, x, from);
        touch(queue, MotionEvent.ACTION_MOVE, x, from - 20);
        touch(queue, MotionEvent.ACTION_MOVE, x, to);
        // While held mid-drag, the view at index 2 has a background other than a ColorDrawable.
        // After the drop, every row has a ColorDrawable again.
        assertFalse(queue.getChildAt(2).getBackground() instanceof ColorDrawable);
        touch(queue, MotionEvent.ACTION_UP, x, to);
        assertEquals(Arrays.asList(a, d, c), titles(queue).subList(0, 3));
        for (int i = 0; i < queue.getChildCount(); i++) {
            assertTrue(queue.getChildAt(i).getBackground() instanceof ColorDrawable);
        }

        // Tapping row 1 plays d. The menu's play item on row 2 then plays c.
        queue.getChildAt(1).performClick();
        awaitPlaying(activity, service, d);
        queue.getChildAt(2).findViewById(R.id.btnMenu).performClick();
        pick(R.id.item_play);
        awaitPlaying(activity, service, c);
        queue.getChildAt(0).findViewById(R.id.btnMenu).performClick();
        pick(R.id.item_share);
        assertEquals(a, shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        queue.getChildAt(0).findViewById(R.id.btnMenu).performClick();
        // The download item starts DownloadService with the row's Track in the "file" extra.
        // lastStartedService takes the newest intent and discards the older ones.
        pick(R.id.item_download);
        Intent download = lastStartedService(activity);
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(a, ((Track) download.getSerializableExtra("file")).getTitle());

        // Row 0 (a) sits above the playing c. Swiping it away must keep c playing at its new
        // index.
        row = queue.getChildAt(0);
        y = row.getTop() + row.getHeight() / 2f;
        x = queue.getWidth() / 3f;
        touch(queue, MotionEvent.ACTION_DOWN, x, y);
        touch(queue, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(queue, MotionEvent.ACTION_MOVE, x + 120, y);
        touch(queue, MotionEvent.ACTION_UP, queue.getWidth() - 1, y);
        List<String> left = titles(queue);
        assertEquals(Arrays.asList(d, c), left.subList(0, 2));
        awaitPlaying(activity, service, c);
        // After 4000 ms the track after c plays. This is index 2 of the remaining rows, or index 0
        // when only two remain: with left = [d, c], 2 % 2 = 0 gives d.
        runFor(4000);
        awaitPlaying(activity, service, left.get(2 % left.size()));
    }

    static Intent lastStartedService(Activity activity) {
        Intent last = null;
        // getNextStartedService removes each intent it returns, so the loop drains the queue and
        // keeps the newest. It returns null when nothing was started.
        for (Intent next; (next = shadowOf(activity).getNextStartedService()) != null; ) {
            last = next;
        }
        return last;
    }

    /** The intent the last started share sheet offers. */
    static Intent shared(Activity activity) {
        // getNextStartedActivity returns the oldest started activity not yet taken. The share
        // sheet is a chooser wrapping the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** Opens the lyrics of the panel's track; the text shown once the look-up is answered. */
    static String lyrics(Activity activity) throws InterruptedException {
        click(activity, R.id.btnLyrics);
        View content = dialogContent();
        View indicator = content.findViewById(R.id.wrapIndicator);
        // The indicator goes GONE once the look-up is answered, whether it found text or failed,
        // and only then is tvContent read.
        assertTrue(Host.idleUntil(() -> indicator.getVisibility() == View.GONE, 5000));
        return ((TextView) content.findViewById(R.id.tvContent)).getText().toString();
    }

    /**
     * The lyrics the test server returns for Night Train.
     */
    static final String NIGHT_TRAIN = "Lanterns on the water,\nthe night train calls my name.";

    @Test
    public void genreRowsPlayTheirListAndThePanelShowsIt() throws Exception {
        Activity_Genre_Details genre = genre();
        // The panel stays hidden until something has been played.
        assertEquals(PanelState.HIDDEN, panel(genre));
        // tone3.wav is given a 4000 ms duration and a 500 ms preparation delay, so the panel can
        // be checked in its loading state 100 ms after the tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://host.example/demo/app/tone3.wav"), new ShadowMediaPlayer.MediaInfo(4000, 500));
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 2);
        runFor(100);
        assertEquals("Loading…", text(genre, R.id.tvMiniTitle));
        assertEquals(View.INVISIBLE, view(genre, R.id.btnMiniPlayPause).getVisibility());
        assertFalse(genre.playerService.isPlaying());
        runFor(500);
        awaitPlaying(genre, genre.playerService, "Slow Tide");
        assertEquals(View.VISIBLE, view(genre, R.id.btnMiniPlayPause).getVisibility());
        assertEquals(PanelState.COLLAPSED, panel(genre));
        assertEquals("Mira Solenne", text(genre, R.id.tvMiniArtist));
        // The service takes the whole track list of the genre, eight tracks, and not just the
        // tapped row.
        assertEquals(8, genre.playerService.getTracks().size());

        tapRow(genre.findViewById(R.id.recycler_view_stations), 1);
        awaitPlaying(genre, genre.playerService, "Piano at Night");
        assertEquals("Tobias Fenwick", text(genre, R.id.tvArtist));
        // Tapping a station replaces the queue with the two stations.
        assertEquals(2, genre.playerService.getTracks().size());
    }

    @Test
    public void lyricsOfThePanelTrackAreLookedUpOrNotFound() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        tapRow(tab(home, "Tracks", R.id.lvTrack), 0);
        awaitPlaying(home, home.playerService, "Night Train");
        assertEquals(NIGHT_TRAIN, lyrics(home));

        ActivityTrack album = album();
        tapRow(album.findViewById(R.id.lvTrack), 0);
        awaitPlaying(album, album.servicePlayer, "Night Train");
        assertEquals(NIGHT_TRAIN, lyrics(album));

        Activity_Genre_Details genre = genre();
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 0);
        awaitPlaying(genre, genre.playerService, "Night Train");
        // The look-up goes through the proxy named by http.proxyPort. Port 0 asks the system for a
        // free port, and that socket is closed before the property points at it, so the connection
        // fails.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        }
        try {
            assertEquals("Lyrics not found", lyrics(genre));
        } finally {
            // The old port is restored in finally, so a failed assertion cannot leave later
            // look-ups broken. The next call shows the lyrics load again.
            System.setProperty("http.proxyPort", port);
        }
        assertEquals(NIGHT_TRAIN, lyrics(genre));

        // With lyrics.php set failing, all three screens show the not-found text.
        ApiServer.failing("lyrics.php");
        for (Activity screen : new Activity[]{home, album, genre}) {
            assertEquals("Lyrics not found", lyrics(screen));
        }
    }

    @Test
    public void closedGenreAndTrackListScreensUnbindThePlayer() {
        // Second instances are built from the intents of open screens and then destroyed. Only the
        // two screens still open stay bound, which shows that destroying one unbinds its
        // connection.
        Robolectric.buildActivity(Activity_Genre_Details.class, genre().getIntent()).setup().destroy();
        Robolectric.buildActivity(ActivityTrack.class, album().getIntent()).setup().destroy();
        // The two screens genre() and album() left open stay bound.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void sharingThePanelTrackOrARowTrackOffersTheShareSheet() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView tracks = tab(home, "Tracks", R.id.lvTrack);
        tapRow(tracks, 0);
        awaitPlaying(home, home.playerService, "Night Train");
        click(home, R.id.btnShare);
        assertEquals("Night Train", shared(home).getStringExtra(Intent.EXTRA_TEXT));
        // A row's menu shares that row's title, not the title of the track playing in the panel.
        tracks.getChildAt(1).findViewById(R.id.btnMenu).performClick();
        pick(R.id.item_share);
        assertEquals("Paper Boats", shared(home).getStringExtra(Intent.EXTRA_TEXT));

        ActivityTrack album = album();
        tapRow(album.findViewById(R.id.lvTrack), 0);
        awaitPlaying(album, album.servicePlayer, "Night Train");
        click(album, R.id.btnShare);
        // The track list screen's panel share sends the artist text, Mira Solenne, instead of the
        // title.
        assertEquals("Mira Solenne", shared(album).getStringExtra(Intent.EXTRA_TEXT));

        Activity_Genre_Details genre = genre();
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 0);
        awaitPlaying(genre, genre.playerService, "Night Train");
        click(genre, R.id.btnShare);
        Intent send = shared(genre);
        assertEquals("audio/*", send.getType());
        assertEquals("http://host.example/demo/app/tone1.wav", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void addToQueueFromARowMenuAppendsTheTrackToThePlayingList() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView tracks = tab(home, "Tracks", R.id.lvTrack);
        tapRow(tracks, 0);
        awaitPlaying(home, home.playerService, "Night Train");
        tracks.getChildAt(2).findViewById(R.id.btnMenu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // The home Tracks row menu shows neither download nor remove from playlist.
        assertFalse(menu.findItem(R.id.item_download).isVisible() || menu.findItem(R.id.item_remove_playlist).isVisible());
        pick(R.id.item_add_to_queue);
        // The queue held 10 tracks, so the added track goes to index 10 and the size becomes 11.
        // The queue dialog must attach all 11 rows for queue.get(10).
        assertEquals(11, home.playerService.getTracks().size());
        assertEquals("Slow Tide", home.playerService.getTracks().get(10).getTitle());
        click(home, R.id.btnList);
        List<String> queue = titles((RecyclerView) dialogContent());
        assertEquals(Arrays.asList("Night Train", "Slow Tide"), Arrays.asList(queue.get(0), queue.get(10)));
    }

    @Test
    public void repeatReplaysTheTrackAndWithoutItPlaybackMovesOnAndWrapsAtTheEnd() throws Exception {
        ActivityTrack album = album();
        ServicePlayer service = album.servicePlayer;
        // Row 3 is Lantern Song, the last of the album's four tracks.
        tapRow(album.findViewById(R.id.lvTrack), 3);
        awaitPlaying(album, service, "Lantern Song");
        click(album, R.id.btnRepeat);
        assertEquals(R.drawable.ic_repeat_gr, icon(album, R.id.btnRepeat));
        runFor(2100);
        awaitPlaying(album, service, "Lantern Song");
        // With repeat on, 2100 ms of clock runs past the track's end and the same track starts
        // again, so the position is back under 500 ms.
        assertTrue(service.getPosition() < 500);

        click(album, R.id.btnRepeat);
        assertEquals(R.drawable.ic_repeat, icon(album, R.id.btnRepeat));
        runFor(2100);
        // With repeat off, the end of the last track wraps to the first, Night Train, and the next
        // end moves on to Paper Boats.
        awaitPlaying(album, service, "Night Train");
        runFor(2100);
        awaitPlaying(album, service, "Paper Boats");
    }

    @Test
    public void shuffleStopsTheTimesAndSeekingAndPicksTracksOfTheListUntilItIsOff() throws Exception {
        ActivityTrack album = album();
        ServicePlayer service = album.servicePlayer;
        SeekBar seek = view(album, R.id.seekTrack);
        tapRow(album.findViewById(R.id.lvTrack), 0);
        awaitPlaying(album, service, "Night Train");
        click(album, R.id.btnShuffle);
        assertTrue(PlaybackState.shuffle);
        assertEquals(R.drawable.ic_shuffle_gr, icon(album, R.id.btnShuffle));
        for (int i = 0; i < 5; i++) {
            click(album, R.id.btnNext);
            // In shuffle the seek bar is disabled and both times stay 00:00, even after 500 ms of
            // playing.
            assertTrue(Host.idleUntil(() -> !seek.isEnabled() && service.isPlaying(), 5000));
            runFor(500);
            assertEquals("00:00", text(album, R.id.tvElapsedTime));
            assertEquals("00:00", text(album, R.id.tvTotalTime));
            awaitPlaying(album, service, service.getTracks().get(service.getCurrentIndex()).getTitle());
            // Every shuffled pick is an index of the four-track album list.
            assertTrue(service.getCurrentIndex() < 4);
        }
        click(album, R.id.btnShuffle);
        assertFalse(PlaybackState.shuffle);
        assertEquals(R.drawable.ic_shuffle, icon(album, R.id.btnShuffle));
        int index = service.getCurrentIndex();
        click(album, R.id.btnNext);
        // With shuffle off, next follows list order again: from index 3 it goes to (3 + 1) % 4 =
        // 0. Seeking and the elapsed time come back.
        awaitPlaying(album, service, album.loadedTracks.get((index + 1) % 4).getTitle());
        assertTrue(seek.isEnabled());
        runFor(1000);
        assertEquals("00:01", text(album, R.id.tvElapsedTime));
    }

    @Test
    public void genrePanelControls() throws Exception {
        Activity_Genre_Details genre = genre();
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 0);
        // Soft Pedal is the last of the genre's tracks, where previous wraps to.
        workControls(genre, genre.playerService, "Night Train", "Paper Boats", "Soft Pedal");
    }

    @Test
    public void genreQueue() throws Exception {
        Activity_Genre_Details genre = genre();
        tapRow(genre.findViewById(R.id.recycler_view_tracks), 0);
        workQueue(genre, genre.playerService, "Night Train", "Paper Boats", "Slow Tide", "Lantern Song");
    }

    static ActivityTrack album() {
        // Type 1 with id "1" opens the album whose four tracks the tests play.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTrack.class).putExtra("type", 1).putExtra("id", "1").putExtra("title", "Paper Lanterns");
        return Robolectric.buildActivity(ActivityTrack.class, intent).setup().get();
    }

    @Test
    public void trackListRowsAndItsPlayButtonPlayTheListAndThePanelShowsIt() throws Exception {
        ActivityTrack album = album();
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(3000, 0);
        // The host's player reports no buffering; a phone's reports how much of the stream has arrived.
        stream.scheduleEventAtOffset(100, (player, shadow) -> album.servicePlayer.onBufferingUpdate(player, 50));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://host.example/demo/app/tone2.wav"), stream);
        tapRow(album.findViewById(R.id.lvTrack), 1);
        awaitPlaying(album, album.servicePlayer, "Paper Boats");
        runFor(300);
        assertEquals(1500, ((SeekBar) view(album, R.id.seekTrack)).getSecondaryProgress());
        assertEquals(PanelState.COLLAPSED, panel(album));
        assertEquals("Mira Solenne", text(album, R.id.tvMiniArtist));
        assertEquals(4, album.servicePlayer.getTracks().size());

        // The screen's play button starts the list from its first track.
        album.findViewById(R.id.fab).performClick();
        awaitPlaying(album, album.servicePlayer, "Night Train");
    }

    @Test
    public void trackListPanelControls() throws Exception {
        ActivityTrack album = album();
        tapRow(album.findViewById(R.id.lvTrack), 0);
        workControls(album, album.servicePlayer, "Night Train", "Paper Boats", "Lantern Song");
    }

    @Test
    public void trackListQueue() throws Exception {
        ActivityTrack album = album();
        tapRow(album.findViewById(R.id.lvTrack), 0);
        workQueue(album, album.servicePlayer, "Night Train", "Paper Boats", "Slow Tide", "Lantern Song");
    }

    static View withText(View view, String text) {
        // Depth-first, in child order, it returns the first TextView whose text equals the one
        // given, or null when none does.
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

    /** The list of the home screen's tab, once the user has picked the tab. */
    static RecyclerView tab(ActivityHome home, String title, int list) throws InterruptedException {
        // Clicks the tab label and waits until the pager holds a view with the list's id.
        withText(home.findViewById(R.id.tabs), title).performClick();
        ViewGroup pager = home.findViewById(R.id.view_pager);
        assertTrue(Host.idleUntil(() -> pager.findViewById(list) != null, 5000));
        return pager.findViewById(list);
    }

    @Test
    public void homeTracksAndStationsTabsPlayTheirListAndThePanelShowsIt() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        assertEquals(PanelState.HIDDEN, panel(home));
        tapRow(tab(home, "Tracks", R.id.lvTrack), 1);
        awaitPlaying(home, home.playerService, "Paper Boats");
        assertEquals(PanelState.COLLAPSED, panel(home));
        assertEquals("Mira Solenne", text(home, R.id.tvMiniArtist));
        // The home screen's tvProfile shows the title that is playing.
        assertEquals("Paper Boats", ((TextView) home.findViewById(R.id.tvProfile)).getText().toString());

        tapRow(tab(home, "Stations", R.id.recycler_view), 0);
        awaitPlaying(home, home.playerService, "Blue Hour Radio");
        // Tapping a station replaces the queue with the six stations of the Stations tab.
        assertEquals(6, home.playerService.getTracks().size());
    }

    @Test
    public void favouritesRowsPlayTheirListAndTheHomePanelShowsIt() throws Exception {
        // Logs in and adds two tracks and one station as favourites through the API before the
        // home screen loads them.
        String uid = VideoJobsTest.logIn();
        AccountJobsTest.api("addtofavourite", "true", "action", "track", "uid", uid, "id", "2");
        AccountJobsTest.api("addtofavourite", "true", "action", "track", "uid", uid, "id", "5");
        AccountJobsTest.api("addtofavourite", "true", "action", "station", "uid", uid, "id", "102");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.linear_favorites_click).performClick();
        assertTrue(Host.idleUntil(() -> home.findViewById(R.id.viewpager123) != null, 5000));
        ViewGroup pages = home.findViewById(R.id.viewpager123);
        // The first favourites page has loaded once Cedar Smoke, the second favourite track, is
        // shown.
        assertTrue(Host.idleUntil(() -> pages.getChildCount() > 0 && withText(pages.getChildAt(0), "Cedar Smoke") != null, 5000));
        tapRow(pages.getChildAt(0).findViewById(R.id.recycler_view), 1);
        awaitPlaying(home, home.playerService, "Cedar Smoke");
        // Only the two favourite tracks make up the queue.
        assertEquals(2, home.playerService.getTracks().size());

        withText(home.findViewById(R.id.main_container_wrapper), "Stations").performClick();
        assertTrue(Host.idleUntil(() -> withText(pages, "Ember FM") != null, 5000));
        View stations = withText(pages, "Ember FM");
        // Walks up from the Ember FM label to the list that holds its row.
        while (!(stations instanceof RecyclerView)) {
            stations = (View) stations.getParent();
        }
        tapRow((RecyclerView) stations, 0);
        awaitPlaying(home, home.playerService, "Ember FM");
    }

    @Test
    public void homePanelControls() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        tapRow(tab(home, "Tracks", R.id.lvTrack), 0);
        // Static Bloom is the last of the home Tracks list, where previous wraps to.
        workControls(home, home.playerService, "Night Train", "Paper Boats", "Static Bloom");
    }

    @Test
    public void homeQueue() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        tapRow(tab(home, "Tracks", R.id.lvTrack), 0);
        // The home Tracks list starts with the same four titles as the other screens, so the same
        // queue flow applies.
        workQueue(home, home.playerService, "Night Train", "Paper Boats", "Slow Tide", "Lantern Song");
    }
}
