/*
 * Shows and edits the signed-in user's profile. onCreateView fills the form from the stored
 * session user, asks the API for fresh details, builds the gender and country popups, and loads
 * country names from a raw JSON resource. The edit button passes permission checks before it shows
 * an image options dialog. Image results sent with GALLERY_REQUEST_CODE or code 1 are resolved to
 * a file path and passed to CropImage with code 3; the cropped file is then JPEG-compressed,
 * Base64-encoded, displayed and uploaded. genderRadioGroup and locationRecycler are assigned only
 * in onPopupViewCreated, so the popup show and dismiss handlers depend on it having run for that
 * popup first.
 */
package dravofen.com.online.mp3player.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import dravofen.com.online.mp3player.cropimage.CropImage;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.utilsfiles.ExpandIconView;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupViewCreatedListener;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupDismissListener;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupShowListener;
import dravofen.com.online.mp3player.utilsfiles.popup.Popup;
import dravofen.com.online.mp3player.utilsfiles.popup.PopupBuilder;
import dravofen.com.online.mp3player.utilsfiles.transformations.BlurTransformation;

import net.cachapa.expandablelayout.ExpandableLayout;
import retrofit2.Call;

public class UserProfileFragment extends Fragment implements View.OnClickListener, OnPopupViewCreatedListener,OnPopupShowListener, OnPopupDismissListener
{


    /**
     * View references bound in onCreateView. They stay null until it runs, so the click, popup and
     * result handlers assume the view already exists.
     */
    android.support.v7.widget.CardView submitCard;
    AVLoadingIndicatorView loadingIndicator;
    ImageView backButton;
    ImageView profileBackImage;
    ImageView profileImage;
    ImageView editProfileButton;
    TextView usernameText;
    TextView emailText;
    TextView followingCountText;
    TextView locationText;
    TextView genderText;
    TextView birthdayText;
    EditText firstNameEdit;
    EditText lastNameEdit;
    EditText bioEdit;
    LinearLayout expandHeader;
    ExpandIconView expandIcon;
    LinearLayout loaderLayout;

    /**
     * Set in onAttach and used as the Context for Glide, popups, dialogs, the session and content
     * queries, so the fragment must be attached before onCreateView uses it.
     */
    FragmentActivity activity;
    /**
     * Found in the location popup's own layout when that view is created; onPopupShow sets a fresh
     * adapter on it each time the popup opens.
     */
    android.support.v7.widget.RecyclerView locationRecycler;

    /**
     * Toggled by taps on expandHeader in onClick, with expandIcon kept in step.
     */
    private ExpandableLayout expandableDetails;

    /**
     * Radio group inside the gender popup layout. onPopupDismiss reads its checked button, so it
     * must be bound before any dismissal that is not from locationText.
     */
    RadioGroup genderRadioGroup;

    /**
     * Both popups are built and initialised in onCreateView and anchored to genderText and
     * locationText. Their tags, PopupGender and PopupLocation, are how the shared callbacks tell
     * them apart.
     */
    Popup genderPopup, locationPopup;

    /**
     * Created in onCreateView; the profile fetch, the profile update and the picture upload all
     * build their calls on it.
     */
    ApiService profileService;
    /**
     * onClick copies the first name, last name, bio and location from the form only after
     * validation passes. submitCountry is instead read from the session user in onCreateView and
     * is not assigned anywhere else in this class.
     */
    String submitFirstName, submitLastName, submitBio, submitCountry, submitLocation;


    /**
     * Shared with the date dialog and updateBirthdayText. The dialog opens on the date it holds,
     * which is today unless it has been changed, and updateBirthdayText formats whatever date it
     * holds at that moment.
     */
    final java.util.Calendar calendar = java.util.Calendar.getInstance();
    /**
     * genderValue and birthdayValue are copied untrimmed from genderText and birthdayText just
     * before submitProfile sends them.
     */
    String genderValue;
    String birthdayValue;
    /**
     * Last label read from the gender radio group when its popup is dismissed.
     */
    String selectedGenderText = "";
    /**
     * Passed with the permission request. onRequestPermissionsResult ignores the result, so after
     * granting access the user reaches the picker by tapping edit again.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * selectedImagePath holds a file path until the crop result arrives. After that it holds the
     * Base64 text of the cropped JPEG.
     */
    Bitmap selectedBitmap;
    Uri selectedImageUri;
    String selectedImagePath;
    /**
     * Filled in onCreateView with each country "name" in file order. The location adapter reads
     * this same list object.
     */
    ArrayList<String> locationList = new ArrayList<>();

