/*
 * Drives the app's video screens under Robolectric, then checks both what each screen shows and
 * what the server holds afterwards. Server state is read through AccountJobsTest.api (views,
 * serverVideo). Waits go through Host.idleUntil with a 5000 ms limit, and each test fails if a
 * wait returns false. A screen is opened in one of two ways: by tapping a genre row and building
 * the activity from the intent that tap started, or by building the activity from a hand-made
 * intent. The tests click its buttons and wait for the shown text or icon to change before asking
 * the server.
 */
package dravofen.com.online.mp3player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.models.VideoListResponse;
import dravofen.com.online.mp3player.utilsfiles.Video_Activity_Local_Videos;
import dravofen.com.online.mp3player.utilsfiles.Video_Activity_Youtube;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /** The server's view count of an item, read through updateviews, which answers the count after adding this read. */
    static int views(String type, String id) throws Exception {
        // Every call is itself a read and bumps the count, so two calls around one app report
        // differ by 2; the home test below relies on this.
        return Integer.parseInt(new Gson().fromJson(AccountJobsTest.api("updateviews", "true", "id", id, "type", type), StatusResponse.class).getData());
    }

    /** Waits for the app's n-th view report to be answered (its callbacks only log the answer). */
    static void awaitViewReports(int n) throws InterruptedException {
        // The count is cumulative over the whole test, so a second report in the same test is
        // awaited with n = 2, not 1.
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag("API_Update_views").size() == n, 5000));
    }

    static VideoItem serverVideo(String uid, String vid) throws Exception {
        // Only the first item of the answer is used. The tests pass "0" before any login and the
        // new user's id afterwards, so the like and favourite flags belong to that user.
        return new Gson().fromJson(AccountJobsTest.api("videodetail", "true", "uid", uid, "vid", vid), VideoListResponse.class).getData().get(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Rows exist only after the adapter's data has arrived and layout has run, so without this
        // wait getChildAt(position) could be null. It counts laid-out children, so the position
        // must be among the rows on screen.
        assertTrue(Host.idleUntil(() -> list.getChildCount() > position, 5000));
        list.getChildAt(position).performClick();
    }

    /** Taps the video row at the position on the details of genre 1 (Blue Hour: videos 201 on YouTube, 205 by URL). */
    static Intent tapGenreVideo(int position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Genre_Details.class).putExtra("genre_id", "1").putExtra("title", "Blue Hour");
        Activity_Genre_Details genre = Robolectric.buildActivity(Activity_Genre_Details.class, intent).setup().get();
        tapRow(genre.findViewById(R.id.recycler_view_videos), position);
        // One tap both starts the player and reports a view, and that report is awaited here, so
        // its log line and server count are settled before the caller checks them.
        awaitViewReports(1);
        // Robolectric records the started activity but does not launch it, so callers build the
        // player themselves from this intent.
        return shadowOf(genre).getNextStartedActivity();
    }

    static void assertIcon(ImageView icon, int drawable, int color) {
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The tint must be a SRC_IN filter of exactly this color. A tint set with
        // setColorFilter(int), which uses SRC_ATOP, would not match.
        assertEquals(new PorterDuffColorFilter(icon.getContext().getColor(color), PorterDuff.Mode.SRC_IN), icon.getColorFilter());
    }

    static void awaitText(Activity activity, int id, String text) throws InterruptedException {
        // The text arrives from a server reply after setup returns, so it is polled rather than
        // read once.
        assertTrue(text + " not shown", Host.idleUntil(() -> text(activity, id).equals(text), 5000));
    }

    /** Opens the home tab and taps its first row. */
    static void openTab(ActivityHome home, String tab) throws InterruptedException {
        ViewGroup pager = home.findViewById(R.id.view_pager);
        // Pages that already exist stay as children of the pager, so they are counted first; the
        // tapped tab's page is then the next child added, at index pages.
        int pages = pager.getChildCount();
        SettingsJobsTest.withText(home.findViewById(R.id.tabs), tab).performClick();
        assertTrue(Host.idleUntil(() -> pager.getChildCount() > pages, 5000));
        tapRow(pager.getChildAt(pages).findViewById(R.id.recycler_view), 0);
    }

    /** Logs a new account in through the login screen; returns its user id. */
    static String logIn() throws Exception {
        String email = AccountJobsTest.newEmail();
        String id = AccountJobsTest.register(email).getUserId();
        // The video screens stay open while this runs, and the tests click them again afterwards
        // expecting the server call to go through.
        AccountJobsTest.logIn(email);
        return id;
    }

    @Test
    public void youtubeVideoIsCuedByItsIdWithItsDetails() throws Exception {
        // Another user's like makes the thumbs-up count 1 while this viewer has not liked the
        // video, which is why the thumb icon checked below stays grey.
        AccountJobsTest.api("likedislike", "true", "uid", "another", "vid", "201", "status", "like");
        // The wait below expects exactly views + 1, so these detail reads must not add views of
        // their own.
        int views = Integer.parseInt(serverVideo("0", "201").getTotalViews());
        Intent intent = tapGenreVideo(0);
        // The wait's condition cannot throw checked exceptions, so serverVideo's exceptions are
        // rethrown unchecked.
        assertTrue(Host.idleUntil(() -> {
            try {
                return Integer.parseInt(serverVideo("0", "201").getTotalViews()) == views + 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 5000));
        assertEquals(Video_Activity_Youtube.class.getName(), intent.getComponent().getClassName());

        // Building the screen from the tapped intent gives it the same extras the genre list sent.
        Video_Activity_Youtube screen = Robolectric.buildActivity(Video_Activity_Youtube.class, intent).setup().get();
        assertEquals("https://www.youtube.com/watch?v=NtLive00001", text(screen, R.id.player));
        awaitText(screen, R.id.Tv_Video_title, "Night Train (live)");
        assertEquals("Mira Solenne live at the pier.", text(screen, R.id.Tv_Description));
        // The shown count includes the tap's own report; for example, 7 before the tap is shown as
        // "8 Views".
        assertEquals((views + 1) + " Views", text(screen, R.id.Tv_views));
        assertEquals("1", text(screen, R.id.Tv_thumb_up_count));
        assertEquals("0", text(screen, R.id.Tv_thumb_down_count));
        assertIcon(screen.findViewById(R.id.Iv_favorite), R.drawable.ic_favorite_empty, R.color.grey);
        assertIcon(screen.findViewById(R.id.Iv_thumb_up), R.drawable.ic_thumb_up, R.color.grey);
    }

    @Test
    public void likeDislikeAndFavouriteNeedLoginThenChangeServerAndIcons() throws Exception {
        // ID_VIDEO matches the vid that is read back from the server below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video_Activity_Youtube.class).putExtra("VIDEO_PLAY_ID", "CsOfficial3").putExtra("ID_VIDEO", "203");
        Video_Activity_Youtube screen = Robolectric.buildActivity(Video_Activity_Youtube.class, intent).setup().get();
        awaitText(screen, R.id.Tv_Video_title, "Copper Sky (official)");
        int[] buttons = {R.id.Linear_thumbs_up, R.id.Linear_thumbs_down, R.id.Linear_Favorite};
        for (int button : buttons) {
            screen.findViewById(button).performClick();
            assertEquals("Login First", ShadowToast.getTextOfLatestToast());
        }
        // Exactly three toasts appear, one per click, and no like has reached the server.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("0", serverVideo("0", "203").getThumbsUp());

        String uid = logIn();
        screen.findViewById(R.id.Linear_thumbs_up).performClick();
        awaitText(screen, R.id.Tv_thumb_up_count, "1");
        assertEquals("1", serverVideo(uid, "203").getUserLike());
        assertIcon(screen.findViewById(R.id.Iv_thumb_up), R.drawable.ic_thumb_up, R.color.waveform_selected);

        // Disliking a liked video switches the vote rather than adding a second one: down goes to
        // 1, up goes back to 0, and userLike becomes "0".
        screen.findViewById(R.id.Linear_thumbs_down).performClick();
        awaitText(screen, R.id.Tv_thumb_down_count, "1");
        assertEquals("0", text(screen, R.id.Tv_thumb_up_count));
        assertEquals("0", serverVideo(uid, "203").getUserLike());
        assertIcon(screen.findViewById(R.id.Iv_thumb_up), R.drawable.ic_thumb_up, R.color.grey);
        assertIcon(screen.findViewById(R.id.Iv_Thumb_down), R.drawable.ic_thumb_down, R.color.waveform_selected);

        // A second dislike withdraws the vote: down returns to 0 and userLike becomes empty.
        screen.findViewById(R.id.Linear_thumbs_down).performClick();
        awaitText(screen, R.id.Tv_thumb_down_count, "0");
        assertEquals("", serverVideo(uid, "203").getUserLike());

        ImageView heart = screen.findViewById(R.id.Iv_favorite);
        screen.findViewById(R.id.Linear_Favorite).performClick();
        // The heart's drawable changes only after the server replies, so it is polled by resource
        // id.
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_pressed, 5000));
        assertIcon(heart, R.drawable.ic_heart_pressed, R.color.ayp_red);
        assertEquals("1", serverVideo(uid, "203").getFavouriteCheck());
        screen.findViewById(R.id.Linear_Favorite).performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_empty, 5000));
        assertEquals("0", serverVideo(uid, "203").getFavouriteCheck());

        // From here this endpoint fails. The error reply is awaited so that the unchanged count is
        // checked after the reply, not before it arrives.
        ApiServer.failing("likedislike");
        screen.findViewById(R.id.Linear_thumbs_up).performClick();
        AccountJobsTest.awaitErrorReplies("API_LIKEDISLIKE", 1);
        assertEquals("0", text(screen, R.id.Tv_thumb_up_count));
        // Same check for favourites: after the failed call, the heart keeps its empty grey look.
        ApiServer.failing("addtofavourite");
        screen.findViewById(R.id.Linear_Favorite).performClick();
        AccountJobsTest.awaitErrorReplies("API_DOFAVOURITE", 1);
        assertIcon(heart, R.drawable.ic_favorite_empty, R.color.grey);
    }

    @Test
    public void otherVideoPlaysItsUrlWithDetailsLikeAndFavourite() throws Exception {
        // Position 1 is video 205, which plays by URL, so the tap opens the local player instead
        // of the YouTube one.
        Intent intent = tapGenreVideo(1);
        assertEquals(Video_Activity_Local_Videos.class.getName(), intent.getComponent().getClassName());

        Video_Activity_Local_Videos screen = Robolectric.buildActivity(Video_Activity_Local_Videos.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals("http://host.example/demo/app/tone3.wav", video.getVideoURIString());
        // START means play was called on the view during setup.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        awaitText(screen, R.id.Tv_Video_title, "Rain Study (home take)");
        assertEquals("Recorded at home.", text(screen, R.id.Tv_Description));
        screen.findViewById(R.id.Linear_thumbs_up).performClick();
        assertEquals("Login First", ShadowToast.getTextOfLatestToast());

        String uid = logIn();
        screen.findViewById(R.id.Linear_thumbs_up).performClick();
        awaitText(screen, R.id.Tv_thumb_up_count, "1");
        assertEquals("1", serverVideo(uid, "205").getUserLike());
        screen.findViewById(R.id.Linear_Favorite).performClick();
        ImageView heart = screen.findViewById(R.id.Iv_favorite);
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_pressed, 5000));
        assertEquals("1", serverVideo(uid, "205").getFavouriteCheck());

        // A second screen built from the same intent reloads its state, which shows the like and
        // favourite were kept on the server and not only in the first screen.
        Video_Activity_Local_Videos again = Robolectric.buildActivity(Video_Activity_Local_Videos.class, intent).setup().get();
        awaitText(again, R.id.Tv_thumb_up_count, "1");
        assertIcon(again.findViewById(R.id.Iv_favorite), R.drawable.ic_heart_pressed, R.color.ayp_red);
        assertIcon(again.findViewById(R.id.Iv_thumb_up), R.drawable.ic_thumb_up, R.color.waveform_selected);
    }

    @Test
    public void tappingStationOrAlbumOnHomeReportsItsView() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // These reads count too. Say the station read gives 10: the tap's report makes 11, and the
        // read after it gives 12, hence station + 2.
        int station = views("station", "101"), album = views("album", "1");

        openTab(home, "Stations");
        awaitViewReports(1);
        assertEquals(station + 2, views("station", "101"));

        // Both tabs are opened in the same activity, so the album's report is the second log line
        // for the tag and is awaited with n = 2.
        openTab(home, "Albums");
        awaitViewReports(2);
        assertEquals(album + 2, views("album", "1"));
    }
}
