/*
 * Exercises the My Profile fragment, shown in the home screen's container, for a freshly
 * registered and logged-in account. AccountJobsTest helpers register the account, log in and call
 * the stub API directly. The tests read back what the profile shows from the server, edit fields
 * through the location and gender popups and the birthday picker, check the order of empty-field
 * messages, and replace the picture from the gallery or the camera through CropImage. The home
 * field is set by openFromDrawer, and view, text, crop and picture all use it, so openProfile or
 * openFromDrawer must run first. ApiServer.failing makes a named API call fail, and the tests then
 * check that the session user keeps its last good values.
 */
package dravofen.com.online.mp3player;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;

import dravofen.com.online.mp3player.cropimage.CropImage;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.UserSession;
import server.ApiServer;

import static dravofen.com.online.mp3player.AccountJobsTest.api;
import static dravofen.com.online.mp3player.AccountJobsTest.logIn;
import static dravofen.com.online.mp3player.AccountJobsTest.newEmail;
import static dravofen.com.online.mp3player.AccountJobsTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    ActivityHome home;

    /** Logs the account in, then opens My Profile from the home screen's drawer. */
    User openProfile() throws Exception {
        // Registration and login come before the home screen is built, so the profile opens for a
        // stored session user.
        User user = register(newEmail());
        logIn(user.getEmail());
        openFromDrawer();
        return user;
    }

    void openFromDrawer() throws InterruptedException {
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // The wait ends once the username field is found inside the container, meaning the
        // fragment has been attached.
        home.findViewById(R.id.linear_My_profile).performClick();
        assertTrue(Host.idleUntil(() -> view(R.id.Tv_username) != null, 5000));
    }

    /** A view of the fragment in the home screen's container (the drawer reuses some ids). */
    <T extends View> T view(int id) {
        // Searching from the container keeps a drawer view with the same id from being returned.
        // The result is null once the fragment is gone, which the back-button check waits for.
        return home.findViewById(R.id.main_container_wrapper).findViewById(id);
    }

    String text(int id) {
        // The view must be a TextView; the profile's EditText fields qualify because they extend
        // it.
        return ((TextView) view(id)).getText().toString();
    }

    /** What the image view shows, as Robolectric's legacy graphics describe the bitmap. */
    static String shown(ImageView image) {
        Drawable drawable = image.getDrawable();
        // Any other drawable, or none, gives an empty string, so startsWith checks keep failing
        // until a bitmap is set.
        return drawable instanceof BitmapDrawable ? shadowOf(((BitmapDrawable) drawable).getBitmap()).getDescription() : "";
    }

    @Test
    public void profileShowsTheStoredUserAndTheServerDetail() throws Exception {
        User user = register(newEmail());
        // Profile fields are set on the server before login. The follow comes after login, and the
        // screen's following count of 1 is waited for, not expected at once; the session user must
        // carry the same count afterwards.
        api("updateprofile", "true", "userid", user.getUserId(), "bio", "Writes notes", "location", "Albania", "gender", "Female", "birthday", "10-12-1995");
        logIn(user.getEmail());
        api("followartist", "true", "uid", user.getUserId(), "artid", "2", "action", "follow");
        openFromDrawer();

        assertEquals("Ada Lovelace", text(R.id.Tv_username));
        assertEquals("Ada", text(R.id.Tv_firstName));
        assertEquals(user.getEmail(), text(R.id.Tv_email));
        assertEquals("Writes notes", text(R.id.Edtxt_mybio));
        assertEquals("Albania", text(R.id.Tv_select_location));
        assertEquals("Female", text(R.id.Tv_select_gender));
        assertEquals("10-12-1995", text(R.id.Tv_select_Birthday));
        assertTrue(Host.idleUntil(() -> text(R.id.Tv_following_count).equals("1"), 5000));
        assertEquals("1", UserSession.getInstance(home).getUser(home).getFollowingCount());
        assertTrue(Host.idleUntil(() -> ((ImageView) view(R.id.Iv_profile_image)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) view(R.id.Iv_back_profile_image)).getDrawable() instanceof BitmapDrawable, 5000));

        // The details block starts hidden, and each tap on the header flips it: hidden, shown,
        // hidden.
        View details = view(R.id.expandable_layout_1);
        assertEquals(View.GONE, details.getVisibility());
        view(R.id.Linear_expand_layout).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        view(R.id.Linear_expand_layout).performClick();
        assertEquals(View.GONE, details.getVisibility());

        view(R.id.Iv_back_button).performClick();
        assertTrue(Host.idleUntil(() -> view(R.id.Tv_username) == null, 5000));

        // With userdetail failing, the reopened screen must log one error reply under
        // "API_userdetail" and still show the count of 1 kept in the session user.
        ApiServer.failing("userdetail");
        openFromDrawer();
        AccountJobsTest.awaitErrorReplies("API_userdetail", 1);
        assertEquals("1", text(R.id.Tv_following_count));
    }

    @Test
    public void editProfileWithThePopupsStoresTheFieldsOnServerAndSession() throws Exception {
        User user = openProfile();
        assertEquals("Select Gender", text(R.id.Tv_select_gender));

        // The location list is a popup, and idling the main looper lets its rows lay out before
        // they are read: row 0 is Afghanistan and row 2 is Algeria. Tapping a row closes the popup
        // and writes the name into the field.
        view(R.id.Tv_select_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow locations = shadowOf(home.getApplication()).getLatestPopupWindow();
        ViewGroup rows = locations.getContentView().findViewById(R.id.recycler_view_location);
        assertEquals("Afghanistan", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(2).performClick();
        assertFalse(locations.isShowing());
        assertEquals("Algeria", text(R.id.Tv_select_location));

        view(R.id.Tv_select_gender).performClick();
        // The gender popup's content view holds the options as direct children; child 1 is Female.
        PopupWindow genders = shadowOf(home.getApplication()).getLatestPopupWindow();
        ((ViewGroup) genders.getContentView()).getChildAt(1).performClick();
        assertFalse(genders.isShowing());
        assertEquals("Female", text(R.id.Tv_select_gender));

        view(R.id.Tv_select_Birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        Calendar latest = Calendar.getInstance();
        // The picker caps its selectable dates at a fixed last day, checked below as year, month
        // and day.
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        assertEquals(Arrays.asList(2007, Calendar.DECEMBER, 31), Arrays.asList(latest.get(Calendar.YEAR), latest.get(Calendar.MONTH), latest.get(Calendar.DAY_OF_MONTH)));
        // Calendar counts months from 0, so MARCH (2) is shown as 03. The field reads
        // day-month-year, with the day and month padded to two digits.
        picker.getDatePicker().updateDate(1999, Calendar.MARCH, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-1999", text(R.id.Tv_select_Birthday));

        ((EditText) view(R.id.Tv_firstName)).setText("Augusta");
        ((EditText) view(R.id.Edtxt_mybio)).setText("Poet of numbers");
        // Submit shows the loader at once and hides it after the reply is handled, so the loader's
        // GONE state is the sign that the update finished.
        view(R.id.Card_Submit).performClick();
        assertEquals(View.VISIBLE, view(R.id.Linear_layout_loader).getVisibility());
        assertTrue(Host.idleUntil(() -> view(R.id.Linear_layout_loader).getVisibility() == View.GONE, 5000));

        assertEquals("Profile Updated Succesfully", ShadowToast.getTextOfLatestToast());
        // The username line joins the first and last name: the new Augusta and the unchanged
        // Lovelace.
        assertEquals("Augusta Lovelace", text(R.id.Tv_username));
        // The reply is checked as text, each field as a literal "key":"value" fragment of the
        // JSON.
        String detail = api("id", user.getUserId(), "userdetail", "true");
        for (String field : new String[]{"\"first_name\":\"Augusta\"", "\"bio\":\"Poet of numbers\"", "\"location\":\"Algeria\"", "\"gender\":\"Female\"", "\"birthday\":\"05-03-1999\""}) {
            assertTrue(detail, detail.contains(field));
        }
        User stored = UserSession.getInstance(home).getUser(home);
        assertEquals("Augusta", stored.getFirstName());
        assertEquals("Algeria", stored.getLocation());
        assertEquals("05-03-1999", stored.getBirthday());

        // With updateprofile failing, the loader still goes from shown to hidden, but the edited
        // first name must not reach the session user.
        ApiServer.failing("updateprofile");
        ((EditText) view(R.id.Tv_firstName)).setText("Lost");
        view(R.id.Card_Submit).performClick();
        assertEquals(View.VISIBLE, view(R.id.Linear_layout_loader).getVisibility());
        assertTrue(Host.idleUntil(() -> view(R.id.Linear_layout_loader).getVisibility() == View.GONE, 5000));
        assertEquals("Augusta", UserSession.getInstance(home).getUser(home).getFirstName());
    }

    @Test
    public void editProfileChecksEachEmptyField() throws Exception {
        openProfile();
        EditText firstName = view(R.id.Tv_firstName), lastName = view(R.id.Tv_lastName), bio = view(R.id.Edtxt_mybio);

        // Each submit shows only the first empty field's message, in the order first name, last
        // name, bio, location, birthday. The test fills one field after each message so that the
        // next check is reached.
        firstName.setText("");
        view(R.id.Card_Submit).performClick();
        assertEquals("enter first name", ShadowToast.getTextOfLatestToast());
        firstName.setText("Ada");
        lastName.setText("");
        view(R.id.Card_Submit).performClick();
        assertEquals("enter last name", ShadowToast.getTextOfLatestToast());
        lastName.setText("Lovelace");
        view(R.id.Card_Submit).performClick();
        assertEquals("enter bio", ShadowToast.getTextOfLatestToast());
        bio.setText("Poet");
        view(R.id.Card_Submit).performClick();
        assertEquals("enter location", ShadowToast.getTextOfLatestToast());
        view(R.id.Tv_select_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view_location)).getChildAt(0).performClick();
        view(R.id.Card_Submit).performClick();
        assertEquals("enter birthday", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.Linear_layout_loader).getVisibility());
    }

    /** Answers the crop request by running CropImage on it; returns the cropped file. */
    String crop() throws InterruptedException {
        // Taking the next activity-for-result request consumes it, so crop must be called once per
        // picture, after the pick or capture result has been delivered.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CropImage.class.getName(), request.intent.getComponent().getClassName());
        CropImage crop = Robolectric.buildActivity(CropImage.class, request.intent).setup().get();
        // CropImage runs on its own until it finishes. Its result intent is passed back to home as
        // the answer, and the cropped file's path is read from "image-path".
        assertTrue(Host.idleUntil(crop::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        return shadowOf(crop).getResultIntent().getStringExtra("image-path");
    }

    /**
     * The gallery or the camera writes a picture to the file of a MediaStore row (the host's media
     * provider). The Uri's stream is handed over directly: the provider's own file descriptors need
     * java.io opened to reflection, which the build does not do.
     */
    Uri picture(Uri uri, int width, int height) throws Exception {
        File file;
        // The MediaStore row's DATA column holds the path the picture is written to. Its folders
        // may not exist yet, hence mkdirs.
        try (Cursor row = home.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap of the requested size is written as PNG, whose lossless
            // format ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reads of this Uri through the shadowed resolver are answered with this file's stream.
        shadowOf(home.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return uri;
    }

    static Bitmap serverPicture(String url) throws Exception {
        // Downloads the uploaded picture from the URL the session stores and decodes it, so its
        // size can be compared. BitmapFactory returns null if the bytes don't decode.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    // Legacy graphics: native BitmapFactory.decodeFile needs java.io opened to reflection, which the build does not do.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void changeProfilePictureFromGalleryOrCamera() throws Exception {
        User user = openProfile();
        view(R.id.Iv_edit_profile).performClick();
        // The first tap only requests permissions, CAMERA among them. Once they are granted, the
        // second tap opens the options dialog.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        view(R.id.Iv_edit_profile).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Take Photo", "Choose From Gallery", "Cancel"), Arrays.asList(shadowOf(options).getItems()));
        // Item 1 is the gallery, launched through a chooser. The picked image is a new MediaStore
        // row holding a 40 by 20 picture.
        shadowOf(options).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "gallery.png");
        Uri picked = picture(home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), 40, 20);
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        String cropped = crop();
        assertEquals(View.VISIBLE, view(R.id.Linear_layout_loader).getVisibility());
        assertTrue(Host.idleUntil(() -> view(R.id.Linear_layout_loader).getVisibility() == View.GONE, 5000));
        String url = UserSession.getInstance(home).getUser(home).getProfilePic();
        // The stored URL's path holds "/profile/", then the user id, then "-".
        assertTrue(url, url.contains("/profile/" + user.getUserId() + "-"));
        Bitmap uploaded = serverPicture(url);
        // Here the 40 by 20 gallery picture comes back from the crop and upload as 20 by 20.
        assertEquals(Arrays.asList(20, 20), Arrays.asList(uploaded.getWidth(), uploaded.getHeight()));
        ImageView avatar = view(R.id.Iv_profile_image);
        // Under legacy graphics, a bitmap decoded from a file describes itself as "Bitmap for
        // file:" followed by its path, which shows that the avatar holds the cropped file.
        assertTrue(Host.idleUntil(() -> shown(avatar).startsWith("Bitmap for file:" + cropped), 5000));
        // The camera round is expected to crop to the same path, so the test keeps this bitmap
        // object and later checks that a different one replaced it.
        Bitmap first = ((BitmapDrawable) avatar.getDrawable()).getBitmap();

        view(R.id.Iv_edit_profile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        // Item 0 is Take Photo. The capture intent names an output Uri in EXTRA_OUTPUT, a 30 by 50
        // picture is written there, and the result carries no data intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        picture(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 30, 50);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop();
        assertTrue(Host.idleUntil(() -> view(R.id.Linear_layout_loader).getVisibility() == View.GONE, 5000));
        String second = UserSession.getInstance(home).getUser(home).getProfilePic();
        // Each upload gives a new URL, and this one serves a picture that keeps the camera
        // picture's width of 30.
        assertFalse(second.equals(url));
        assertEquals(30, serverPicture(second).getWidth());
        assertTrue(Host.idleUntil(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap() != first && shown(avatar).startsWith("Bitmap for file:" + cropped), 5000));

        // With profilepic failing, one error reply is logged, the loader ends hidden, and the
        // session user keeps the second URL.
        ApiServer.failing("profilepic");
        view(R.id.Iv_edit_profile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        camera = shadowOf(home).getNextStartedActivityForResult();
        picture(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 30, 50);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop();
        AccountJobsTest.awaitErrorReplies("API_profilepic", 1);
        assertEquals(View.GONE, view(R.id.Linear_layout_loader).getVisibility());
        assertEquals(second, UserSession.getInstance(home).getUser(home).getProfilePic());
    }
}
