/*
 * Artist detail screen with views for the artist's header images, description, social links,
 * follower count and two horizontal rows of albums and videos. onCreateView reads the artist id
 * from the arguments, builds the API client, binds views, fills both rows with placeholder items
 * and requests the first pages. showAlbums and showVideos each take an ArtistDetail and append its
 * page to lists that grow across calls. The counters albumPage and videoPage go out with every
 * artist request, and loadArtist resets both to 1.
 */
package dravofen.com.online.mp3player.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.AlbumAdapter;
import dravofen.com.online.mp3player.adapters.ItemAdapter;
import dravofen.com.online.mp3player.adapters.VideoAdapter;
import dravofen.com.online.mp3player.helpers.justify_TextView.AlignTextView;
import dravofen.com.online.mp3player.models.Album;
import dravofen.com.online.mp3player.models.ArtistDetail;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.photoview.PhotoView;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import retrofit2.Call;

public class ArtistDetailFragment extends Fragment implements View.OnClickListener {

    FragmentActivity activity;
    /**
     * Holds the five single-space placeholder albums added by setupAdapters; both rows show this
     * list until a real adapter replaces it.
     */
    ArrayList<Album> albums = new ArrayList<>();
    /**
     * Holds only the latest page of albums passed to showAlbums.
     */
    ArrayList<Album> pageAlbums = new ArrayList<>();
    /**
     * Every album page appended so far; it backs the AlbumAdapter created on the first showAlbums
     * call.
     */
    ArrayList<Album> allAlbums = new ArrayList<>();
    /**
     * Every video page appended so far; it backs the VideoAdapter.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();
    ArrayList<VideoItem> pageVideos = new ArrayList<>();
    AlbumAdapter albumAdapter;
    VideoAdapter videoAdapter;

    TextView noAlbumsText, noVideosText, followersCount, artistNameTop;
    AlignTextView artistDescription;
    SimpleDraweeView artistImageBack, circularImage;

    ImageView backButton, followButton, facebookButton, twitterButton, instagramButton;
    RecyclerView genreTagsRecycler, albumsRecycler, videosRecycler;

    RelativeLayout mainLayout;

    String artistId, facebookId, twitterId, instagramUrl;
    int scrollRange, scrollOffset;

    // Opens the profile in the Instagram app when it is installed, otherwise the plain link.
    public static Intent instagramIntent(PackageManager pm, String url) {
        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        try {
            if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                final String username = url.substring(url.lastIndexOf("/") + 1);
                shareIntent.setData(Uri.parse("http://instagram.com/_u/" + username));
                shareIntent.setPackage("com.instagram.android");
                return shareIntent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when getPackageInfo throws because Instagram is not installed; the link is used
        // unchanged.
        shareIntent.setData(Uri.parse(url));
        return shareIntent;
    }
    String followKey;
    /**
     * Each showAlbums or showVideos call overwrites the total-page fields with the value from the
     * response.
     */
    int albumPage, videoPage, albumTotalPages, videoTotalPages;
    ApiService api;
    PopupWindow popupWindow;
    /**
     * Address that showImageViewer downloads into the full-screen viewer.
     */
    String imageUrl;
    /**
     * Set to the session user id or "0" before each artist request.
     */
    String userId;
    /**
     * Shows a centred alert built from popup_show_alert, whose dismiss text closes it through
     * DialogDismissListener. A touch outside does not close it, but it stays cancelable, so the
     * back key can. Any exception while building or showing it is printed, and no dialog is shown.
     */
    void showLoginAlert(View v) {
        try {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.popup_show_alert, null);

            final AlertDialog alertDialog = dialogBuilder.create();
            // Keeps the soft keyboard hidden when the dialog's window gets focus.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Zero spacing lets the inflated layout fill the dialog without the default inset.
            alertDialog.setView(dialogView, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            TextView tv_dismiss = dialogView.findViewById(R.id.Tv_dismiss);
            tv_dismiss.setOnClickListener(new DialogDismissListener(this, alertDialog));
            dialogBuilder.setView(dialogView);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks up every view by id and wires the listeners. onCreateView calls it before
     * setupAdapters, which sets adapters on the recyclers bound here.
     */
    private void bindViews(View view) {
        noAlbumsText = view.findViewById(R.id.Tv_no_album);

        instagramButton = view.findViewById(R.id.Iv_Instagram);
        facebookButton = view.findViewById(R.id.Iv_facebook);
        twitterButton = view.findViewById(R.id.Iv_Twitter);

        noVideosText = view.findViewById(R.id.Tv_no_videos);
        artistDescription = view.findViewById(R.id.tv_artist_description);
        artistNameTop = view.findViewById(R.id.tv_artistname_top);
        followersCount = view.findViewById(R.id.Tv_total_followers);

        backButton = view.findViewById(R.id.Iv_back);
        followButton = view.findViewById(R.id.Iv_follow_unfollow);

        artistImageBack= view.findViewById(R.id.Iv_artist_image_back);
        circularImage = view.findViewById(R.id.Iv_cirular_image);

        genreTagsRecycler = view.findViewById(R.id.recyclerview_genre_tag);
        // All three rows scroll horizontally.
        genreTagsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        albumsRecycler = view.findViewById(R.id.recycler_view_albums);
        LinearLayoutManager lm1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        albumsRecycler.setLayoutManager(lm1);
        // With nested scrolling off, this row does not join nested scrolling with its parent; the
        // same holds for the video row.
        albumsRecycler.setNestedScrollingEnabled(false);

        videosRecycler = view.findViewById(R.id.recycler_view_videos);
        LinearLayoutManager lm2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        videosRecycler.setLayoutManager(lm2);
        videosRecycler.setNestedScrollingEnabled(false);

        //********listeners********
        circularImage.setOnClickListener(this);
        // The fragment handles these clicks itself in onClick, matching on view identity.
        instagramButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
       // Each paging listener gets this fragment and its own row's layout manager, so album paging
       // and video paging are tracked apart.
       albumsRecycler.addOnScrollListener(new AlbumPagingListener(this, lm1));
        videosRecycler.addOnScrollListener(new VideoPagingListener(this, lm2));

    }

    /**
     * Stores the id under "type_artist_id", the key onCreateView reads back.
     */
    public static ArtistDetailFragment newInstance(String artistId) {

        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle args = new Bundle();
        args.putString("type_artist_id", artistId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        mainLayout = mView.findViewById(R.id.Relative_layout_main);
        // With no arguments, artistId stays null; with arguments but no key, it becomes "0".
        if (getArguments() != null) {
            artistId = getArguments().getString("type_artist_id", "0");
            Log.e("VALUES>>>", "ID >>" + artistId);
        }

        // The API client must exist before loadArtist sends its first request.
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);

        bindViews(mView);
        // setupAdapters must run after bindViews, because it sets adapters on the recyclers bound
        // there.
        setupAdapters();

        loadArtist();
        // The follow button has its own listener instead of going through onClick.
        followButton.setOnClickListener(new FollowClickListener(this));
        return mView;
    }


    /**
     * Requests album page 1 and video page 1. The requesting user id is the session id only when
     * the stored setting reads "true" in any case, otherwise "0". loadAlbums and loadVideos repeat
     * this choice and send albumPage and videoPage as they stand.
     */
    private void loadArtist() {
        // Both counters restart at 1 on each call, so this always asks for the first pages.
        albumPage = 1;
        videoPage = 1;

        if (SettingsStore.getInstance(activity).getLoginStatus().equalsIgnoreCase("true")) {
            userId = UserSession.getInstance(activity).getUser(activity).getUserId();
        } else {
            userId = "0";
        }
        Call artistRequest = api.getArtistDetail("true", userId, artistId, albumPage, videoPage);
        // run() executes ArtistDetailTask on the current thread; no new thread is started.
        new Thread(new ArtistDetailTask(this, artistRequest)).run();
    }

    /**
     * Fills both rows before any data arrives: five single-space albums, shown through ItemAdapter
     * with the album layout in one row and the video layout in the other.
     */
    private void setupAdapters() {
        albums.add(new Album(" "));
        albums.add(new Album(" "));
        albums.add(new Album(" "));
        albums.add(new Album(" "));
        albums.add(new Album(" "));

        // getParentFragment() is cast to TabsFragment, which throws ClassCastException if the
        // parent has another type.
        albumsRecycler.setAdapter(new ItemAdapter(activity, albums, R.layout.layout_album, (TabsFragment) getParentFragment()));

        videosRecycler.setAdapter(new ItemAdapter(activity, albums, R.layout.item_videos_layout, (TabsFragment)getParentFragment()));

        // showAlbums and showVideos swap the adapters but do not reset this flag.
        albumsRecycler.setClickable(false);
        videosRecycler.setClickable(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {

        if(v == backButton){
            // Pops the top entry of the host activity's fragment back stack.
            activity.getSupportFragmentManager().popBackStack();
        }else if(v == circularImage) {
            showImageViewer();
        }else if(v == instagramButton){
            // An empty link, or one the artist response has not filled yet, shows a toast and
            // returns without launching anything. The facebook and twitter branches follow the
            // same rule.
            if (TextUtils.isEmpty(instagramUrl)) {
                Toast.makeText(activity, "Link Not Available", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // instagramIntent picks the app or the plain link. Any exception from launching,
                // such as no matching activity, is swallowed.
                Intent shareIntent = instagramIntent(activity.getPackageManager(), instagramUrl);
                startActivity(shareIntent);
            } catch (Exception e) {
            }
        }else if(v == facebookButton){
            if (TextUtils.isEmpty(facebookId)) {
                Toast.makeText(activity, "Link Not Available", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                // facebookUrl picks an app link or the raw value, based on the installed Facebook
                // app's version.
                shareIntent.setData(Uri.parse(facebookUrl(activity)));
                startActivity(shareIntent);
            } catch (Exception e) {
            }
        }

        else if(v == twitterButton){
            if (TextUtils.isEmpty(twitterId)) {
                Toast.makeText(activity, "Link Not Available", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Intent shareIntent;
                try {
                    // getPackageInfo throws when the Twitter app is missing, which sends control
                    // to the catch branch that opens twitterId parsed as a URI.
                    activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + twitterId));
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterId));
                }
                startActivity(shareIntent);
            } catch (Exception ignored) {
            }
        }



    }

    public String facebookUrl(Context context) {
        String FACEBOOK_URL = facebookId;
        String PAGE_ID = facebookId;
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }


    // ---------------- async task ------------
    @SuppressLint("StaticFieldLeak")
    public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        ImageView imageView;

        ImageDownloadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Runs off the UI thread and opens params[0] as a URL. try-with-resources closes the
         * stream even when decoding fails, and any exception leaves the result null.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            String url = params[0];
            Bitmap bmp = null;
            try (InputStream in = new URL(url).openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.d("Error", e.getStackTrace().toString());
            }
            return bmp;
        }

        /**
         * Runs on the UI thread with the downloaded bitmap; a null from a failed download clears
         * the view's image.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            imageView.setImageBitmap(result);
        }
    }

    /**
     * Opens a full-screen popup holding a PhotoView, a close button and a clickable background,
     * each with its own listener, and starts downloading imageUrl into the PhotoView. The popup
     * appears at once, and the image fills in when the download finishes. An exception before
     * showAtLocation is printed and leaves no popup.
     */
    private void showImageViewer() {

try{
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_image_viewer, (ViewGroup) activity.findViewById(R.id.popup));

        RelativeLayout rl = popupView.findViewById(R.id.popup);
        rl.setOnClickListener(new ImageViewerClickListener(this));

        ImageView dismissButton = popupView.findViewById(R.id.close_dialog);
        dismissButton.setOnClickListener(new ImageViewerCloseListener(this));

        PhotoView photoView = popupView.findViewById(R.id.photo_viewer);
        new ImageDownloadTask(photoView).execute(imageUrl);
        photoView.setOnClickListener(new PhotoViewClickListener(this));

        // The last argument makes the popup focusable, so it takes input focus and the back key
        // dismisses it.
        popupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }catch (Exception e){
        e.printStackTrace();
    }
    }


    /**
     * Adds one ArtistDetail page of albums. albumTotalPages is replaced by the response value,
     * while allAlbums keeps growing, and the empty text shows only while no album has arrived at
     * all. The first call swaps the placeholder ItemAdapter for an AlbumAdapter over allAlbums,
     * and later calls reuse it and only notify. Example: pages of 10 and then 0 albums leave 10
     * items with the empty text hidden.
     */
    void showAlbums(ArtistDetail detail) {
        albumTotalPages = detail.getAlbumTotalPages();
        pageAlbums = detail.getAlbums();
        allAlbums.addAll(pageAlbums);
        noAlbumsText.setVisibility(allAlbums.isEmpty() ? View.VISIBLE : View.GONE);
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter(activity, allAlbums, R.layout.layout_album);
            albumsRecycler.setAdapter(albumAdapter);
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as showAlbums for videos: it replaces videoTotalPages, appends the page to
     * videos, shows the empty text only while videos is empty, and creates the VideoAdapter once
     * before notifying.
     */
    void showVideos(ArtistDetail detail) {
        videoTotalPages = detail.getVideoTotalPages();
        pageVideos = detail.getVideos();
        videos.addAll(pageVideos);
        noVideosText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter(activity, videos, R.layout.item_videos_layout);
            videosRecycler.setAdapter(videoAdapter);
        }
        videoAdapter.notifyDataSetChanged();
    }

    //-----------------API Call-----------


    final void loadAlbums() {

        if (SettingsStore.getInstance(activity).getLoginStatus().equalsIgnoreCase("true")) {
            userId = UserSession.getInstance(activity).getUser(activity).getUserId();
        } else {
            userId = "0";
        }

        Call artistRequest = api.getArtistDetail("true", userId, artistId, albumPage, videoPage);
        // The request goes to ArtistAlbumsTask, and run() executes it on the current thread.
        new Thread(new ArtistAlbumsTask(this, artistRequest)).run();
    }

    /**
     * Sends the same request as loadAlbums, including albumPage, but hands it to ArtistVideosTask.
     */
    final void loadVideos() {

        if (SettingsStore.getInstance(activity).getLoginStatus().equalsIgnoreCase("true")) {
            userId = UserSession.getInstance(activity).getUser(activity).getUserId();
        } else {
            userId = "0";
        }
        Call artistRequest = api.getArtistDetail("true", userId, artistId, albumPage, videoPage);
        new Thread(new ArtistVideosTask(this, artistRequest)).run();

    }



    /**
     * Sends the follow request with followKey as it currently stands. The user id comes straight
     * from the session, with no "0" fallback, and FollowTask runs on the current thread through
     * run().
     */
    final void sendFollowAction() {

        String user_id = UserSession.getInstance(activity).getUser(activity).getUserId();
        Call followRequest = api.followArtist("true", user_id, artistId, followKey);
        new Thread(new FollowTask(this, followRequest)).run();

    }
}