    int GALLERY_REQUEST_CODE = 100;

    /**
     * Turns a content Uri into a filesystem path based on its provider. External-storage documents
     * are rebuilt from the document id. Downloads documents and non-document Uris are queried for
     * their _data column. Other document Uris are looked up in the MediaStore table for their
     * type. Downloads return null when there is no row; the other branches return the initial
     * empty path when nothing matches.
     */
    public static String getRealPathFromUri(Context context, Uri uri)
    {
        String filePath = "";
        if (isExternalStorageDocument(uri))
        {
            String docId = DocumentsContract.getDocumentId(uri);
            // The id must contain a colon, or split[1] throws ArrayIndexOutOfBoundsException. For
            // example, primary:DCIM/a.jpg gives type primary and split[1] DCIM/a.jpg.
            String[] split = docId.split(":");
            String type = split[0];
            if ("primary".equalsIgnoreCase(type))
            {
                // Primary volume: the external storage root plus the relative part, for example
                // <root>/DCIM/a.jpg.
                filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                return filePath;
            }
            else
            {
                // Other volume on API 21 and above: the second external media directory is cut
                // just before "Android" to get that volume's root, and the relative part is
                // appended. For example, /storage/X/Android/media/p becomes /storage/X/ plus
                // split[1]. With only one media directory the path stays empty. Below API 21 the
                // path is /storage/<type>/<relative>.
                if (Build.VERSION.SDK_INT > 20)
                {
                    File[] fileList = context.getExternalMediaDirs();
                    if (fileList.length > 1)
                    {
                        filePath = fileList[1].getAbsolutePath();
                        filePath = filePath.substring(0, filePath.indexOf("Android")) + split[1];
                    }
                }
                else filePath = "/storage/" + type + "/" + split[1];
                return filePath;
            }
        }
        else if (isDownloadsDocument(uri))
        {
            DocumentsContract.getDocumentId(uri);
            String column = "_data";
            String[] projection = {
                    column
            };
            Cursor cursor = null;
            try
            {
                // Reads _data from the first row only. The finally block closes the cursor even if
                // getColumnIndexOrThrow throws, and the method returns null when there is no
                // cursor or no row.
                cursor = context.getContentResolver().query(uri, projection, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst())
                {
                    int column_index = cursor.getColumnIndexOrThrow(column);
                    return cursor.getString(column_index);
                }
            }
            finally
            {
                if (cursor != null) cursor.close();
            }
            return null;
        }
        else if (DocumentsContract.isDocumentUri(context, uri))
        {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String id = "";
            String type = "";
            // A colon-free id such as 42 is used both as the row id and as the type, so it matches
            // none of image, video or audio.
            if (split.length > 1)
            {
                id = split[1];
                type = split[0];
            }
            else
            {
                id = split[0];
                type = split[0];
            }
            Uri contentUri = null;
            if ("image".equals(type))
            {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            else if ("video".equals(type))
            {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
            else if ("audio".equals(type))
            {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            // The row is looked up by _ID in the media table chosen from the type. Only the DATA
            // column is read. Any other type has no media table and gives "".
            if (contentUri == null) return filePath;
            Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, MediaStore.Images.ImageColumns._ID + "=?", new String[]{id},
                    null);
            String filePathColumn = MediaStore.Images.ImageColumns.DATA;
            if (cursor != null)
            {
                int index = cursor.getColumnIndex(filePathColumn);
                // filePath keeps its empty value when no row has this _ID.
                if (cursor.moveToFirst())
                {
                    filePath = cursor.getString(index);
                }
                cursor.close();
            }
            return filePath;
        }
        // Fallback for Uris that are not document Uris: the Uri itself is queried for DATA.
        // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no such
        // column.
        String[] projection = {
                MediaStore.Images.Media.DATA
        };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                null);
        if (cursor != null)
        {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst())
            {
                filePath = cursor.getString(column_index);
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * A null authority gives false, because equals is called on the constant.
     */
    public static boolean isDownloadsDocument(android.net.Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(android.net.Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Builds the user-detail call from the id and the "true" flag, then hands the call and this
     * fragment to UserDetailRequestTask to run.
     */
    private void fetchUserProfile(String strUserID)
    {
        Call request = profileService.getUserDetail(strUserID, "true");
        Log.e("STR_USER_ID", "" + strUserID);
        new Thread(new UserDetailRequestTask(UserProfileFragment.this, request)).run();
    }

    /**
     * Must follow onClick's validation, which fills the submit fields, genderValue and
     * birthdayValue. The loader is shown first, and the user id comes from the session, not the
     * form. Arguments go in the order updateProfile takes: flag, id, first, last, bio, location,
     * country, gender, birthday.
     */
    private void submitProfile()
    {
        loadingIndicator.show();
        loaderLayout.setVisibility(View.VISIBLE);
        String strUserID = UserSession.getInstance(activity).getUser(activity).getUserId();
        Call request = profileService.updateProfile(
                "true",
                strUserID,
                submitFirstName,
                submitLastName,
                submitBio,
                submitLocation,
                submitCountry,
                genderValue,
                birthdayValue);
        Log.e("STR_USER_ID", "" + strUserID);
        new Thread(new ProfileUpdateTask(UserProfileFragment.this, request)).run();
    }

    /**
     * Receives the Base64 JPEG produced in onActivityResult for code 3. It shows the loader and
     * sends the picture with the session user's id.
     */
    private void uploadProfileImage(String strBase64)
    {
        loadingIndicator.show();
        loaderLayout.setVisibility(View.VISIBLE);
        String strUserID = UserSession.getInstance(activity).getUser(activity).getUserId();
        Call request = profileService.updateProfilePic(
                "true",
                strUserID,
                strBase64);
        Log.e("STR_USER_ID", "" + strUserID);
        new Thread(new ProfilePicUploadTask(UserProfileFragment.this,request)).run();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.user_profile_fragment, container, false);
        // A new API service is created on each view creation, so the requests made from this view
        // use it.
        profileService = ItuneClient.createItuneRetrofit().create(ApiService.class);

        submitCard = (CardView) view.findViewById(R.id.Card_Submit);
        loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.AVLoadingIndicatorView);
        expandIcon = (ExpandIconView) view.findViewById(R.id.expandIconView);
        expandableDetails = (ExpandableLayout) view.findViewById(R.id.expandable_layout_1);
        backButton = (ImageView) view.findViewById(R.id.Iv_back_button);
        expandHeader = (LinearLayout) view.findViewById(R.id.Linear_expand_layout);
        editProfileButton = (ImageView) view.findViewById(R.id.Iv_edit_profile);
        loaderLayout = (LinearLayout) view.findViewById(R.id.Linear_layout_loader);
        profileBackImage = (ImageView) view.findViewById(R.id.Iv_back_profile_image);
        locationText = (TextView) view.findViewById(R.id.Tv_select_location);
        genderText = (TextView) view.findViewById(R.id.Tv_select_gender);
        birthdayText = (TextView) view.findViewById(R.id.Tv_select_Birthday);
        bioEdit = (EditText) view.findViewById(R.id.Edtxt_mybio);
        usernameText = (TextView) view.findViewById(R.id.Tv_username);
        firstNameEdit = (EditText) view.findViewById(R.id.Tv_firstName);
        lastNameEdit = (EditText) view.findViewById(R.id.Tv_lastName);
        emailText = (TextView) view.findViewById(R.id.Tv_email);
        followingCountText = (TextView) view.findViewById(R.id.Tv_following_count);
        profileImage = (ImageView) view.findViewById(R.id.Iv_profile_image);


        // Only these three views are registered at this point. expandHeader and backButton get
        // this listener at the end of the method.
        submitCard.setOnClickListener(this);
        editProfileButton.setOnClickListener(this);
        birthdayText.setOnClickListener(this);

        // The gender popup inflates its layout with this fragment as the view-created listener, so
        // genderRadioGroup is bound through onPopupViewCreated. Click, show and dismiss events
        // also come back to this fragment.
        PopupBuilder popupBuilder = new PopupBuilder(activity);
        popupBuilder.setAnchorView(genderText);
        popupBuilder.setLayout(R.layout.popup_layout_gender, this);
        popupBuilder.setAnimationDuration(100);
        popupBuilder.setFocusable(true);
        popupBuilder.setOutsideTouchable(true);
        popupBuilder.setCancelable(true);
        popupBuilder.setOnClickListener(this);
        popupBuilder.setOnShowListener(this);
        popupBuilder.setOnDismissListener(this);
        popupBuilder.setTag("PopupGender");
        popupBuilder.setMargin(5);
        genderPopup = popupBuilder.build();
        // The location popup is built the same way but anchored to locationText, with its own
        // layout and tag.
        genderPopup.init();

        PopupBuilder popupBuilderLocation = new PopupBuilder(activity);
        popupBuilderLocation.setAnchorView(locationText);
        popupBuilderLocation.setLayout(R.layout.popup_location, this);
        popupBuilderLocation.setAnimationDuration(100);
        popupBuilderLocation.setFocusable(true);
        popupBuilderLocation.setOutsideTouchable(true);
        popupBuilderLocation.setCancelable(true);
        popupBuilderLocation.setOnClickListener(this);
        popupBuilderLocation.setOnShowListener(this);
        popupBuilderLocation.setOnDismissListener(this);
        popupBuilderLocation.setTag("PopupLocation");
        popupBuilderLocation.setMargin(5);
        locationPopup = popupBuilderLocation.build();
        locationPopup.init();

        // These defaults are overwritten straight away by the session values below.
        String followingCount = "0", user_Email="", user_FirstName="", user_LastName = "", avatarPath="", user_Bio = "", user_Location="",
                user_Gender = "", user_Birthday = "", user_UserID = "";

        // The form is filled right away from the locally stored user. fetchUserProfile then asks
        // the server for current details for the same id.
        User session = UserSession.getInstance(activity).getUser(activity);
        user_UserID = session.getUserId();
        avatarPath = session.getProfilePic();
        user_FirstName = session.getFirstName();
        user_LastName = session.getLastName();
        user_Email = session.getEmail();
        user_Bio = session.getBio();
        user_Location = session.getLocation();
        user_Gender = session.getGender();
        user_Birthday = session.getBirthday();
        followingCount = session.getFollowingCount();
        submitCountry = session.getCountry();

        fetchUserProfile(user_UserID);

        // Blurred backdrop: CenterCrop runs first, then BlurTransformation(15), with the avatar
        // drawable as placeholder. Disk and memory caching are turned off for this request, so it
        // is decoded again on every load.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new Transformation[]{new CenterCrop(), new BlurTransformation(15)})
                .placeholder(R.drawable.avatar);

        RequestBuilder<Drawable> gRequestLargeBack = Glide.with(activity).load(avatarPath);
        gRequestLargeBack.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
        gRequestLargeBack.into(profileBackImage);

        // Foreground avatar with a plain center crop and default caching.
        RequestBuilder<Drawable> gRequestLarge = Glide.with(activity).load(avatarPath);
        gRequestLarge.apply(RequestOptions.centerCropTransform());
        gRequestLarge.into(profileImage);


        usernameText.setText(user_FirstName+" "+user_LastName);
        firstNameEdit.setText(user_FirstName);
        lastNameEdit.setText(user_LastName);
        emailText.setText(user_Email);
        bioEdit.setText(user_Bio);
        locationText.setText(user_Location);
        followingCountText.setText(followingCount);
        // An empty stored gender shows the prompt text instead of a blank field.
        if(user_Gender.equalsIgnoreCase(""))
        {
            genderText.setText("Select Gender");
        }
        else
        {
            genderText.setText(user_Gender);
        }
        birthdayText.setText(user_Birthday);

        // Reads the raw resource as UTF-8 in 1024-char chunks into a StringWriter. A read error is
        // logged, whatever was read is kept, and the finally block closes the stream.
        java.io.InputStream countryStream = getResources().openRawResource(R.raw.all_country_data);
        java.io.Writer writer = new java.io.StringWriter();
        char[] buffer = new char[1024];
        try
        {
            java.io.Reader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(countryStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1)
            {
                writer.write(buffer, 0, n);
            }
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (java.io.IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                countryStream.close();
            }
            catch (java.io.IOException e)
            {
                e.printStackTrace();
            }
        }
        String jsonString = writer.toString();
        Log.e("JSONDATA", "" + jsonString);
        org.json.JSONArray countries;
        String countryName;
        try
        {
            // Expects a JSON array of objects, each with a "name". A parse error stops the loop,
            // and the names added before it stay in locationList.
            countries = new org.json.JSONArray(jsonString);
            for (int i = 0; i < countries.length(); i++)
            {
                org.json.JSONObject country = countries.getJSONObject(i);
                countryName = country.getString("name");
                Log.e("JSONDATA_RES", "" + countryName);
                locationList.add(countryName);
            }
        }
        catch (org.json.JSONException e)
        {
            e.printStackTrace();
        }

        expandHeader.setOnClickListener(this);
        backButton.setOnClickListener(this);
        return view;
    }

    /**
     * Reads the DATA column of the first row and returns null when there is no row. The query must
     * return a cursor; moveToFirst is called without a null check.
     */
    public String getPathFromUri(android.net.Uri uri)
    {
        String res = null;
        String[] filePathColumn = {android.provider.MediaStore.Images.Media.DATA};
        android.database.Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor.moveToFirst())
        {
            int columnIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
            res = cursor.getString(columnIndex);
        }
        cursor.close();
        return res;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
    }

    /**
     * Handles three request codes: 1, 3 for the crop result, and GALLERY_REQUEST_CODE (100).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        // Code 1 reads selectedImageUri, which must be set before this result arrives. It then
        // resolves the path with getPathFromUri and sends it to be cropped.
        if (requestCode == 1)
        {
            if (resultCode != android.app.Activity.RESULT_OK)
                return;
            try
            {
                selectedBitmap = android.provider.MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
                selectedImagePath = getPathFromUri(selectedImageUri);
                Log.e("URL_OF_IMAGE", "" + selectedImagePath);
                cropProfileImage(selectedImagePath);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (requestCode == 3)
        {
            // resultCode is not checked for code 3. A missing data Intent ends in the catch block,
            // and a missing image-path extra returns early.
            try
            {
                String path = data.getStringExtra("image-path");
                Log.e("URL_OF_IMAGE1", "" + selectedImagePath);
                if (path == null)
                {
                    return;
                }
                selectedBitmap = BitmapFactory.decodeFile(path);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The crop file is re-encoded as JPEG at quality 90. Base64.DEFAULT wraps its
                // output with line breaks, and the result replaces selectedImagePath.
                selectedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, baos);
                byte[] imageBytes = baos.toByteArray();
                String strBase64 = android.util.Base64.encodeToString(imageBytes, android.util.Base64.DEFAULT);
                selectedImagePath = strBase64;
                Log.e("URL_OF_IMAGE1", "" + selectedImagePath);

                // Both image views are updated from the in-memory bitmap before the upload starts,
                // so the new picture shows whatever the upload's outcome.
                RequestBuilder<Drawable> gRequest = Glide.with(activity).load(selectedBitmap);
                gRequest.apply(RequestOptions.centerCropTransform());
                gRequest.into(profileImage);

                RequestOptions requestOptions = new RequestOptions()
                        .transforms(new Transformation[]{new CenterCrop(), new BlurTransformation(15)})
                        .placeholder(R.drawable.avatar);

                RequestBuilder<Drawable> gRequestLarge = Glide.with(activity).load(selectedBitmap);
                gRequestLarge.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
                gRequestLarge.into(profileBackImage);

                uploadProfileImage(selectedImagePath);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (requestCode == GALLERY_REQUEST_CODE)
        {
            // On API 19 and above the Uri is resolved through getRealPathFromUri, otherwise by a
            // direct DATA query. Only IOException is caught here, so other exceptions from these
            // steps propagate.
            if (resultCode == activity.RESULT_OK)
            {
                selectedImageUri = data.getData();
                if (null != selectedImageUri)
                {
                    try
                    {
                        selectedBitmap = android.provider.MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
                        if (Build.VERSION.SDK_INT >= 19)
                        {
                            selectedImagePath = getRealPathFromUri(activity, selectedImageUri);
                        }
                        else
                        {
                            selectedImagePath = getPathFromUri(selectedImageUri);
                        }
                        cropProfileImage(selectedImagePath);
                        Log.i("PROFILE_IMAGE", "Image Path : " + selectedImagePath + "Image URI : " + selectedImageUri);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Starts CropImage with request code 3, so its result comes back to the code 3 branch of
     * onActivityResult. Equal aspectX and aspectY (3 and 3) request a square crop.
     */
    private void cropProfileImage(String imagePath)
    {
        Log.e("URL_OF_IMAGE1", "" + imagePath);
        Intent cropIntent = new Intent(activity,CropImage.class);
        cropIntent.putExtra("image-path", imagePath);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("aspectX", 3);
        cropIntent.putExtra("aspectY", 3);
        startActivityForResult(cropIntent, 3);
    }

    @Override
    public void onAttach(android.content.Context context)
    {
        super.onAttach(context);
        // The context must be a FragmentActivity, or the cast throws ClassCastException.
        activity = (FragmentActivity) context;
    }

    /**
     * Asks for camera, read and write storage permissions in one request, matching the three
     * checked by hasCameraPermissions.
     */
    private void requestPermissions()
    {
        String camPermission = android.Manifest.permission.CAMERA;
        String extPermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        String extPermissionWrite = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(activity, new String[]{camPermission, extPermission, extPermissionWrite}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Returns true only when all three permissions are granted. A single denial sends the edit
     * button down the request path.
     */
    public boolean hasCameraPermissions()
    {
        int cameraResult = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
        int readResult = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeResult = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraResult == android.content.pm.PackageManager.PERMISSION_GRANTED && readResult == android.content.pm.PackageManager.PERMISSION_GRANTED && writeResult == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onPopupPreShow(String tag)
    {

    }

    /**
     * Any dismissed popup whose view is not locationText is treated as the gender popup. A checked
     * id of -1 means nothing is selected, and the text is left as it was.
     */
    @Override
    public void onPopupDismiss(View view, boolean forced)
    {

        if(view == locationText)
        {

        }
        else
        {
            if (genderRadioGroup.getCheckedRadioButtonId() != -1)
            {
                // Resolves the checked id to its child index and fetches that same button again to
                // read its label. The label becomes the gender text that submit sends.
                int id = genderRadioGroup.getCheckedRadioButtonId();
                View radioButton = genderRadioGroup.findViewById(id);
                int radioId = genderRadioGroup.indexOfChild(radioButton);
                RadioButton btn = (RadioButton) genderRadioGroup.getChildAt(radioId);
                String selection = (String) btn.getText();
                Log.e("SELECTED TEXT", "" + selection);
                selectedGenderText = selection;
                genderText.setText(selectedGenderText);
            }
        }
    }

    /**
     * Non-static inner adapter, so its row clicks can write to locationText and dismiss
     * locationPopup directly. It shares the list object passed in rather than copying it.
     */
    public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder>
    {
        private LayoutInflater inflater;
        ArrayList<String> locList;
        Context context;

        LocationAdapter(Context context, ArrayList<String> locListIn)
        {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.locList = locListIn;
        }

        @Override
        public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = inflater.inflate(R.layout.single_item_layout, parent, false);
            return new LocationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationViewHolder holder, int position)
        {
            // Each row shows the country name at its position.
            holder.label.setText(locList.get(position));
        }

        @Override
        public int getItemCount()
        {
            return locList.size();
        }

        class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            TextView label;


            LocationViewHolder(View itemView)
            {
                super(itemView);
                label = (TextView) itemView.findViewById(R.id.Tv_text);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view)
            {
                if (view == itemView)
                {
                    fragment().locationText.setText(LocationAdapter.this.locList.get(getAdapterPosition()));
                    locationPopup.dismiss();
                }
            }
        }

        /**
         * Returns the enclosing fragment so the view holder can reach its fields.
         */
        final UserProfileFragment fragment() {
            return UserProfileFragment.this;
        }
    }

    @Override
    public void onPopupViewCreated(String tag, View view)
    {
        // The tag decides the popup. Location gets a vertical list, and every other tag is treated
        // as gender.
        if(tag.equalsIgnoreCase("PopupLocation"))
        {
            locationRecycler = (android.support.v7.widget.RecyclerView) view.findViewById(R.id.recycler_view_location);
            locationRecycler.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(activity, android.support.v7.widget.LinearLayoutManager.VERTICAL, false));
        }
        else
        {
            genderRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            // Any selection dismisses the gender popup. onPopupDismiss then copies the chosen
            // label into genderText.
            genderRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this));
        }
    }
    /**
     * A new adapter is built over locationList every time the location popup shows.
     * locationRecycler must already be set by onPopupViewCreated.
     */
    @Override
    public void onPopupShow(String tag)
    {
        if(tag.equalsIgnoreCase("PopupLocation"))
        {
            LocationAdapter adapter = new LocationAdapter(activity, locationList);
            locationRecycler.setAdapter(adapter);
        }
    }

