/*
 * Robolectric tests that drive the app's playlist and favourite screens against the local
 * ApiServer, then check both what the views show and what the server holds afterwards. The static
 * helpers at the top seed or read server state through api(...) and Gson, or drive dialogs, toasts
 * and the drawer. Error cases call ApiServer.failing with an endpoint name before the action, wait
 * for the error reply count through awaitErrorReplies, and call failing(null) when later steps
 * need the server to answer normally. The last two tests skip the server and work on
 * MainApplication's BoxStore through ShareHelper. Asynchronous loads are awaited with
 * Host.idleUntil under a 5000 ms limit.
 */
package dravofen.com.online.mp3player;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.FavouriteList;
import dravofen.com.online.mp3player.models.MyPlaylist;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.TrackPageResponse;
import server.ApiServer;

import static dravofen.com.online.mp3player.AccountJobsTest.api;
import static dravofen.com.online.mp3player.AccountJobsTest.awaitErrorReplies;
import static dravofen.com.online.mp3player.DetailsJobsTest.awaitRows;
import static dravofen.com.online.mp3player.DetailsJobsTest.inMain;
import static dravofen.com.online.mp3player.DetailsJobsTest.pickRowMenu;
import static dravofen.com.online.mp3player.DetailsJobsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Counts passed to awaitErrorReplies add up within a test, so a test that expects a second failure
 * under the same tag waits for 2, not 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * Returns the playlists in the order the "Playlist" endpoint lists them; createPlaylist and
     * several assertions that read get(0) depend on that order.
     */
    static List<PlaylistItem> playlists(String uid) throws Exception {
        return new Gson().fromJson(api("Playlist", "true", "uid", uid), PlaylistListResponse.class).getData();
    }

    /** Creates the user's playlist on the server with the tracks; returns its id. */
    static String createPlaylist(String uid, String name, String... trackIds) throws Exception {
        // The create call's reply is not read, so the new playlist's id has to be found by listing
        // the user's playlists afterwards.
        api("createplaylist", "true", "uid", uid, "pname", name);
        List<PlaylistItem> all = playlists(uid);
        // Takes the last entry as the one just created, which holds only if the server appends new
        // playlists; an empty list would throw IndexOutOfBoundsException here.
        String pid = all.get(all.size() - 1).getId();
        // Adds the tracks one request at a time in argument order, so createPlaylist(uid, "Mix",
        // "3", "7") makes two addtoplaylist calls, first for 3 and then for 7.
        for (String trackId : trackIds) {
            api("addtoplaylist", "true", "sid", trackId, "pid", pid);
        }
        return pid;
    }

    static List<String> playlistTrackIds(String pid) throws Exception {
        List<String> ids = new ArrayList<>();
        // Asks for page 1 with an offset of 100, which is enough for every playlist these tests
        // build; the largest holds 25 tracks.
        for (Track track : new Gson().fromJson(api("Playlistdata", "true", "pid", pid, "page", "1", "offset", "100"), TrackPageResponse.class).getTracks()) {
            ids.add(track.getRemoteId());
        }
        return ids;
    }

    static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a toast with the same text left over from an
        // earlier step would pass at once; tests that await the same text twice call
        // ShadowToast.reset() in between.
        assertTrue(text + " not shown: " + ShadowToast.getTextOfLatestToast(), Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    static AlertDialog latestDialog() {
        // The cast fails with ClassCastException if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog's text field and presses its OK button. */
    static void answerDialog(String text) {
        ((EditText) shadowOf(latestDialog()).getView()).setText(text);
        // The positive button is looked up again after the text is set, so answerDialog acts on
        // whichever dialog is latest when it is called.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static ActivityHome openFromDrawer(int item) {
        // setup() takes the activity through create, start and resume before the drawer entry is
        // clicked; its content then loads asynchronously, so callers poll with Host.idleUntil.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(item).performClick();
        return home;
    }

    static Intent trackList(int type, String id, String title) {
        // Builds the same extras the playlist grid puts on its own intent (type, id, title), so a
        // test can open ActivityTrack directly; type 0 is what a playlist row sends, as checked in
        // myPlaylistsCreateAndOpen.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityTrack.class).putExtra("type", type).putExtra("id", id).putExtra("title", title);
    }

    @Test
    public void myPlaylistsCreateAndOpen() throws Exception {
        String uid = VideoJobsTest.logIn();
        ActivityHome home = openFromDrawer(R.id.linear_myplaylist_click);
        // inMain can return null until the screen's content is attached, so the condition checks
        // for null before reading visibility.
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.Tv_no_playlist) != null && inMain(home, R.id.Tv_no_playlist).getVisibility() == View.VISIBLE, 5000));

        inMain(home, R.id.fab).performClick();
        // The name is padded with spaces, and the toast and row title expected below are trimmed,
        // so the created name is checked without its spaces.
        answerDialog("  Road Trip  ");
        awaitToast("Playlist Road Trip created");
        RecyclerView grid = inMain(home, R.id.recycler_view);
        awaitRows(grid, 1);
        assertEquals(List.of("Road Trip"), titles(grid));
        assertEquals("0 Tracks", DetailsJobsTest.textOf(grid.getChildAt(0), R.id.tvArtist));
        assertEquals(View.GONE, inMain(home, R.id.Tv_no_playlist).getVisibility());
        // The id is read back from the server so that the intent extras can be compared with it.
        String pid = playlists(uid).get(0).getId();
        assertEquals("Road Trip", playlists(uid).get(0).getPlaylistName());

        grid.getChildAt(0).performClick();
        // Takes the intent the row click started; the activity itself is not launched.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTrack.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("type", -1));
        assertEquals(pid, open.getStringExtra("id"));
        assertEquals("Road Trip", open.getStringExtra("title"));
    }

    @Test
    public void myPlaylistsAnsweredWithAnErrorHideTheLoaderAndKeepTheList() throws Exception {
        String uid = VideoJobsTest.logIn();
        // From here the playlist fetch fails, which is the first reply counted under
        // API_MYPLAYLIST.
        ApiServer.failing("Playlist");
        ActivityHome home = openFromDrawer(R.id.linear_myplaylist_click);
        awaitErrorReplies("API_MYPLAYLIST", 1);
        assertEquals(View.GONE, inMain(home, R.id.loadingView).getVisibility());
        // With failures cleared, creating "Kept" succeeds and gives the grid its single row for
        // the later checks.
        ApiServer.failing(null);
        inMain(home, R.id.fab).performClick();
        answerDialog("Kept");
        RecyclerView grid = inMain(home, R.id.recycler_view);
        awaitRows(grid, 1);

        ApiServer.failing("createplaylist");
        inMain(home, R.id.fab).performClick();
        answerDialog("Lost");
        // A failed create is counted under the same API_MYPLAYLIST tag as the failed list fetch,
        // which is why the expected count is now 2.
        awaitErrorReplies("API_MYPLAYLIST", 2);
        assertEquals(View.GONE, inMain(home, R.id.loadingView).getVisibility());
        ApiServer.failing("deleteplaylist");
        pickRowMenu(grid, 0, R.id.item_remove);
        awaitErrorReplies("API_MYPLAYLIST", 3);
        assertEquals(View.GONE, inMain(home, R.id.loadingView).getVisibility());
        // After the create and delete failures the grid still shows only the playlist made while
        // the server answered.
        assertEquals(List.of("Kept"), titles(grid));
        ApiServer.failing(null);
        assertEquals(1, playlists(uid).size());
    }

    @Test
    public void playlistMenuRenamesPlaysAndDeletes() throws Exception {
        String uid = VideoJobsTest.logIn();
        // "Mix" is created first and gets two tracks, so it is row 0 and reads "2 Tracks"; "Old"
        // stays empty.
        String mix = createPlaylist(uid, "Mix", "3", "7");
        createPlaylist(uid, "Old");
        ActivityHome home = openFromDrawer(R.id.linear_myplaylist_click);
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.recycler_view) != null, 5000));
        RecyclerView grid = inMain(home, R.id.recycler_view);
        awaitRows(grid, 2);
        assertEquals("2 Tracks", DetailsJobsTest.textOf(grid.getChildAt(0), R.id.tvArtist));

        pickRowMenu(grid, 0, R.id.item_rename);
        answerDialog("Evening Mix");
        awaitToast("Playlist renamed to Evening Mix");
        // Polls the titles because the grid refreshes after the rename instead of changing the row
        // at once.
        assertTrue(Host.idleUntil(() -> titles(grid).equals(List.of("Evening Mix", "Old")), 5000));
        assertEquals("Evening Mix", playlists(uid).get(0).getPlaylistName());

        pickRowMenu(grid, 0, R.id.item_play);
        Intent open = shadowOf(home).getNextStartedActivity();
        // Play on the renamed row still sends the id the playlist had when it was created.
        assertEquals(mix, open.getStringExtra("id"));
        assertEquals(0, open.getIntExtra("type", -1));

        // Removes "Old" (row 1) first, then the last playlist, which must show the empty text and
        // hide the grid.
        pickRowMenu(grid, 1, R.id.item_remove);
        awaitToast("Playlist deleted");
        awaitRows(grid, 1);
        assertEquals(1, playlists(uid).size());
        pickRowMenu(grid, 0, R.id.item_remove);
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.Tv_no_playlist).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(playlists(uid).isEmpty());
    }

    @Test
    public void playlistTrackListPagesToTheLastPageAndRemovesATrack() throws Exception {
        String uid = VideoJobsTest.logIn();
        // Fills the ids "1" through "25".
        String[] all = new String[25];
        for (int i = 0; i < all.length; i++) {
            all[i] = "" + (i + 1);
        }
        String pid = createPlaylist(uid, "Everything", all);
        ActivityTrack screen = DetailsJobsTest.openTrackList(trackList(0, pid, "Everything"));
        RecyclerView list = screen.findViewById(R.id.lvTrack);
        // Rows arrive ten at a time, so the first page shows 10, and each scroll to the bottom
        // loads one more page: 20, then 25.
        awaitRows(list, 10);
        for (int rows : new int[]{20, 25}) {
            list.scrollBy(0, 100000);
            awaitRows(list, rows);
        }
        assertEquals("Last Ferry Home", titles(list).get(24));
        // A further scroll at the end of the list must not ask for a fourth page; loadMoreRequests
        // stays at 2, one for each page after the first.
        list.scrollBy(0, 100000);
        assertEquals(2, BrowseJobsTest.loadMoreRequests());

        // Row 0 holds track "1"; removing it moves "Paper Boats" to the top and leaves 24 rows.
        pickRowMenu(list, 0, R.id.item_remove_playlist);
        awaitToast("Track removed from playlist");
        awaitRows(list, 24);
        assertEquals("Paper Boats", titles(list).get(0));
        assertFalse(playlistTrackIds(pid).contains("1"));

        ApiServer.failing("Playlistdata");
        // A second screen opened while "Playlistdata" fails gets the error reply and shows no
        // rows.
        RecyclerView failed = DetailsJobsTest.openTrackList(trackList(0, pid, "Everything")).findViewById(R.id.lvTrack);
        awaitErrorReplies("ERROR_TRACKS", 1);
        assertEquals(0, failed.getChildCount());
    }

    @Test
    public void addTrackToPlaylistFromRowMenuNeedsLogin() throws Exception {
        // Type 1 with id "4" opens a four-row list; trying to add its third row to a playlist
        // while logged out must raise the login alert.
        ActivityTrack screen = DetailsJobsTest.openTrackList(trackList(1, "4", "Copper Sky"));
        RecyclerView list = screen.findViewById(R.id.lvTrack);
        awaitRows(list, 4);
        pickRowMenu(list, 2, R.id.item_to_playlist);
        DetailsJobsTest.assertLoginAlert();

        String uid = VideoJobsTest.logIn();
        createPlaylist(uid, "Brass");
        String party = createPlaylist(uid, "Party");
        pickRowMenu(list, 2, R.id.item_to_playlist);
        RecyclerView picker = latestDialog().findViewById(R.id.recycler_view_all_playlist);
        // The picker lists the user's playlists in server order, so "Party" is row 1.
        awaitRows(picker, 2);
        assertEquals(List.of("Brass", "Party"), titles(picker));
        DetailsJobsTest.touchRow(picker, 1);
        awaitToast("Track added to Party");
        // The row picked from the list is track 15, which is the only id the "Party" playlist
        // holds afterwards.
        assertEquals(List.of("15"), playlistTrackIds(party));
    }

    @Test
    public void tracksTabAndFavouriteTracksRowMenusAddToAPlaylist() throws Exception {
        // Logged out, the Tracks tab's row menu must ask for login as well.
        ActivityHome out = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView rows = PlaybackJobsTest.tab(out, "Tracks", R.id.lvTrack);
        assertTrue(Host.idleUntil(() -> rows.getChildCount() > 2, 5000));
        pickRowMenu(rows, 2, R.id.item_to_playlist);
        DetailsJobsTest.assertLoginAlert();

        String uid = VideoJobsTest.logIn();
        String pid = createPlaylist(uid, "Mixed");
        // Seeding favourite track 9 gives the favourites screen the "Ferry Lights" row used below.
        api("addtofavourite", "true", "action", "track", "uid", uid, "id", "9");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView tracks = PlaybackJobsTest.tab(home, "Tracks", R.id.lvTrack);
        assertTrue(Host.idleUntil(() -> tracks.getChildCount() > 2, 5000));
        pickRowMenu(tracks, 2, R.id.item_to_playlist);
        DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
        awaitToast("Track added to Mixed");

        // Clears the first "Track added to Mixed" toast so that the second awaitToast with the
        // same text has to wait for a new one.
        ShadowToast.reset();
        home.findViewById(R.id.linear_favorites_click).performClick();
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.viewpager123) != null && DetailsJobsTest.title(inMain(home, R.id.viewpager123), "Ferry Lights") != null, 5000));
        // Page 0 of the favourites pager holds the favourite tracks list.
        RecyclerView favourites = ((ViewGroup) inMain(home, R.id.viewpager123)).getChildAt(0).findViewById(R.id.recycler_view);
        pickRowMenu(favourites, 0, R.id.item_to_playlist);
        DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
        awaitToast("Track added to Mixed");
        // Row 2 of the Tracks tab is track 3 and the favourite row is track 9, added in that
        // order.
        assertEquals(List.of("3", "9"), playlistTrackIds(pid));
    }

    @Test
    public void addThePlayingTrackToAPlaylistFromThePlayerPanelsNeedsLogin() throws Exception {
        ActivityTrack album = PlaybackJobsTest.album();
        PlaybackJobsTest.tapRow(album.findViewById(R.id.lvTrack), 1);
        // Both player panels act on the track playing: "Paper Boats" here, and "Cedar Smoke" on
        // the home screen below.
        PlaybackJobsTest.awaitPlaying(album, album.servicePlayer, "Paper Boats");
        PlaybackJobsTest.click(album, R.id.btnAddToPlaylist);
        DetailsJobsTest.assertLoginAlert();

        String uid = VideoJobsTest.logIn();
        String pid = createPlaylist(uid, "Panel");
        PlaybackJobsTest.click(album, R.id.btnAddToPlaylist);
        DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
        awaitToast("Track added to Panel");

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        PlaybackJobsTest.tapRow(PlaybackJobsTest.tab(home, "Tracks", R.id.lvTrack), 4);
        PlaybackJobsTest.awaitPlaying(home, home.playerService, "Cedar Smoke");
        // Clears the earlier toast, which has the same text as the one awaited next.
        ShadowToast.reset();
        PlaybackJobsTest.click(home, R.id.btnAddToPlaylist);
        DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
        awaitToast("Track added to Panel");
        // Tracks 2 and 5 come from the album panel and the home panel, in that order.
        assertEquals(List.of("2", "5"), playlistTrackIds(pid));

        // Both panels now fail at the add request itself, once each, so the count reaches 2.
        ApiServer.failing("addtoplaylist");
        PlaybackJobsTest.click(home, R.id.btnAddToPlaylist);
        DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
        PlaybackJobsTest.click(album, R.id.btnAddToPlaylist);
        DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
        awaitErrorReplies("API_ADDTO_PLAYLIST", 2);
        // With the playlist fetch failing, the clicks stop before any picker opens, and each is
        // counted under API_MYPLAYLIST.
        ApiServer.failing("Playlist");
        PlaybackJobsTest.click(home, R.id.btnAddToPlaylist);
        PlaybackJobsTest.click(album, R.id.btnAddToPlaylist);
        awaitErrorReplies("API_MYPLAYLIST", 2);
        // None of the failed attempts changed the playlist.
        assertEquals(List.of("2", "5"), playlistTrackIds(pid));
    }

    @Test
    public void favouriteTrackAndStationNeedLoginThenToggleOnServer() throws Exception {
        Activity_Genre_Details genre = DetailsJobsTest.openGenre("2", "Ember Beats");
        RecyclerView tracks = genre.findViewById(R.id.recycler_view_tracks), stations = genre.findViewById(R.id.recycler_view_stations);
        awaitRows(tracks, 9);
        tracks.getChildAt(0).findViewById(R.id.btnFavorites).performClick();
        // Logged out, the heart only shows "Login First"; the toast is reset so the station check
        // cannot pass on the track's toast.
        assertEquals("Login First", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        stations.getChildAt(0).findViewById(R.id.btnFavorites).performClick();
        assertEquals("Login First", ShadowToast.getTextOfLatestToast());

        String uid = VideoJobsTest.logIn();
        View heart = tracks.getChildAt(0).findViewById(R.id.btnFavorites);
        heart.performClick();
        // Polls the drawable because the star changes only after the server answers; the second
        // click must clear it again.
        assertTrue(Host.idleUntil(() -> starred(heart), 5000));
        assertEquals("Copper Sky", favourites(uid).getTracks().get(0).getTitle());
        heart.performClick();
        assertTrue(Host.idleUntil(() -> !starred(heart), 5000));
        assertTrue(favourites(uid).getTracks().isEmpty());

        // Station row 1 is "Harbour Beats", which the server must then list as the only favourite
        // station.
        View station = stations.getChildAt(1).findViewById(R.id.btnFavorites);
        station.performClick();
        assertTrue(Host.idleUntil(() -> starred(station), 5000));
        assertEquals("Harbour Beats", favourites(uid).getStations().get(0).getTitle());
    }

    @Test
    public void errorRepliesToARowsFavouriteOrAddToPlaylistLeaveItsStarAndThePlaylists() throws Exception {
        String uid = VideoJobsTest.logIn();
        // The empty "Kept" playlist and favourite track 9 give every list a playlist to pick and
        // the favourites list a row.
        String pid = createPlaylist(uid, "Kept");
        api("addtofavourite", "true", "action", "track", "uid", uid, "id", "9");
        Activity_Genre_Details genre = DetailsJobsTest.openGenre("1", "Blue Hour");
        RecyclerView homeStations = PlaybackJobsTest.tab(Robolectric.buildActivity(ActivityHome.class).setup().get(), "Stations", R.id.recycler_view);
        RecyclerView homeTracks = PlaybackJobsTest.tab(Robolectric.buildActivity(ActivityHome.class).setup().get(), "Tracks", R.id.lvTrack);
        ActivityHome home = openFromDrawer(R.id.linear_favorites_click);
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.viewpager123) != null && DetailsJobsTest.title(inMain(home, R.id.viewpager123), "Ferry Lights") != null, 5000));
        RecyclerView favourites = ((ViewGroup) inMain(home, R.id.viewpager123)).getChildAt(0).findViewById(R.id.recycler_view);
        // Counts favourite failures; as each list except the last also fails one playlist fetch
        // and one add, the API_MYPLAYLIST and API_ADDTO_PLAYLIST counts follow the same n.
        int n = 0;
        for (RecyclerView list : List.of(genre.findViewById(R.id.recycler_view_tracks), genre.findViewById(R.id.recycler_view_stations), homeTracks, favourites, homeStations)) {
            assertTrue(Host.idleUntil(() -> list.getChildCount() > 0, 5000));
            View heart = list.getChildAt(0).findViewById(R.id.btnFavorites);
            // The star state before the failing click, which must be unchanged after it.
            boolean star = starred(heart);
            ApiServer.failing("addtofavourite");
            heart.performClick();
            awaitErrorReplies("API_DOFAVOURITE", ++n);
            assertEquals(star, starred(heart));
            // Only the favourite check runs for the home Stations list; the playlist steps apply
            // to the other four lists.
            if (list == homeStations) {
                break;
            }
            // Each failing call names the endpoint for the next step: first the playlist fetch for
            // the picker, then the add after a playlist is picked.
            ApiServer.failing("Playlist");
            pickRowMenu(list, 0, R.id.item_to_playlist);
            awaitErrorReplies("API_MYPLAYLIST", n);
            ApiServer.failing("addtoplaylist");
            pickRowMenu(list, 0, R.id.item_to_playlist);
            DetailsJobsTest.touchRow(latestDialog().findViewById(R.id.recycler_view_all_playlist), 0);
            awaitErrorReplies("API_ADDTO_PLAYLIST", n);
        }
        // No failed add reached the server, so "Kept" is still empty.
        assertTrue(playlistTrackIds(pid).isEmpty());
    }

    @Test
    public void errorRepliesToRemovingATrackOrRenamingAPlaylistLeaveThem() throws Exception {
        String uid = VideoJobsTest.logIn();
        String pid = createPlaylist(uid, "Kept", "1", "2");
        RecyclerView list = DetailsJobsTest.openTrackList(trackList(0, pid, "Kept")).findViewById(R.id.lvTrack);
        awaitRows(list, 2);
        // A failed remove must keep both rows.
        ApiServer.failing("removetoplaylist");
        pickRowMenu(list, 0, R.id.item_remove_playlist);
        awaitErrorReplies("API_REMOVED_PLAYLIST", 1);
        ApiServer.failing(null);
        // Removes track 2 on the server behind the list's back, so the list still shows it.
        api("removetoplaylist", "true", "pid", pid, "sid", "2");
        pickRowMenu(list, 1, R.id.item_remove_playlist);
        // Removing that stale row gets the server's reply that the track is not in the playlist,
        // and both titles stay.
        awaitToast("Track is not in this playlist");
        assertEquals(List.of("Night Train", "Paper Boats"), titles(list));

        // Only the rename endpoint fails, so the grid still loads its one row.
        ApiServer.failing("renameplaylist");
        ActivityHome home = openFromDrawer(R.id.linear_myplaylist_click);
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.recycler_view) != null, 5000));
        RecyclerView grid = inMain(home, R.id.recycler_view);
        awaitRows(grid, 1);
        pickRowMenu(grid, 0, R.id.item_rename);
        answerDialog("Gone");
        awaitErrorReplies("API_RENAME_PLAYLIST", 1);
        assertEquals(List.of("Kept"), titles(grid));
        assertEquals("Kept", playlists(uid).get(0).getPlaylistName());
    }

    static boolean starred(View sparkButton) {
        // A heart counts as starred only if its drawable was created from btn_star_big_on; any
        // other drawable, including one not created from a resource, reads as not starred.
        return shadowOf(((ImageView) sparkButton).getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_on;
    }

    static FavouriteList favourites(String uid) throws Exception {
        // Reads the user's favourites from the server, with tracks and stations in separate lists.
        return new Gson().fromJson(api("favourite", "true", "uid", uid), FavouriteList.class);
    }

    @Test
    public void favouritesScreenShowsTracksStationsAndVideos() throws Exception {
        String uid = VideoJobsTest.logIn();
        ActivityHome empty = openFromDrawer(R.id.linear_favorites_click);
        // With no favourites the screen shows "No Track Found".
        assertTrue(Host.idleUntil(() -> inMain(empty, R.id.Tv_No_item_found) != null && DetailsJobsTest.text(empty, R.id.Tv_No_item_found).equals("No Track Found"), 5000));

        // Seeds one favourite of each kind: track 2, station 102 and video 203.
        api("addtofavourite", "true", "action", "track", "uid", uid, "id", "2");
        api("addtofavourite", "true", "action", "station", "uid", uid, "id", "102");
        api("addtofavourite", "true", "action", "video", "uid", uid, "id", "203");
        ActivityHome home = openFromDrawer(R.id.linear_favorites_click);
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.recycler_view) != null, 5000));
        View tabs = inMain(home, R.id.tabs), pager = inMain(home, R.id.viewpager123);
        // Each entry pairs a tab title with a row title that must appear in the pager once that
        // tab is selected.
        String[][] pages = {{"Tracks", "Paper Boats"}, {"Stations", "Ember FM"}, {"Videos", "Copper Sky (official)"}};
        for (String[] page : pages) {
            SettingsJobsTest.withText(tabs, page[0]).performClick();
            assertTrue(page[1], Host.idleUntil(() -> SettingsJobsTest.withText(pager, page[1]) != null, 5000));
        }

        // Child 0 of the pager is the tracks page, whose only row must start starred.
        View heart = ((ViewGroup) pager).getChildAt(0).findViewById(R.id.btnFavorites);
        assertTrue(starred(heart));
        heart.performClick();
        assertTrue(Host.idleUntil(() -> !starred(heart), 5000));
        assertTrue(favourites(uid).getTracks().isEmpty());

        // Leaving the favourites screen must unbind two service connections from the application.
        int bound = shadowOf(home.getApplication()).getBoundServiceConnections().size();
        inMain(home, R.id.Iv_back).performClick();
        assertTrue(Host.idleUntil(() -> inMain(home, R.id.viewpager123) == null, 5000));
        assertEquals(bound - 2, shadowOf(home.getApplication()).getBoundServiceConnections().size());
        ApiServer.failing("favourite");
        ActivityHome failed = openFromDrawer(R.id.linear_favorites_click);
        // When the favourites fetch fails, the screen still appears and its loader is hidden.
        assertTrue(Host.idleUntil(() -> inMain(failed, R.id.viewpager123) != null && inMain(failed, R.id.loadingView).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void localFavouritesListPlayAndUnfavourite() throws Exception {
        ActivityFavorites none = Robolectric.buildActivity(ActivityFavorites.class).setup().get();
        // With nothing saved locally, the empty text is visible.
        assertEquals(View.VISIBLE, none.findViewById(R.id.Tv_No_item_found).getVisibility());

        List<Track> tracks = new Gson().fromJson(api("album_track", "true", "album_id", "6", "page", "1", "offset", "10"), TrackPageResponse.class).getTracks();
        // Saves album 6's second and fourth tracks, "Gull Dance" and "Anchor Down", in that order;
        // their ids are 22 and 24.
        ShareHelper.addFavorite(MainApplication.getInstance().getBoxStore(), tracks.get(1));
        ShareHelper.addFavorite(MainApplication.getInstance().getBoxStore(), tracks.get(3));
        ActivityFavorites screen = Robolectric.buildActivity(ActivityFavorites.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        awaitRows(list, 2);
        assertEquals(List.of("Gull Dance", "Anchor Down"), titles(list));
        assertEquals(View.GONE, screen.findViewById(R.id.Tv_No_item_found).getVisibility());

        list.getChildAt(1).performClick();
        // Tapping row 1 makes "Anchor Down" the current track of the activity's player service.
        assertEquals("Anchor Down", screen.playerService.getTracks().get(screen.playerService.getCurrentIndex()).getTitle());

        // Unfavouriting row 0 removes 22 from the store and keeps 24.
        list.getChildAt(0).findViewById(R.id.btnFavorites).performClick();
        assertFalse(ShareHelper.isFavourite(MainApplication.getInstance().getBoxStore(), "22"));
        assertTrue(ShareHelper.isFavourite(MainApplication.getInstance().getBoxStore(), "24"));
    }

    @Test
    public void localPlaylistsSaveTheTrackToANewOrChosenPlaylist() throws Exception {
        // Track 0 of album 1 is "Night Train", the track saved to the playlists below.
        Track track = new Gson().fromJson(api("album_track", "true", "album_id", "1", "page", "1", "offset", "10"), TrackPageResponse.class).getTracks().get(0);
        ShareHelper.addFavorite(MainApplication.getInstance().getBoxStore(), track);
        ActivityFavorites screen = Robolectric.buildActivity(ActivityFavorites.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        awaitRows(list, 1);

        pickRowMenu(list, 0, R.id.item_to_playlist);
        // The picker dialog is posted to the main looper, so it is idled before the dialog is
        // read.
        shadowOf(screen.getMainLooper()).idle();
        AlertDialog picker = latestDialog();
        // With no local playlists the picker lists nothing; its neutral button opens the dialog
        // that creates one.
        assertEquals(0, ((ListView) shadowOf(picker).getView()).getCount());
        picker.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(screen.getMainLooper()).idle();
        AlertDialog create = latestDialog();
        // An empty name keeps the create dialog open.
        answerDialog("");
        assertTrue(create.isShowing());
        answerDialog("Offline");
        assertEquals("Night Train has been saved to Offline", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isShowing());
        List<MyPlaylist> saved = MainApplication.getInstance().getBoxStore().boxFor(MyPlaylist.class).getAll();
        assertEquals("Offline", saved.get(0).getName());
        assertEquals(1, saved.get(0).getTrackCount());

        pickRowMenu(list, 0, R.id.item_to_playlist);
        shadowOf(screen.getMainLooper()).idle();
        ListView rows = (ListView) shadowOf(latestDialog()).getView();
        assertEquals(1, rows.getCount());
        // Picking the only playlist and pressing OK adds the track to it again, raising its count
        // to 2.
        shadowOf(rows).performItemClick(0);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(latestDialog().isShowing());
        assertEquals(2, MainApplication.getInstance().getBoxStore().boxFor(MyPlaylist.class).getAll().get(0).getTrackCount());
        // The stored track keeps the local file path tone1.wav.
        assertEquals("tone1.wav", MainApplication.getInstance().getBoxStore().boxFor(Track.class).getAll().get(0).getPath());

        MyPlaylist road = new MyPlaylist();
        road.setName("Road");
        // "Road" is stored directly, so the picker shows two playlists.
        MainApplication.getInstance().getBoxStore().boxFor(MyPlaylist.class).put(road);
        pickRowMenu(list, 0, R.id.item_to_playlist);
        shadowOf(screen.getMainLooper()).idle();
        rows = (ListView) shadowOf(latestDialog()).getView();
        shadowOf(rows).performItemClick(0);
        shadowOf(rows).performItemClick(1);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Set<Long> holding = new HashSet<>();
        for (Track record : MainApplication.getInstance().getBoxStore().boxFor(Track.class).getAll()) {
            // playlistId is read through Gson's JSON tree of each stored track record, and the set
            // must hold the ids of both playlists chosen.
            holding.add(new Gson().toJsonTree(record).getAsJsonObject().get("playlistId").getAsLong());
        }
        assertTrue(holding.containsAll(List.of(saved.get(0).getId(), road.getId())));
    }
}
