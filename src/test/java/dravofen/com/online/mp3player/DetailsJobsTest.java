/*
 * Drives the genre details, album track list and artist detail screens under Robolectric against
 * the test server, checking the rows they show, their empty-list texts, the intents they start,
 * link toasts, the picture viewer, follow toggling and how they answer server errors. Static
 * helpers read row titles, wait for a row count, pick row menu items, tap rows by touch or by
 * title, and check the login alert. Screens fill asynchronously, so each test waits through
 * Host.idleUntil with a 5000 limit, and a false return fails the surrounding assert.
 * ApiServer.failing is set before the screen is opened or the button pressed whose request should
 * see the error.
 */
package dravofen.com.online.mp3player;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toolbar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dravofen.com.online.mp3player.fragments.MyFollowingFragment;
import dravofen.com.online.mp3player.models.ArtistDetail;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    /**
     * Base of the image and thumb URLs the server returns here; expected values append a file name
     * to it.
     */
    static final String MEDIA = "http://host.example/demo/app/";

    /** The titles the list's rows show, in order. */
    static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        // Only children the RecyclerView has attached count, so rows not yet laid out are missed;
        // a row without a tvTitle view fails with a NullPointerException.
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            titles.add(((TextView) ((RecyclerView) list).getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    static String textOf(View row, int id) {
        // Throws when the id is absent under the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void awaitRows(View list, int rows) throws InterruptedException {
        // Waits for exactly this many attached rows, not at least; on timeout the message lists
        // the titles shown so far.
        assertTrue(rows + " rows not shown, but " + titles(list), Host.idleUntil(() -> ((RecyclerView) list).getChildCount() == rows, 5000));
    }

    static String shownUri(View image) {
        // Reads the source URI of the request set on the drawee's controller, so it reports what
        // was asked for even before any bitmap has loaded.
        return ((SimpleDraweeView) image).getController().imageRequest.sourceUri.toString();
    }

    /** Opens the row's menu button and picks the item, which the menu must show. */
    static void pickRowMenu(View list, int row, int item) {
        ((RecyclerView) list).getChildAt(row).findViewById(R.id.btnMenu).performClick();
        // The latest popup is the one the click above opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // findItem gives null for an id the menu lacks, which fails with a NullPointerException on
        // the next line.
        MenuItem menuItem = popup.getMenu().findItem(item);
        // A hidden item fails here, so the action below is never run for a menu that would not
        // show it.
        assertTrue(menuItem.isVisible());
        popup.getMenu().performIdentifierAction(item, 0);
    }

    /** Taps a row of a list that takes taps through a RecyclerTouchListener. */
    static void touchRow(RecyclerView list, int row) throws InterruptedException {
        // Waits until the row is attached and measured, since a zero-height row gives a touch
        // point with nothing under it.
        assertTrue(Host.idleUntil(() -> list.getChildCount() > row && list.getChildAt(row).getHeight() > 0, 5000));
        View child = list.getChildAt(row);
        // Coordinates are in the list's own space: the row's centre minus the list's scroll. A row
        // with left 0, width 200, top 100 and height 60 at scroll 0 gives x 100, y 130.
        float x = child.getLeft() + child.getWidth() / 2f - list.getScrollX(), y = child.getTop() + child.getHeight() / 2f - list.getScrollY();
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 50 ms later at one point reads as a single tap; both go to the list,
        // where its item-touch listener receives them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The login alert the row menus and panels show when logged out. */
    static void assertLoginAlert() {
        // The alert must still be showing, and its dismiss view must close it.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.Tv_dismiss).performClick();
        assertFalse(alert.isShowing());
    }

    /** A view of the fragment in the home screen's container (the drawer reuses some ids). */
    static <T extends View> T inMain(ActivityHome home, int id) {
        // findViewById returns the first depth-first match, so searching from the container avoids
        // picking up a same-id view elsewhere in the activity.
        return home.findViewById(R.id.main_container_wrapper).findViewById(id);
    }

    static String text(ActivityHome home, int id) {
        // Fails with a NullPointerException when the shown fragment has no view with this id.
        return ((TextView) inMain(home, id)).getText().toString();
    }

    /** The row title (not an artist line) showing the text, in any list under the view. */
    static View title(View view, String text) {
        // Depth-first, first match in child order wins, so with duplicate titles the earliest row
        // is returned; null when nothing matches.
        if (view.getId() == R.id.tvTitle && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The instanceof test in the loop condition keeps leaf views from being treated as groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = title(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row titled with the text, once it is shown. */
    static void tapRowWithText(View root, String text) throws InterruptedException {
        // The lambda's result is not kept, so the title is looked up again after the wait.
        assertTrue(text + " not shown", Host.idleUntil(() -> title(root, text) != null, 5000));
        View row = title(root, text);
        // Climbs from the title to the direct child of its RecyclerView, the row that takes the
        // click; the title must sit inside such a row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Opens the artist from the Artists tab of the home screen, as the user does. */
    static ActivityHome openArtist(String name) throws InterruptedException {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        showArtist(home, name);
        return home;
    }

    static void showArtist(ActivityHome home, String name) throws InterruptedException {
        // SettingsJobsTest.withText finds the Artists tab; the name is then searched across the
        // whole pager, and the final wait checks the artist header in the main container shows
        // that name.
        SettingsJobsTest.withText(home.findViewById(R.id.tabs), "Artists").performClick();
        tapRowWithText(home.findViewById(R.id.view_pager), name);
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.tv_artistname_top) != null && text(home, R.id.tv_artistname_top).equals(name), 5000));
    }

    static int followIcon(ActivityHome home) {
        // shadowOf reports the resource id the drawable was created from, so the result compares
        // directly with R.drawable constants.
        return shadowOf(((ImageView) inMain(home, R.id.Iv_follow_unfollow)).getDrawable()).getCreatedFromResId();
    }

    static Activity_Genre_Details openGenre(String id, String title) {
        // The id picks the server's data set; the title is what the toolbar is expected to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Genre_Details.class).putExtra("genre_id", id).putExtra("title", title);
        return Robolectric.buildActivity(Activity_Genre_Details.class, intent).setup().get();
    }

    static ActivityTrack openTrackList(Intent intent) {
        return Robolectric.buildActivity(ActivityTrack.class, intent).setup().get();
    }

    @Test
    public void genreDetailsShowsItsFourRowsAndOpensAnAlbum() throws Exception {
        Activity_Genre_Details genre = openGenre("1", "Blue Hour");
        View tracks = genre.findViewById(R.id.recycler_view_tracks);
        // Only the track list is waited on; the other three lists are read straight after, so they
        // must already be filled once eight tracks show.
        awaitRows(tracks, 8);
        assertEquals(List.of("Night Train", "Paper Boats", "Slow Tide", "Lantern Song", "Idle Motor", "Attic Keys", "Rain Study", "Soft Pedal"), titles(tracks));
        assertEquals(List.of("Blue Hour Radio", "Piano at Night"), titles(genre.findViewById(R.id.recycler_view_stations)));
        assertEquals(List.of("Paper Lanterns", "Quiet Engines"), titles(genre.findViewById(R.id.recycler_view_albums)));
        assertEquals(List.of("Night Train (live)", "Rain Study (home take)"), titles(genre.findViewById(R.id.recycler_view_videos)));
        // With rows in every list, each of the four empty-list texts must be hidden.
        for (int empty : new int[]{R.id.Tv_no_track, R.id.Tv_no_station, R.id.Tv_no_album, R.id.Tv_no_videos}) {
            assertEquals(View.GONE, genre.findViewById(empty).getVisibility());
        }
        assertEquals("Blue Hour", ((Toolbar) genre.findViewById(R.id.toolbar)).getTitle().toString());

        ((RecyclerView) genre.findViewById(R.id.recycler_view_albums)).getChildAt(1).performClick();
        // The second album row starts ActivityTrack with type 1 and the album's id, title and
        // thumb as extras.
        Intent album = shadowOf(genre).getNextStartedActivity();
        assertEquals(ActivityTrack.class.getName(), album.getComponent().getClassName());
        assertEquals(1, album.getIntExtra("type", -1));
        assertEquals("5", album.getStringExtra("id"));
        assertEquals("Quiet Engines", album.getStringExtra("title"));
        assertEquals(MEDIA + "yellow.png", album.getStringExtra("thumb"));
    }

    @Test
    public void genreWithNothingShowsEachNoItemsText() throws Exception {
        Activity_Genre_Details genre = openGenre("99", "Nothing");
        // Genre 99 has nothing in any list; once the videos text shows, the other three empty
        // texts must already be visible and the track list empty.
        assertTrue(Host.idleUntil(() -> genre.findViewById(R.id.Tv_no_videos).getVisibility() == View.VISIBLE, 5000));
        for (int empty : new int[]{R.id.Tv_no_track, R.id.Tv_no_station, R.id.Tv_no_album}) {
            assertEquals(View.VISIBLE, genre.findViewById(empty).getVisibility());
        }
        assertEquals(0, ((RecyclerView) genre.findViewById(R.id.recycler_view_tracks)).getChildCount());
    }

    @Test
    public void albumTrackListShowsHeaderAndTracks() throws Exception {
        Activity_Genre_Details genre = openGenre("3", "Green Room");
        View albums = genre.findViewById(R.id.recycler_view_albums);
        awaitRows(albums, 1);
        ((RecyclerView) albums).getChildAt(0).performClick();
        // Robolectric does not launch started activities, so the captured intent is used to build
        // the track screen directly.
        ActivityTrack screen = openTrackList(shadowOf(genre).getNextStartedActivity());

        assertEquals("Salt and Cedar", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(MEDIA + "green.png", shownUri(screen.findViewById(R.id.imgThumbPreview)));
        RecyclerView list = screen.findViewById(R.id.lvTrack);
        awaitRows(list, 4);
        assertEquals(List.of("Cedar Smoke", "Salt Road", "Wooden Bridge", "Kettle Morning"), titles(list));
        assertEquals("Orrin Vale", textOf(list.getChildAt(0), R.id.tvArtist));

        // From here the album_track endpoint answers with an error, so the track list built for
        // album 2 must record one ERROR_TRACKS reply and show no rows.
        ApiServer.failing("album_track");
        RecyclerView failed = openTrackList(LibraryJobsTest.trackList(1, "2", "Salt and Cedar")).findViewById(R.id.lvTrack);
        AccountJobsTest.awaitErrorReplies("ERROR_TRACKS", 1);
        assertEquals(0, failed.getChildCount());
    }

    @Test
    public void artistDetailShowsTheArtistWithLinksAndPicture() throws Exception {
        // The expected follower count comes from the same artist_detail query the screen makes
        // (uid 0, artist 1, first page of albums and videos), so no fixed number is assumed.
        String followers = new Gson().fromJson(AccountJobsTest.api("artist_detail", "true", "uid", "0", "artid", "1", "albumscroll", "1", "videoscroll", "1"), ArtistDetail.class).getFollowers();
        ActivityHome home = openArtist("Mira Solenne");
        assertEquals("Mira Solenne writes slow songs about harbours and night trains.", text(home, R.id.tv_artist_description));
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, ((TextView) inMain(home, R.id.tv_artist_description)).getJustificationMode());
        assertEquals(followers + " Followers", text(home, R.id.Tv_total_followers));
        assertEquals(MEDIA + "red.png", shownUri(inMain(home, R.id.Iv_cirular_image)));
        assertEquals(MEDIA + "red.png", shownUri(inMain(home, R.id.Iv_artist_image_back)));
        assertEquals(List.of("Paper Lanterns", "Harbour Lights"), titles(inMain(home, R.id.recycler_view_albums)));
        assertEquals(List.of("Night Train (live)", "Gull Dance (rehearsal)"), titles(inMain(home, R.id.recycler_view_videos)));
        assertEquals(View.GONE, inMain(home, R.id.Tv_no_album).getVisibility());
        // ic_add_user is the not-followed state, which the follow test flips to ic_remove_user.
        assertEquals(R.drawable.ic_add_user, followIcon(home));

        inMain(home, R.id.Iv_Instagram).performClick();
        // Each link button starts an ACTION_VIEW intent with the artist's URL as its data.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://instagram.example/mirasolenne", link.getDataString());
        inMain(home, R.id.Iv_facebook).performClick();
        assertEquals("https://facebook.example/mirasolenne", shadowOf(home).getNextStartedActivity().getDataString());

        inMain(home, R.id.Iv_cirular_image).performClick();
        // Tapping the round picture opens a PopupWindow viewer; the wait ends only once the full
        // picture has decoded into a BitmapDrawable, and close_dialog must dismiss it.
        PopupWindow viewer = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(viewer.isShowing());
        ImageView photo = viewer.getContentView().findViewById(R.id.photo_viewer);
        assertTrue(Host.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable, 5000));
        viewer.getContentView().findViewById(R.id.close_dialog).performClick();
        assertFalse(viewer.isShowing());

        // Back leaves the artist. Nell Harrow has no links and no albums, and five videos: four a page.
        inMain(home, R.id.Iv_back).performClick();
        // The pager reappearing shows the artist fragment was popped and the tabs are back.
        assertTrue(Host.idleUntil(() -> home.findViewById(R.id.view_pager) != null, 5000));
        showArtist(home, "Nell Harrow");
        // With no links, every button shows the same toast and starts nothing: three toasts and no
        // pending intent.
        for (int button : new int[]{R.id.Iv_Instagram, R.id.Iv_facebook, R.id.Iv_Twitter}) {
            inMain(home, button).performClick();
            assertEquals("Link Not Available", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, inMain(home, R.id.Tv_no_album).getVisibility());
        RecyclerView videos = inMain(home, R.id.recycler_view_videos);
        // titles reads attached rows, so all five videos must be laid out at once.
        assertTrue(Host.idleUntil(() -> titles(videos).equals(List.of("Road Day One", "Road Day Two", "Road Day Three", "Road Day Four", "Road Day Five")), 5000));
        // A scroll far past the end must leave the count of load-more requests unchanged.
        int requests = BrowseJobsTest.loadMoreRequests();
        videos.scrollBy(100000, 0);
        assertEquals(requests, BrowseJobsTest.loadMoreRequests());
    }

    /** Double taps the middle of the image; the scale it then shows. */
    static float doubleTap(ImageView image) {
        // Four events alternate DOWN and UP 50 ms apart at the image centre, which a gesture
        // detector takes as a double tap.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        }
        // Lets the zoom settle before the matrix is read.
        Host.frame();
        // mapRadius(1) maps a unit circle, so for a uniform scale s it returns s; a fit of 0.5
        // zoomed 2.5 times reads 1.25.
        return image.getImageMatrix().mapRadius(1);
    }

    @Test
    public void artistPictureViewerZoomsInAndBackOnDoubleTap() throws Exception {
        ActivityHome home = openArtist("Mira Solenne");
        inMain(home, R.id.Iv_cirular_image).performClick();
        ImageView photo = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_viewer);
        assertTrue(Host.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable && photo.getWidth() > 0, 5000));
        // The fit scale is read only once the bitmap is set and the view measured; the first
        // double tap must zoom to 2.5 times it and the second return to it, within 0.001.
        float fit = photo.getImageMatrix().mapRadius(1);
        assertEquals(2.5f * fit, doubleTap(photo), 0.001f);
        assertEquals(fit, doubleTap(photo), 0.001f);
    }

    @Test
    public void followNeedsLoginThenTogglesAndMyFollowingListsTheArtist() throws Exception {
        ActivityHome home = openArtist("Lumen Drift");
        // Logged out, tapping follow shows the login alert instead of changing the follow state.
        inMain(home, R.id.Iv_follow_unfollow).performClick();
        assertLoginAlert();

        // Once logged in, the same tap follows: the icon flips to ic_remove_user and the server's
        // following list for this uid names the artist.
        String uid = VideoJobsTest.logIn();
        inMain(home, R.id.Iv_follow_unfollow).performClick();
        assertTrue(Host.idleUntil(() -> followIcon(home) == R.drawable.ic_remove_user, 5000));
        assertTrue(AccountJobsTest.api("following", "true", "uid", uid).contains("\"Lumen Drift\""));

        // A drawer item pops the back stack while its own screen is being put in place; with the
        // stack empty first, the order of the two can't change the screen shown.
        home.onBackPressed();
        // Lets the back navigation finish before the drawer item is tapped.
        Host.frame();
        home.findViewById(R.id.linear_myfollowing_click).performClick();
        assertTrue(Host.idleUntil(() -> HomeJobsTest.shownFragment(home) instanceof MyFollowingFragment, 5000));
        RecyclerView following = inMain(home, R.id.recycler_view);
        awaitRows(following, 1);
        assertEquals(List.of("Lumen Drift"), titles(following));
        // The followed row reopens the artist with the unfollow icon, and a second tap removes the
        // artist from the server's list.
        following.getChildAt(0).performClick();
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.tv_artistname_top) != null && followIcon(home) == R.drawable.ic_remove_user, 5000));
        inMain(home, R.id.Iv_follow_unfollow).performClick();
        assertTrue(Host.idleUntil(() -> followIcon(home) == R.drawable.ic_add_user, 5000));
        assertFalse(AccountJobsTest.api("following", "true", "uid", uid).contains("Lumen Drift"));

        // With the following endpoint failing, a fresh home's My Following records one
        // API_MYFOLLOWING error.
        ApiServer.failing("following");
        ActivityHome fresh = Robolectric.buildActivity(ActivityHome.class).setup().get();
        fresh.findViewById(R.id.linear_myfollowing_click).performClick();
        assertTrue(Host.idleUntil(() -> BrowseJobsTest.errorAnswers("API_MYFOLLOWING") == 1, 5000));
        // Lets the error's view update run, after which the loading view must be hidden rather
        // than left spinning.
        Host.frame();
        assertEquals(View.GONE, inMain(fresh, R.id.loadingView).getVisibility());
    }

    @Test
    public void followAndArtistAnsweredWithAServerErrorKeepTheScreenAsItWas() throws Exception {
        ActivityHome home = openArtist("Mira Solenne");
        VideoJobsTest.logIn();
        // The failed follow is counted under API_ADDTO_PLAYLIST and the icon stays at ic_add_user.
        ApiServer.failing("followartist");
        inMain(home, R.id.Iv_follow_unfollow).performClick();
        assertTrue(Host.idleUntil(() -> BrowseJobsTest.errorAnswers("API_ADDTO_PLAYLIST") == 1, 5000));
        assertEquals(R.drawable.ic_add_user, followIcon(home));

        // Lumen Drift's links stay unknown, so its buttons say so.
        ApiServer.failing("artist_detail");
        inMain(home, R.id.Iv_back).performClick();
        assertTrue(Host.idleUntil(() -> home.findViewById(R.id.view_pager) != null, 5000));
        SettingsJobsTest.withText(home.findViewById(R.id.tabs), "Artists").performClick();
        tapRowWithText(home.findViewById(R.id.view_pager), "Lumen Drift");
        // One API_DETAIL error is counted; the link buttons then toast and start nothing.
        assertTrue(Host.idleUntil(() -> BrowseJobsTest.errorAnswers("API_DETAIL") == 1, 5000));
        inMain(home, R.id.Iv_Twitter).performClick();
        assertEquals("Link Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