    /**
     * Dispatches by view identity. The popups also register this listener, and clicks on views not
     * matched here do nothing.
     */
    @Override
    public void onClick(View view)
    {
        if (view == expandHeader)
        {
            // Collapses when expanded and expands otherwise, with the icon state set to match.
            if (expandableDetails.isExpanded())
            {
                expandIcon.setState(0, true);
                expandableDetails.collapse();
            }
            else
            {
                expandIcon.setState(1, true);
                expandableDetails.expand();
            }
        }
        else if (view == editProfileButton)
        {
            Log.e("CLICKED", "PROFILE");
            // Without all three permissions, tapping edit only requests them; the options dialog
            // needs another tap once they are granted.
            if (hasCameraPermissions())
            {
                Log.e("CLICKED", "CHECK_PERMISSION");
                showImagePickerOptions();
            }
            else
            {
                Log.e("CLICKED", "REQUEST PERMISSION");
                requestPermissions();
            }
        }
        else if (view == backButton)
        {
            // Goes back by popping this fragment transaction off the activity's back stack.
            activity.getSupportFragmentManager().popBackStack();
        }
        else if (view == birthdayText)
        {
            // The dialog opens on the date held in calendar and reports the chosen date through
            // birthdayListener.
            android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(
                    this.activity,
                    birthdayListener,
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH),
                    calendar.get(java.util.Calendar.DAY_OF_MONTH));

            // Month 12 with day 0 rolls back to the last day of 2007, the latest selectable birthday
            java.util.Date maxDate = new java.util.Date();
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(2007, 12, 0, 0, 0);
            maxDate.setTime(c.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());

            datePickerDialog.show();
        }
        else if (view == submitCard)
        {
            // Fields are checked in form order, and only the first empty one shows a toast. The
            // checks use untrimmed text, so a field of only spaces passes and is then sent as an
            // empty string after trim.
            if (firstNameEdit.getText().toString().isEmpty())
            {
                Toast.makeText(activity, "enter first name", Toast.LENGTH_SHORT).show();
            }
            else if (lastNameEdit.getText().toString().isEmpty())
            {
                Toast.makeText(activity, "enter last name", Toast.LENGTH_SHORT).show();
            }
            else if (bioEdit.getText().toString().isEmpty())
            {
                Toast.makeText(activity, "enter bio", Toast.LENGTH_SHORT).show();
            }
            else if (locationText.getText().toString().isEmpty())
            {
                Toast.makeText(activity, "enter location", Toast.LENGTH_SHORT).show();
            }
            else if (genderText.getText().toString().isEmpty())
            {
                Toast.makeText(activity, "enter gender", Toast.LENGTH_SHORT).show();
            }
            else if (birthdayText.getText().toString().isEmpty())
            {
                Toast.makeText(activity, "enter birthday", Toast.LENGTH_SHORT).show();
            }
            else
            {
                submitFirstName = firstNameEdit.getText().toString().trim();
                submitLastName = lastNameEdit.getText().toString().trim();
                submitBio = bioEdit.getText().toString().trim();
                submitLocation = locationText.getText().toString().trim();
                // Gender and birthday are sent exactly as displayed, without trimming.
                genderValue = genderText.getText().toString();
                birthdayValue = birthdayText.getText().toString();
                submitProfile();
            }
        }
    }

    /**
     * Formats calendar as day-month-year with zero padding; 5 March 2000 becomes 05-03-2000. This
     * text is what submit later sends as the birthday.
     */
    final void updateBirthdayText()
    {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault());
        birthdayText.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Checks the camera permission again through PackageManager. The three option labels and this
     * fragment go to ImagePickerClickListener. A denial and any exception both show the same
     * toast.
     */
    private void showImagePickerOptions()
    {
        try
        {
            int result = activity.getPackageManager().checkPermission(android.Manifest.permission.CAMERA, activity.getPackageName());
            if (android.content.pm.PackageManager.PERMISSION_GRANTED == result)
            {
                final CharSequence[] items = {
                        "Take Photo", "Choose From Gallery", "Cancel"
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Select Option");
                builder.setItems(items, new ImagePickerClickListener(this, items));
                builder.show();
            }
            else
            {
                Toast.makeText(activity, "Camera Permission error", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            Toast.makeText(activity, "Camera Permission error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Created during field initialisation with this fragment and passed to every birthday
     * DatePickerDialog opened in onClick.
     */
    DatePickerDialog.OnDateSetListener birthdayListener = new DatePickerListener(this);
}
