/*
 * Robolectric tests of the home screen's five tabs (tracks, stations, genres, albums, artists):
 * paging as lists scroll, pull-to-refresh, favourites shown for a logged-in user, recovery from
 * server errors and an unreachable server, swiping between tabs, and search filtering. Each test
 * gets a new home activity from the instance fields. Lists are checked by their laid-out children
 * and row titles, page loads by "LOAD NEXT PAGE" lines under the LOAD log tag, and error answers
 * by "code=500" lines, with Host.idleUntil bounding each wait at 5 seconds.
 */
package dravofen.com.online.mp3player;

import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Base address the expected thumbnail URLs start with.
     */
    static final String MEDIA = "http://host.example/demo/app/";

    final ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
    final ActivityHome home = controller.get();

    /** Picks the home screen's tab and returns its list once it shows that many rows. */
    static RecyclerView tab(ActivityHome home, int position, int rows) throws InterruptedException {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position).performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(position, pager.getCurrentItem());
        // instantiateItem returns the pager's fragment for that position; its view exists only
        // once the page has been created, hence the wait.
        assertTrue(Host.idleUntil(() -> ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView() != null, 5000));
        // The tracks page uses a different list id from the other four.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(position == 0 ? R.id.lvTrack : R.id.recycler_view);
        awaitRows(list, rows);
        return list;
    }

    static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        // Counts laid-out children, so rows that exist but are not laid out do not count.
        assertTrue(rows + " rows not shown, but " + titles(list), Host.idleUntil(() -> list.getChildCount() == rows, 5000));
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            // Rows without a title view, such as a footer, appear as null so positions still line
            // up.
            titles.add(title == null ? null : title.getText().toString());
        }
        return titles;
    }

    static int loadMoreRequests() {
        return (int) ShadowLog.getLogsForTag("LOAD").stream().filter(log -> log.msg.equals("LOAD NEXT PAGE")).count();
    }

    /** How many answers with HTTP 500 the callbacks logging under the tag have had. */
    static long errorAnswers(String tag) {
        // This matches "code=500" while AccountJobsTest matches "HTTP 500", because the two kinds
        // of callback log errors differently.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains("code=500")).count();
    }

    /** Drags the list from its top down by 100dp, as a finger pulls to refresh. */
    static void pullToRefresh(RecyclerView list) {
        View layout = (View) list.getParent();
        // Starts 10px from the top so the gesture begins with the list at its top; at density 1
        // the drag is 100px.
        float x = layout.getWidth() / 2f, y = 10, down = 100 * layout.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + down, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + down, 0));
    }

    void search(String query) {
        MenuItem item = shadowOf(home).getOptionsMenu().findItem(R.id.item_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }

    @Test
    public void tracksTabLoadsPagesAsTheListScrollsToItsEndUntilTheLastAndRefreshes() throws Exception {
        RecyclerView list = tab(home, 0, 10);
        assertEquals(List.of("Night Train", "Paper Boats", "Slow Tide", "Lantern Song", "Cedar Smoke", "Salt Road",
                "Wooden Bridge", "Kettle Morning", "Ferry Lights", "Static Bloom"), titles(list));
        // Each scroll to the end asks for one more page: 10 rows, then 20, then 25.
        list.scrollTo(0, Integer.MAX_VALUE);
        awaitRows(list, 20);
        assertEquals("Copper Sky", titles(list).get(12));
        list.scrollTo(0, Integer.MAX_VALUE);
        awaitRows(list, 25);
        assertEquals("Last Ferry Home", titles(list).get(24));
        list.scrollTo(0, Integer.MAX_VALUE);
        // The third page held only 5 rows, so the third scroll asks for nothing and the count
        // stays at 2.
        assertEquals(2, loadMoreRequests());

        // A refresh starts again from the first page, and the next scroll asks for the second.
        list.scrollTo(0, 0);
        pullToRefresh(list);
        awaitRows(list, 10);
        assertEquals("Night Train", titles(list).get(0));
        list.scrollTo(0, Integer.MAX_VALUE);
        awaitRows(list, 20);
        // The third request overall fetches the second page again, as the repeated "Copper Sky" at
        // row 12 shows.
        assertEquals(3, loadMoreRequests());
        assertEquals("Copper Sky", titles(list).get(12));
    }

    static boolean starred(RecyclerView list, int row) {
        // Compares the resource the star drawable was created from, which Robolectric records.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.btnFavorites)).getDrawable()).getCreatedFromResId()
                == android.R.drawable.btn_star_big_on;
    }

    @Test
    public void tracksAndStationsAskWithTheLoggedInUsersIdSoTheirFavouritesShowStarred() throws Exception {
        RecyclerView tracks = tab(home, 0, 10);
        RecyclerView stations = tab(home, 1, 6);
        String email = AccountJobsTest.newEmail();
        String uid = AccountJobsTest.register(email).getUserId();
        // Favourites are added directly on the backend: track 2 is row 1 and station 103 is row 2.
        AccountJobsTest.api("addtofavourite", "true", "action", "track", "uid", uid, "id", "2");
        AccountJobsTest.api("addtofavourite", "true", "action", "station", "uid", uid, "id", "103");
        assertFalse(starred(tracks, 1) || starred(stations, 2));

        AccountJobsTest.logIn(email);
        controller.pause().resume();
        // After login and resume both lists must reload with the user's id, starring only the
        // favourite rows.
        assertTrue(Host.idleUntil(() -> stations.getChildCount() == 6 && starred(stations, 2), 5000));
        assertFalse(starred(stations, 0));
        assertTrue(Host.idleUntil(() -> tracks.getChildCount() == 10 && starred(tracks, 1), 5000));
        assertFalse(starred(tracks, 0));
    }

    @Test
    public void tracksTabLeftEmptyByAnUnreachableServerLoadsOnPullToRefresh() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // The socket reserves a free port and is closed at once, so connections through a proxy on
        // that port fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        }
        ActivityHome offline = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView list = offline.findViewById(R.id.lvTrack);
        View loading = ((View) list.getParent().getParent()).findViewById(R.id.loadingView);
        try {
            assertTrue(Host.idleUntil(() -> loading.getVisibility() == View.GONE, 5000));
            assertEquals(0, list.getChildCount());
        } finally {
            // The real proxy is restored before the refresh, so the refresh can reach the server.
            System.setProperty("http.proxyPort", port);
        }
        pullToRefresh(list);
        awaitRows(list, 10);
    }

    @Test
    public void stationsTabListsTheStationsInOnePageAndRefreshReplacesThem() throws Exception {
        RecyclerView list = tab(home, 1, 6);
        assertEquals(List.of("Blue Hour Radio", "Ember FM", "Green Room Live", "Violet Waves", "Piano at Night", "Harbour Beats"), titles(list));
        list.scrollTo(0, Integer.MAX_VALUE);
        // The list does scroll, yet no page request follows, because stations come in one page.
        assertTrue(list.getScrollY() > 0);
        assertEquals(0, loadMoreRequests());

        View loading = ((View) list.getParent().getParent()).findViewById(R.id.loadingView);
        list.scrollTo(0, 0);
        pullToRefresh(list);
        // Refresh shows the loading view at once, and the same six stations come back.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(Host.idleUntil(() -> loading.getVisibility() == View.GONE, 5000));
        assertEquals(6, list.getChildCount());
    }

    @Test
    public void genresTabListsTheGenresAndARowOpensItsDetails() throws Exception {
        RecyclerView list = tab(home, 2, 4);
        assertEquals(List.of("Blue Hour", "Ember Beats", "Green Room", "Violet Static"), titles(list));
        // The list's parent is disabled, so the genres tab offers no pull-to-refresh.
        assertFalse(((View) list.getParent()).isEnabled());
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Genre_Details.class.getName(), intent.getComponent().getClassName());
        // The intent carries the genre's id and title and its full thumbnail URL.
        assertEquals("2", intent.getStringExtra("genre_id"));
        assertEquals("Ember Beats", intent.getStringExtra("title"));
        assertEquals(MEDIA + "orange.png", intent.getStringExtra("thumb"));
    }

    @Test
    public void albumsTabListsTheAlbumsARowOpensItsTrackListAndRefreshReplacesThem() throws Exception {
        RecyclerView list = tab(home, 3, 6);
        assertEquals(List.of("Paper Lanterns", "Salt and Cedar", "Night Ferry", "Copper Sky", "Quiet Engines", "Harbour Lights"), titles(list));
        assertEquals("Lumen Drift", ((TextView) list.getChildAt(2).findViewById(R.id.tvArtist)).getText().toString());
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTrack.class.getName(), intent.getComponent().getClassName());
        // Albums open the track screen with type 1 and the album's id.
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("Night Ferry", intent.getStringExtra("title"));
        assertEquals(MEDIA + "purple.png", intent.getStringExtra("thumb"));

        View loading = ((View) list.getParent().getParent()).findViewById(R.id.loadingView);
        pullToRefresh(list);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(Host.idleUntil(() -> loading.getVisibility() == View.GONE, 5000));
        awaitRows(list, 6);
    }

    @Test
    public void artistsTabWhoseFirstPageFitsTheScreenLoadsTheNextUntilTheLastAndRefreshes() throws Exception {
        RecyclerView list = tab(home, 4, 11);
        assertEquals("Mira Solenne", titles(list).get(0));
        // Eleven rows at once means the first page fits the screen and the second page loads
        // without any scroll.
        assertTrue(Host.idleUntil(() -> "Wren Calloway".equals(titles(list).get(10)), 5000));
        assertEquals(0, list.getScrollY());
        list.scrollTo(0, Integer.MAX_VALUE);
        // The one request is the automatic one; scrolling after the last page asks for no more.
        assertEquals(1, loadMoreRequests());

        list.scrollTo(0, 0);
        pullToRefresh(list);
        // Refresh repeats both loads, so the second page request is counted again.
        assertTrue(Host.idleUntil(() -> loadMoreRequests() == 2 && list.getChildCount() == 11 && "Wren Calloway".equals(titles(list).get(10)), 5000));
        assertEquals("Mira Solenne", titles(list).get(0));
    }

    @Test
    public void stationsGenresAlbumsAndArtistsTabsAnsweredWithAServerErrorStopLoadingAndLoadOnRefresh() throws Exception {
        // Indexed by tab position: the failing action and the rows expected after refresh; genres
        // at 2 are handled after the loop.
        String[] actions = {null, "station", null, "album", "artist"};
        int[] rows = {0, 6, 0, 6, 11};
        for (int position : new int[]{1, 3, 4}) {
            ApiServer.failing(actions[position]);
            // Stations, albums and artists all log under API_ARTIST, so each round waits for the
            // count to rise above its starting value.
            long errors = errorAnswers("API_ARTIST");
            RecyclerView list = tab(home, position, 0);
            assertTrue(Host.idleUntil(() -> errorAnswers("API_ARTIST") > errors, 5000));
            // One frame lets the error path hide the loading view before it is checked.
            Host.frame();
            assertEquals(View.GONE, ((View) list.getParent().getParent()).findViewById(R.id.loadingView).getVisibility());
            ApiServer.failing(null);
            pullToRefresh(list);
            awaitRows(list, rows[position]);
        }
        ApiServer.failing("genres");
        // A new home activity is used for genres, and its error is awaited under its own API_GENRE
        // tag.
        RecyclerView genres = tab(Robolectric.buildActivity(ActivityHome.class).setup().get(), 2, 0);
        assertTrue(Host.idleUntil(() -> errorAnswers("API_GENRE") == 1, 5000));
        Host.frame();
        assertEquals(View.GONE, ((View) genres.getParent().getParent()).findViewById(R.id.loadingView).getVisibility());
    }

    static void touch(View view, int action, long time, float x) {
        // Events are placed at the view's vertical middle, so only x matters.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void swipingTheTracksTabLeftShowsStationsAsTheFingerMovesAndAFlickRightBringsTracksBack() throws Exception {
        tab(home, 0, 10);
        ViewPager pager = home.findViewById(R.id.view_pager);
        View tracks = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        int width = pager.getWidth();
        long now = SystemClock.uptimeMillis();
        // Dragging from 0.9 to 0.5 of the width moves the pages 0.4 of the width to the left.
        touch(pager, MotionEvent.ACTION_DOWN, now, 0.9f * width);
        touch(pager, MotionEvent.ACTION_MOVE, now + 100, 0.7f * width);
        touch(pager, MotionEvent.ACTION_MOVE, now + 200, 0.5f * width);
        Host.frame();
        View stations = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertEquals(-0.4f * width, tracks.getLeft(), 1);
        assertEquals(0.6f * width, stations.getLeft(), 1);
        // Both pages are scaled down while the drag is in progress.
        assertTrue(tracks.getScaleX() < 1 && stations.getScaleX() < 1);
        touch(pager, MotionEvent.ACTION_UP, now + 300, 0.5f * width);
        Host.frame();
        // Releasing with the pages dragged 0.4 of the width over settles on stations, which is
        // back at full size and position.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertEquals(0, stations.getLeft());
        assertEquals(1, stations.getScaleX(), 0);

        // A short quick move to the right, 0.2 of the width in 20 ms, must return to tracks.
        touch(pager, MotionEvent.ACTION_DOWN, now + 400, 0.4f * width);
        touch(pager, MotionEvent.ACTION_MOVE, now + 410, 0.5f * width);
        touch(pager, MotionEvent.ACTION_UP, now + 420, 0.6f * width);
        Host.frame();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(0, tracks.getLeft());
    }

    @Test
    public void searchFiltersTheShownTabAsTheUserTypes() throws Exception {
        RecyclerView tracks = tab(home, 0, 10);
        // Matching ignores case: "NIGHT" finds "Night Train".
        search("NIGHT");
        awaitRows(tracks, 1);
        assertEquals(List.of("Night Train"), titles(tracks));
        search("orrin");
        awaitRows(tracks, 4);
        search("no such song");
        awaitRows(tracks, 0);
        // Each filter that left the list short asked for the next page, so all three pages show.
        search("");
        awaitRows(tracks, 25);

        RecyclerView genres = tab(home, 2, 4);
        search("room");
        awaitRows(genres, 1);
        genres.getChildAt(0).performClick();
        // The filtered row opens genre "3", its own id rather than the id at its position in the
        // filtered list.
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("genre_id"));

        RecyclerView albums = tab(home, 3, 6);
        search("mira");
        awaitRows(albums, 2);
        // Neither title contains "mira", so the album filter matches more than the title.
        assertEquals(List.of("Paper Lanterns", "Harbour Lights"), titles(albums));

        RecyclerView artists = tab(home, 4, 11);
        assertTrue(Host.idleUntil(() -> "Wren Calloway".equals(titles(artists).get(10)), 5000));
        search("ro");
        awaitRows(artists, 3);
        // Every title containing "ro" in any case is kept, in list order.
        assertEquals(List.of("Kaya Brook", "Nell Harrow", "Rosa Marlow"), titles(artists));
    }

    @Test
    public void artistsOfTheNextPageThatArriveWhileAQueryHoldsStayAfterItIsCleared() throws Exception {
        // The first page fits the screen and asks for the second, which mostly arrives after the filter.
        RecyclerView artists = tab(home, 4, 11);
        search("ro");
        // Two API_ARTIST lines mean both page answers have arrived.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("API_ARTIST").size() == 2, 5000));
        search("");
        assertTrue(Host.idleUntil(() -> artists.getChildCount() == 11 && "Wren Calloway".equals(titles(artists).get(10)), 5000));
    }
}
