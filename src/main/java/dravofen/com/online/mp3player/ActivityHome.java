/*
 * Hosts the app's main screen: a navigation drawer, a fragment container that starts with the
 * track tabs, and a sliding panel that holds a mini player when collapsed and the full player when
 * expanded. Playback itself runs in ServicePlayer. This activity keeps a reference to it, hands it
 * the picked tracks, and repaints titles, buttons, artwork and blurred backgrounds from its state
 * in updatePlayerUi. A broadcast receiver is registered in onResume and unregistered in onPause,
 * and a Handler repeatedly posts a progress runnable. The login status in SettingsStore decides
 * whether the drawer shows the user's picture, the logout entry and the extra profile section.
 * Many listeners are separate classes that receive this activity as their first constructor
 * argument.
 */
package dravofen.com.online.mp3player;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sekhontech.ituneon.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import dravofen.com.online.mp3player.adapters.QueueAdapter;
import dravofen.com.online.mp3player.fragments.BaseFragment;
import dravofen.com.online.mp3player.fragments.FavouritesFragment;
import dravofen.com.online.mp3player.fragments.MyFollowingFragment;
import dravofen.com.online.mp3player.fragments.PlaylistsFragment;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.fragments.UserProfileFragment;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.d.ApiClient;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.playback.PlaybackState;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.services.ServicePlayer;
import dravofen.com.online.mp3player.utilsfiles.ExpandIconView;
import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;
import dravofen.com.online.mp3player.utilsfiles.drawer.DrawerToggle;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupViewCreatedListener;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupDismissListener;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupShowListener;
import dravofen.com.online.mp3player.utilsfiles.popup.PopupBuilder;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements several listener interfaces itself, so one instance answers search text, track picks
 * from TabsFragment, seek bar drags, drawer row clicks and the popup's lifecycle calls.
 */
public class ActivityHome extends ThemedDownloadActivity implements SearchView.OnQueryTextListener,
        TabsFragment.TrackSelectionListener,
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener,
        OnPopupViewCreatedListener,
        OnPopupShowListener,
        OnPopupDismissListener {
    static final String TAG = "ActivityHome";
    android.support.v4.app.FragmentTransaction fragmentTransaction;
    /**
     * Language code read in onCreate. onResume compares it with the stored preference to decide
     * whether to restart under a new locale.
     */
    String currentLanguage;
    ApiService apiClient;
    TextView tvTitle, tvTotalTime, loginLogoutText, tvElapsedTime, tvArtist, tvMiniTitle, tvMiniArtist, tvNavigationArtistName, tvProfile;
    ImageButton btnPlay, btnNext, btnPrev, btnRepeat, btnShuffle, btnList, btnShare, btnLyrics, btnAddToPlaylist, btnMiniPrev, btnMiniNext, btnMiniPlayPause, btnPlayOnMenu;
    private ExpandableLayout navExpandableLayout;
    ExpandIconView expandIconView;
    SeekBar seekTrack;
    boolean repeatEnabled, shuffleEnabled;
    NavigationView navView;
    private FragmentManager fragmentManager;
    Intent navIntent;
    ImageView loginIcon, centerDiscImage;
    private SearchView searchView;
    ImageButton btnBack;
    CircleImageView thumb, miniThumb;
    SimpleDraweeView profileImage, navHeaderBackground, miniPlayerBackground, playerBackground;
    SimpleDraweeView userProfileImage;
    FrameLayout albumFrame, profileFrame;
    SlidingUpPanelLayout slidingLayout;
    Animation discRotation, albumRotation;
    RelativeLayout playerTopLayout;
    QueueAdapter queueAdapter;
    /**
     * Stays null until something assigns it. onCreate and onResume call updatePlayerUi only after
     * a null check, because that method reads the service on its first line.
     */
    ServicePlayer playerService;
    ItemTouchHelper touchHelper;
    LinearLayout miniPlayback;

    LinearLayout myProfileLayout, myPlaylistLayout, myFollowingLayout, homeLayout,
            favoritesLayout, sleepTimerLayout, equalizerLayout, privacyPolicyLayout,
            aboutUsLayout, shareAppLayout, settingsLayout, logoutLayout, visibleAfterLoginLayout;

    /**
     * Fragment that receives search queries. Only initMainLayout and the home drawer row assign
     * it, so fragments opened through openFragment do not replace it here.
     */
    private BaseFragment currentFragment = null;

    SlidingUpPanelLayout.PanelState panelState = SlidingUpPanelLayout.PanelState.HIDDEN;
    ArrayList<PlaylistItem> playlists = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so progressUpdater runs on
     * that thread and may touch views.
     */
    Handler progressHandler = new Handler();
    /**
     * Current queue. updatePlayerUi replaces it with the service's list, onTracksPicked replaces
     * it with the picked list, and onTrackPicked appends to it.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    /**
     * Set when the settings screen opens. The next onResume reapplies theme and language, rebuilds
     * both layouts and then clears it.
     */
    Boolean themeChanged = false;
    AVLoadingIndicatorView indicator, mainIndicator, navIndicator;
    String lyricsText = "";
    float panelOffset = 0.0f;
    DrawerToggle drawerToggle;
    /**
     * Position in tracks of the current item. It must lie inside the list's bounds whenever
     * updatePlayerUi reads it.
     */
    int currentTrackIndex;
    /**
     * Marker checked once by updatePlayerUi. When it equals "big_player_play_pause" the panel is
     * left in its current state instead of collapsing, and the marker is then reset to empty.
     */
    String pendingAction = "", currentArtUrl;
    /**
     * onCreate builds two API objects: apiClient from ApiClient.createApi and this one from
     * ItuneClient's Retrofit instance. The playlist calls in this class all go through this one.
     */
    private ApiService apiService;
    TextView popupUsername, popupUserEmail;


    /**
     * Wires the toolbar search action to this activity's OnQueryTextListener, so each keystroke
     * reaches onQueryTextChange.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem searchItem = menu.findItem(R.id.item_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.search));
        return super.onCreateOptionsMenu(menu);
    }



    /**
     * Registered in onResume for the "UPDATE_UI" and "BUFFERING" actions and unregistered in
     * onPause, so it receives broadcasts only while the activity is in the foreground.
     */
    private BroadcastReceiver playbackReceiver = new HomePlaybackStateReceiver(this);

    ImageView popupImage;

    /**
     * Runs when the popup layout is inflated. It binds the popup views and starts loading the
     * session user's picture into popupImage on a background task. onPopupShow writes to
     * popupUsername and popupUserEmail, so it depends on this method having run first.
     */
    @Override
    public void onPopupViewCreated(String tag, View layout) {
        popupImage = layout.findViewById(R.id.popup_img);
        popupUsername = layout.findViewById(R.id.popup_username);
        popupUserEmail = layout.findViewById(R.id.popup_user_email);
        String profilePicUrl = UserSession.getInstance(ActivityHome.this).getUser(ActivityHome.this).getProfilePic();
        new ImageLoadTask(popupImage).execute(profilePicUrl);
    }


    /**
     * Nothing happens on dismiss; the method exists to satisfy OnPopupDismissListener.
     */
    @Override
    public void onPopupDismiss(View view, boolean forcedDismiss) {

    }

    @Override
    public void onPopupPreShow(String tag) {

    }

    /**
     * Downloads one image URL off the UI thread and puts the decoded bitmap into the ImageView
     * given to the constructor.
     */
    @SuppressLint("StaticFieldLeak")
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        ImageView target;

        ImageLoadTask(ImageView imageView) {
            this.target = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first argument is read. execute must be given at least one URL, or this
            // throws ArrayIndexOutOfBoundsException.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream is = new URL(urlOfImage).openStream()) {
                logo = BitmapFactory.decodeStream(is);
            } catch (Exception e) { // Catch the download exception
                Log.d("Error", e.getStackTrace().toString());
            }
            // Null when the download throws or when BitmapFactory cannot decode the bytes.
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread. A null result clears whatever the view was showing.
            target.setImageBitmap(result);
        }
    }

    ServiceConnection serviceConnection = new HomeServiceConnection(this);

    /**
     * Replaces the whole queue with the picked list and starts playback at startIndex. It then
     * collapses the panel, which starts HIDDEN, so the mini player becomes visible. Requires
     * playerService to be set already.
     */
    @Override
    public void onTracksPicked(ArrayList<Track> selectedTracks, int startIndex) {
        // Index and list are stored before calling play, so the activity's copy matches what the
        // service was given.
        currentTrackIndex = startIndex;
        tracks = selectedTracks;
        playerService.play(currentTrackIndex, selectedTracks);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Hands the fragment to FragmentReplaceRunnable and starts it on a new thread, so this method
     * returns before that runnable has run.
     */
    public void openFragment(Fragment fragment) {
        new Thread(new FragmentReplaceRunnable(this, fragment)).start();
    }

    /**
     * Fills in the name and email from the session user each time the popup shows. String
     * concatenation turns a null first or last name into the text "null".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onPopupShow(String tag) {

        User user = UserSession.getInstance(ActivityHome.this).getUser(ActivityHome.this);
        String profilePicUrl = user.getProfilePic();
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        String email = user.getEmail();
        popupUserEmail.setText(email);
        popupUsername.setText(firstName + " " + lastName);

    }

    /**
     * Appends one track to the local list only; nothing here passes it to playerService. The
     * adapter is created in updatePlayerUi and is refreshed here only if it already exists.
     */
    @Override
    public void onTrackPicked(Track newTrack) {
        tracks.add(newTrack);
        if (queueAdapter != null) queueAdapter.notifyDataSetChanged();
    }


    /**
     * Inflates the whole screen, binds every drawer view, builds the profile popup and drawer
     * toggle, sets the login-dependent drawer state and shows TabsFragment. It runs from onCreate
     * and again from onResume after a theme change, so every field it binds is refreshed against
     * the new layout. initMiniPlayer must follow it because that method uses btnPlayOnMenu, which
     * is bound here.
     */
    @SuppressLint("ClickableViewAccessibility")
    void initMainLayout() {
        setContentView(R.layout.activity_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        // An alpha of 128 out of 255 makes the drawer background roughly half transparent.
        navView.getBackground().setAlpha(128);
        profileFrame = navView.findViewById(R.id.frameProfile);
        navHeaderBackground = navView.findViewById(R.id.navigation_header_bg);
        navIndicator = navView.findViewById(R.id.navIndicator);
        tvProfile = navView.findViewById(R.id.tvProfile);
        expandIconView = navView.findViewById(R.id.expandIconView);
        tvNavigationArtistName = navView.findViewById(R.id.tv_navigation_artist_name);
        profileImage = navView.findViewById(R.id.imgProfile);
        userProfileImage = navView.findViewById(R.id.User_Profile);
        btnPlayOnMenu = navView.findViewById(R.id.btnPlayOnMenu);
        loginLogoutText = navView.findViewById(R.id.textView_login_logout);
        loginIcon = navView.findViewById(R.id.Iv_LOGIN_ICON);
        navExpandableLayout = navView.findViewById(R.id.expandable_layout_1);

        homeLayout = navView.findViewById(R.id.linear_home_click);
        myPlaylistLayout = navView.findViewById(R.id.linear_myplaylist_click);
        myProfileLayout = navView.findViewById(R.id.linear_My_profile);
        myFollowingLayout = navView.findViewById(R.id.linear_myfollowing_click);
        favoritesLayout = navView.findViewById(R.id.linear_favorites_click);
        sleepTimerLayout = navView.findViewById(R.id.linear_sleepTimer);
        equalizerLayout = navView.findViewById(R.id.linear_equalizer);
        privacyPolicyLayout = navView.findViewById(R.id.linear_privacypolicy);
        aboutUsLayout = navView.findViewById(R.id.linear_aboutUs);
        shareAppLayout = navView.findViewById(R.id.linear_shareApp);
        settingsLayout = navView.findViewById(R.id.linear_settings);
        logoutLayout = navView.findViewById(R.id.linear_logout);
        visibleAfterLoginLayout = navView.findViewById(R.id.linear_visible_after_login);


        // Icon state 1 matches the expanded layout opened on the next line. The
        // visibleAfterLoginLayout click flips both together and uses 0 for collapsed.
        expandIconView.setState(1, true);
        navExpandableLayout.expand();
        // Marking the view selected lets a marquee-ellipsized TextView scroll its text.
        tvProfile.setSelected(true);

        homeLayout.setOnClickListener(this);
        myProfileLayout.setOnClickListener(this);
        sleepTimerLayout.setOnClickListener(this);
        // The sleep timer row keeps its click handler but starts hidden, so onClick's sleep timer
        // branch runs only if the row is shown again.
        sleepTimerLayout.setVisibility(View.GONE);
        equalizerLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        favoritesLayout.setOnClickListener(this);
        myPlaylistLayout.setOnClickListener(this);
        myFollowingLayout.setOnClickListener(this);
        visibleAfterLoginLayout.setOnClickListener(this);

        // Builds the popup anchored to the drawer's user image. This activity receives the popup's
        // view-created, show, dismiss and click callbacks, so clicks inside the popup also reach
        // onClick.
        PopupBuilder popupBuilder = new PopupBuilder(this);
        popupBuilder.setAnchorView(userProfileImage);
        popupBuilder.setLayout(R.layout.popup_layout_image, this);
        popupBuilder.setAnimationDuration(100);
        popupBuilder.setFocusable(true);
        popupBuilder.setOutsideTouchable(true);
        popupBuilder.setCancelable(true);
        popupBuilder.setAnimated(true);
        popupBuilder.setOnClickListener(this);
        popupBuilder.setOnShowListener(this);
        popupBuilder.setOnDismissListener(this);
        popupBuilder.setTag("PopupFoo");
        popupBuilder.setMargin(5);
        popupBuilder.build().init();


        // Custom toggle with offset 25 and size 2.5. It is registered as a drawer listener so it
        // receives the drawer's slide and open/close events.
        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerToggle.setOffset(25);
        drawerToggle.setSize(2.5f);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // A transparent scrim leaves the content undimmed while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

        // The login status is a string. Only a case-insensitive "true" counts as logged in; an
        // empty string or any other value takes the logged-out branch. getLoginStatus must not
        // return null here.
        if (SettingsStore.getInstance(this).getLoginStatus().equalsIgnoreCase("true")) {
            loginIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logout));
            loginLogoutText.setText(getString(R.string.logout));
            // Loads the user's profile picture through a BlurPostprocessor given 20 for the drawer
            // header. Passing the old controller lets Fresco reuse the view's existing controller.
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(UserSession.getInstance(this).getUser(this).getProfilePic()));
            imageRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 20));
            ImageRequest imageRequest = imageRequestBuilder.build();
            navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(imageRequest).build());

        } else {
            loginIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sign_in));
            loginLogoutText.setText(getString(R.string.login));
        }

        // TabsFragment is shown without being added to the back stack. With no later fragment
        // pushed, onBackPressed therefore finishes the activity.
        fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        currentFragment = TabsFragment.newInstance();
        transaction.replace(R.id.main_container_wrapper, currentFragment);
        transaction.commit();

        miniPlayback = findViewById(R.id.miniPlayback);
        playerTopLayout = findViewById(R.id.Relative_layout_player_top);
        slidingLayout = findViewById(R.id.sliding_layout);
        // The panel starts hidden. onTracksPicked or updatePlayerUi collapses it once there is
        // something to play.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        miniPlayback.setOnClickListener(new PanelExpandClickListener(this));
        slidingLayout.addPanelSlideListener(new HomePanelSlideListener(this));

    }


    /**
     * Back closes layers in a fixed order. An open drawer closes first, then an expanded player
     * panel drops to collapsed, then one fragment is popped from the back stack. Only when the
     * stack is empty does the activity finish.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            // Entries exist only for fragments added with addToBackStack; the initial TabsFragment
            // and the home row's replace add none.
            int STACK_COUNT = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("STACK_COUNT>>CLOSE_DRAG", STACK_COUNT + "");
            if (STACK_COUNT > 0) {
                String loginCheck =  SettingsStore.getInstance(ActivityHome.this).getLoginStatus();
                // Three login cases. Empty is only logged, "true" refreshes the drawer picture and
                // blurred header from the session user before popping, and any other value skips
                // the refresh.
                if (loginCheck.isEmpty()) {
                    Log.e("CHECK", "NULL");
                } else if (loginCheck.equalsIgnoreCase("true")) {
                    User user = UserSession.getInstance(this).getUser(this);
                    String imageUrl = user.getProfilePic();
                    userProfileImage.setImageURI(imageUrl);
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
                    imageRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 20));
                    ImageRequest imageRequest = imageRequestBuilder.build();
                    navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(imageRequest).build());
                }
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Tracks");
                }
                // popBackStack is asynchronous: the entry is removed after this method returns.
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }



    /**
     * Matches the clicked view by identity against the drawer rows bound in initMainLayout; a view
     * that matches no row does nothing. Each fragment row opens its fragment, pops one back stack
     * entry if there is one, and closes the drawer.
     */
    @Override
    public void onClick(View view) {

        if (view == homeLayout) {
            // Unlike the other fragment rows, home replaces the container directly and makes the
            // new TabsFragment the search target.
            currentFragment = TabsFragment.newInstance();
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_container_wrapper, currentFragment);
            transaction.commit();
            // The count is read right after commit. Because commit is asynchronous, the count
            // still reflects the stack as it was before this replacement.
            int STACK_COUNT = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("STACK_COUNT>>CLOSE_DRAG", STACK_COUNT + "");
            if (STACK_COUNT > 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Tracks");
                }
                getSupportFragmentManager().popBackStack();
            }
            drawerCloser();
        } else if (view == myPlaylistLayout) {
            openFragment(new PlaylistsFragment());
            int STACK_COUNT = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("STACK_COUNT>>CLOSE_DRAG", STACK_COUNT + "");
            if (STACK_COUNT > 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Tracks");
                }
                getSupportFragmentManager().popBackStack();
            }
            drawerCloser();
        } else if (view == myFollowingLayout) {
            openFragment(new MyFollowingFragment());
            int STACK_COUNT = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("STACK_COUNT>>CLOSE_DRAG", STACK_COUNT + "");
            if (STACK_COUNT > 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Tracks");
                }
                getSupportFragmentManager().popBackStack();
            }
            drawerCloser();
        } else if (view == myProfileLayout) {
            openFragment(new UserProfileFragment());
            int STACK_COUNT = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("STACK_COUNT>>CLOSE_DRAG", STACK_COUNT + "");
            if (STACK_COUNT > 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Tracks");
                }
                getSupportFragmentManager().popBackStack();
            }
            drawerCloser();
        } else if (view == visibleAfterLoginLayout) {
            // Toggles the profile section. The icon state (0 collapsed, 1 expanded) flips together
            // with the layout so the two stay in step.
            if (navExpandableLayout.isExpanded()) {
                expandIconView.setState(0, true);
                navExpandableLayout.collapse();
            } else {
                expandIconView.setState(1, true);
                navExpandableLayout.expand();
            }
        } else if (view == favoritesLayout) {
            openFragment(new FavouritesFragment());
            int STACK_COUNT = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("STACK_COUNT>>CLOSE_DRAG", STACK_COUNT + "");
            if (STACK_COUNT > 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Tracks");
                }
                getSupportFragmentManager().popBackStack();
            }
            drawerCloser();
        } else if (view == sleepTimerLayout) {
            drawerCloser();
            // Reads the last chosen time from the "timer_sleep" preferences under keys "h" and
            // "m", falling back to 00:00 when nothing was saved.
            SharedPreferences preferences = getSharedPreferences("timer_sleep", MODE_PRIVATE);
            int lastHour = preferences.getInt("h", 0);
            int lastMinute = preferences.getInt("m", 0);
            navIntent = new Intent();
            navIntent.setAction(ServicePlayer.ACTION_SLEEP_TIMER);
            final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent for this action
            // on every call. Both the time-set listener and the reset listener receive this same
            // AlarmManager and PendingIntent pair.
            final PendingIntent pi = PendingIntent.getBroadcast(this, 0, navIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            TimePickerDialog.OnTimeSetListener t = new SleepTimeSetListener(this, am, pi);
            // false selects the 12-hour picker.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, t, lastHour, lastMinute, false);
            // The negative button is relabelled as reset and handled by CancelSleepTimerListener
            // instead of only dismissing the dialog.
            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.reset), new CancelSleepTimerListener(this, am, pi));
            timePickerDialog.show();
        } else if (view == equalizerLayout) {
            drawerCloser();
            navIntent = new Intent(ActivityHome.this, ActivityEqualizer.class);
            startActivity(navIntent);
        } else if (view == privacyPolicyLayout) {
            drawerCloser();
            Intent privacyIntent = new Intent(ActivityHome.this, ActivityPrivacyPolicy.class);
            startActivity(privacyIntent);
        } else if (view == aboutUsLayout) {
            drawerCloser();
            navIntent = new Intent(ActivityHome.this, ActivityAboutUs.class);
            startActivity(navIntent);
        } else if (view == shareAppLayout) {
            // Unlike the neighbouring rows, share leaves the drawer open.
            ShareHelper.shareApp(ActivityHome.this);
        } else if (view == settingsLayout) {
            drawerCloser();
            navIntent = new Intent(ActivityHome.this, ActivitySettings.class);
            // Marks that settings may change the theme or language, so the following onResume
            // rebuilds the screen.
            themeChanged = true;
            startActivity(navIntent);
        } else if (view == logoutLayout) {
            // The logout row also acts as login. A "true" status clears the stored settings and
            // switches the drawer to its logged-out look; any other status opens Login_Screen.
            String loginCheck = SettingsStore.getInstance(ActivityHome.this).getLoginStatus();
            if (loginCheck.equalsIgnoreCase("true")) {
                SettingsStore.getInstance(getApplicationContext()).clear();
                visibleAfterLoginLayout.setVisibility(View.GONE);
                loginLogoutText.setText(getString(R.string.login));
                loginIcon.setImageResource(R.drawable.ic_sign_in);

                // The header is reset to the blurred bundled bg image only when playerService is
                // set; otherwise the previous header picture remains.
                if (playerService != null) {
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg);
                    imageRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 25));
                    ImageRequest imageRequest = imageRequestBuilder.build();
                    navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(imageRequest).build());
                }
            } else {
                Intent loginIntent = new Intent(ActivityHome.this, Login_Screen.class);
                startActivity(loginIntent);
            }
        }
    }


    /**
     * Looks the drawer up on every call instead of keeping it in a field. Closing a drawer that is
     * already closed has no visible effect.
     */
    private void drawerCloser() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The language is read before anything else so onResume can detect a later change. Order
     * matters: initMainLayout must precede initMiniPlayer, and updatePlayerUi runs only once
     * playerService is set because it reads the service immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentLanguage = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en");
        apiClient = ApiClient.createApi();
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        // BindPlayerRunnable receives this activity. run() is called directly, so it executes on
        // this thread before the layout is built.
        new Thread(new BindPlayerRunnable(this)).run();

        c.c.a.i.a_2 loadingDialog = new c.c.a.i.a_2(this);
        loadingDialog.b(10);
        loadingDialog.a(R.color.colorPrimary);
        loadingDialog.a().show();

        initMainLayout();
        initMiniPlayer();
        if (playerService != null) updatePlayerUi();
    }

    /**
     * Pairs with the registration in onResume. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the two calls must stay balanced.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(playbackReceiver);
    }


    /**
     * Only drags by the user seek; progress set from code arrives with fromUser false and is
     * ignored. The progress value goes straight to seekTo, so the bar's scale must match the
     * position units the service expects.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("SEEKBAR", seekBar + "");
        if (fromUser) {
            playerService.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Returning false lets SearchView perform its default submit handling; filtering already
     * happens while the user types.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Every text change, including clearing to empty, is forwarded to currentFragment.applyQuery
     * as a Bundle under key "query". For example, typing "ro" calls it twice, first with "r" and
     * then with "ro".
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        Bundle data = new Bundle();
        data.putString("query", newText);
        currentFragment.applyQuery(data);
        return false;
    }

    /**
     * Registers the playback receiver, applies pending theme and language changes, resyncs the
     * player UI, and then sets the drawer's login-dependent views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPDATE_UI");
        filter.addAction("BUFFERING");
        registerReceiver(playbackReceiver, filter);
        if (themeChanged) {
            String theme = defaultSharedPreferences.getString("themes", "0");
            // The stored theme is a string, and Integer.valueOf throws NumberFormatException for
            // non-numeric text. A value of 1 selects OrangeTheme; 0 and every other number select
            // PurpeTheme.
            int themeInt = Integer.valueOf(theme);
            if (themeInt == 0) {
                setTheme(R.style.PurpeTheme);
            } else if (themeInt == 1) {
                setTheme(R.style.OrangeTheme);
            } else {
                setTheme(R.style.PurpeTheme);
            }

            String language = defaultSharedPreferences.getString("language", "en");
            // A changed language updates the base resources' locale and restarts this activity
            // with its own intent, because views that already exist keep their old strings. For
            // example, currentLanguage "en" with the preference now "fr" triggers the restart.
            if (!currentLanguage.equalsIgnoreCase(language)) {
                Locale locale = new Locale(language);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }

            // Both layouts are rebuilt because setTheme only affects views inflated after it is
            // called.
            initMainLayout();
            initMiniPlayer();
            if (playerService != null) updatePlayerUi();
            themeChanged = false;
        } else {
            if (playerService != null) updatePlayerUi();
        }

        Intent intent = getIntent();
        boolean hasDownloadExtra = intent.hasExtra("DOWNLOAD");
        String loginState = SettingsStore.getInstance(ActivityHome.this).getLoginStatus();
        // Uses the same three login cases as onBackPressed. Only "true" shows the logged-in
        // section, the user's picture and the logout label.
        if (loginState.isEmpty()) {
            Log.e("CHECK", "NULL");
            visibleAfterLoginLayout.setVisibility(View.GONE);
            loginIcon.setImageResource(R.drawable.ic_sign_in);
            loginLogoutText.setText(getString(R.string.login));
        } else if (loginState.equalsIgnoreCase("true")) {
            String imageUrl = UserSession.getInstance(ActivityHome.this).getUser(ActivityHome.this).getProfilePic();
            userProfileImage.setImageURI(imageUrl);
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
            imageRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 20));
            ImageRequest imageRequest = imageRequestBuilder.build();
            navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(imageRequest).build());
            visibleAfterLoginLayout.setVisibility(View.VISIBLE);
            loginLogoutText.setText(getString(R.string.logout));
            loginIcon.setImageResource(R.drawable.ic_logout);
        } else {
            visibleAfterLoginLayout.setVisibility(View.GONE);
            loginLogoutText.setText(getString(R.string.login));
            loginIcon.setImageResource(R.drawable.ic_sign_in);
        }
    }


    /**
     * Callers must pass a successful response. Retrofit's body() is null for error responses, and
     * this line would then throw NullPointerException.
     */
    ArrayList<PlaylistItem> extractPlaylists(Response<PlaylistListResponse> result) {
        return result.body().getData();
    }

    /**
     * Requests the playlists of the session user and hands the call, the target list and the track
     * id to LoadPlaylistRunnable. run() is called directly, so the runnable executes on the
     * calling thread.
     */
    private void loadPlaylists(RecyclerView recyclerView, String trackId) {
        String userId = UserSession.getInstance(this).getUser(this).getUserId();
        Call call = apiService.getPlaylist("true", userId);
        new Thread(new LoadPlaylistRunnable(this, call, recyclerView, trackId)).run();
    }

    /**
     * Shows a centred dialog from popup_show_alert whose dismiss text closes it through
     * HomeDialogDismissListener. Touching outside does not close it, but back does. Any exception
     * is printed and no dialog appears; anchor is not read.
     */
    void showAlertPopup(View anchor) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_show_alert, null);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Zero spacing on setView keeps the custom layout flush with the dialog's edges.
            alertDialog.setView(dialogView, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            TextView tvDismiss = dialogView.findViewById(R.id.Tv_dismiss);
            tvDismiss.setOnClickListener(new HomeDialogDismissListener(this, alertDialog));
            dialogBuilder.setView(dialogView);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    void showAllPlaylistsPopup(View anchor, String trackId) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_show_allplaylist, null);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            alertDialog.setView(dialogView, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            RecyclerView playlistRecycler = dialogView.findViewById(R.id.recycler_view_all_playlist);
            playlistRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            loadPlaylists(playlistRecycler, trackId);
            dialogBuilder.setView(dialogView);
            alertDialog.show();
            // Fixed dialog height applied after showing
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes keeps gravity and soft-input settings while only the
            // height is overridden. 1300 is in pixels, so the visible height varies with screen
            // density.
            params.copyFrom(alertDialog.getWindow().getAttributes());
            params.height = 1300;
            alertDialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the track and playlist ids to apiService.addToPlaylist and passes the call to
     * HomeAddTrackRunnable, which is invoked with run() on the current thread.
     */
    void addToPlaylist(String trackId, String playlistId) {
        Log.e("API_ADDTO_PLAYLIST", "trackid>>>" + trackId + "playlist>>" + playlistId);
        UserSession.getInstance(this).getUser(this).getUserId();
        Call call = apiService.addToPlaylist("true", trackId, playlistId);
        new Thread(new HomeAddTrackRunnable(this, call)).run();
    }

    /**
     * Binds the mini player and full player views, prepares the two rotation animations and
     * attaches every player button listener. It must follow initMainLayout, which binds
     * btnPlayOnMenu.
     */
    public void initMiniPlayer() {

        indicator = findViewById(R.id.indicator);
        mainIndicator = findViewById(R.id.mainIndicator);
        tvTitle = findViewById(R.id.tvTitle);
        tvArtist = findViewById(R.id.tvArtist);
        tvMiniArtist = findViewById(R.id.tvMiniArtist);
        tvMiniTitle = findViewById(R.id.tvMiniTitle);
        tvMiniTitle.setSelected(true);
        btnMiniNext = findViewById(R.id.btnMiniNext);
        btnMiniPrev = findViewById(R.id.btnMiniPrev);
        btnMiniPlayPause = findViewById(R.id.btnMiniPlayPause);
        miniThumb = findViewById(R.id.imgMiniThumb);
        miniPlayerBackground = findViewById(R.id.Iv_MiniPlayer_background);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvElapsedTime = findViewById(R.id.tvElapsedTime);
        seekTrack = findViewById(R.id.seekTrack);
        btnPlay = findViewById(R.id.btnPlay);
        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);
        thumb = findViewById(R.id.imgThumb);
        centerDiscImage = findViewById(R.id.Iv_Center_disc_img);
        playerBackground = findViewById(R.id.bg_image_player);
        btnShuffle = findViewById(R.id.btnShuffle);
        btnRepeat = findViewById(R.id.btnRepeat);
        albumFrame = findViewById(R.id.frameAlbum);

        // Logs URL-encoded sample strings
        String unencoded = "All fall gala hall";
        String unencoded2 = "this\\is/a%test\t _ ~!@#$%^&*()dude";
        try {
            for (String each : new String[]{unencoded, unencoded2}) {
                String encoded = URLEncoder.encode(each, "UTF-8");
                System.out.format("'%s'\n", encoded);
                Log.e("ENCODED", encoded + "");
            }
        } catch (Exception ignore) {
        }

        // Two separate Animation instances are loaded from the same resource so the album frame
        // and the drawer profile frame rotate independently. Fill-after keeps each frame at its
        // final angle when its animation ends.
        discRotation = AnimationUtils.loadAnimation(ActivityHome.this, R.anim.rotation);
        discRotation.setFillEnabled(true);
        discRotation.setFillAfter(true);

        albumRotation = AnimationUtils.loadAnimation(ActivityHome.this, R.anim.rotation);
        albumRotation.setFillEnabled(true);
        albumRotation.setFillAfter(true);
        btnList = findViewById(R.id.btnList);
        btnShare = findViewById(R.id.btnShare);
        btnAddToPlaylist = findViewById(R.id.btnAddToPlaylist);
        btnBack = findViewById(R.id.btnBack);
        btnLyrics = findViewById(R.id.btnLyrics);

        btnShare.setOnClickListener(new HomeShareClickListener(this));
        btnAddToPlaylist.setOnClickListener(new HomeAddToPlaylistClickListener(this));
        btnLyrics.setOnClickListener(new HomeLyricsClickListener(this));

        btnBack.setOnClickListener(new HomePanelCollapseListener(this));
        btnMiniPlayPause.setOnClickListener(new HomePlayPauseClickListener(this));
        btnMiniPrev.setOnClickListener(new PreviousClickListener(this));
        btnMiniNext.setOnClickListener(new NextClickListener(this));
        btnPlay.setOnClickListener(new HomeBigPlayPauseClickListener(this));
        btnPlayOnMenu.setOnClickListener(new HomeMenuPlayPauseClickListener(this));
        btnNext.setOnClickListener(new HomeNextClickForwarder(this));
        btnPrev.setOnClickListener(new HomePreviousClickForwarder(this));
        btnShuffle.setOnClickListener(new HomeShuffleClickListener(this));
        btnRepeat.setOnClickListener(new HomeRepeatClickListener(this));

        LinearLayout linearlayoutAds = findViewById(R.id.adView);
        // Seeking is disabled while PlaybackState.shuffle is set; updatePlayerUi applies the same
        // rule.
        if (PlaybackState.shuffle) {
            seekTrack.setEnabled(false);
        } else {
            seekTrack.setEnabled(true);
        }
    }

    /**
     * Pulls the track list, index and playing state from playerService and repaints titles,
     * play/stop icons, rotation, thumbnails and blurred backgrounds. It then creates a new queue
     * adapter and either restarts or stops progress updates. Requires playerService to be
     * non-null.
     */
    public void updatePlayerUi() {

        // When the service reports completion, the pending progress tick is removed so the bar
        // stops updating.
        if (playerService.getCompletionState().equalsIgnoreCase("true")) {
            Log.e("GETCOMPLETE", "DONE");
            if (progressHandler != null) progressHandler.removeCallbacks(progressUpdater);
        }

        tracks = playerService.getTracks();

        // A null list skips all repainting, but the adapter and seek bar handling below still run.
        if (tracks != null) {
            if (!pendingAction.equalsIgnoreCase("big_player_play_pause")) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            pendingAction = "";
            currentTrackIndex = playerService.getCurrentIndex();
            // The index comes straight from the service; an index outside tracks throws
            // IndexOutOfBoundsException.
            Track currentTrack = tracks.get(currentTrackIndex);

            tvProfile.setText(currentTrack.getTitle());
            tvNavigationArtistName.setText(currentTrack.getArtist());
            tvTitle.setText(currentTrack.getTitle());
            tvArtist.setText(currentTrack.getArtist());
            tvMiniArtist.setText(currentTrack.getArtist());
            // While playing, all three buttons show stop icons and both frames rotate. Otherwise
            // they show play icons and clearAnimation stops the rotation, also dropping the
            // fill-after angle.
            if (playerService.isPlaying()) {
                btnMiniPlayPause.setImageResource(R.drawable.ic_stop_no_circle);
                btnPlay.setImageResource(R.drawable.ic_stop);
                btnPlayOnMenu.setImageResource(R.drawable.ic_stop);
                albumFrame.startAnimation(discRotation);
                profileFrame.startAnimation(albumRotation);
            } else {
                btnMiniPlayPause.setImageResource(R.drawable.ic_play_no_circle);
                btnPlay.setImageResource(R.drawable.ic_play);
                btnPlayOnMenu.setImageResource(R.drawable.ic_play);
                albumFrame.clearAnimation();
                profileFrame.clearAnimation();

            }
            tvMiniTitle.setText(currentTrack.getTitle());
            // With art, the same blurred request feeds the mini and full player backgrounds.
            // Without art, the bundled bg and ic_album images are used instead.
            if (currentTrack.getThumbnail() != null) {

                currentArtUrl = tracks.get(currentTrackIndex).getThumbnail();
                if (currentArtUrl != null) {
                    RequestBuilder<Drawable> builder = Glide.with(this).load(currentArtUrl);
                    builder.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.bg));
                    builder.into(miniThumb);
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(currentArtUrl));
                    imageRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 20));
                    ImageRequest imageRequest = imageRequestBuilder.build();

                    // Logged-in users get their own picture as header background, everyone else the track art
                    String loginCheck = SettingsStore.getInstance(ActivityHome.this).getLoginStatus();
                    // An empty status is only logged; the check below still runs and treats it as
                    // logged out.
                    if (loginCheck.isEmpty()) {
                        Log.e("CHECK", "NULL");
                    }
                    if (loginCheck.equalsIgnoreCase("true")) {
                        ImageRequestBuilder profileRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(UserSession.getInstance(ActivityHome.this).getUser(this).getProfilePic()));
                        profileRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 20));
                        ImageRequest profileRequest = profileRequestBuilder.build();
                        navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(profileRequest).build());
                    } else {
                        navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(imageRequest).build());
                    }

                    miniPlayerBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(miniPlayerBackground.getController()).setImageRequest(imageRequest).build());
                    playerBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(playerBackground.getController()).setImageRequest(imageRequest).build());
                    // Decodes the art again for PalettePhotoSubscriber, which the immediate
                    // executor notifies on the UI thread.
                    ImageRequest artRequest = ImageRequest.fromUri(currentArtUrl);
                    Fresco.getImagePipeline().fetchDecodedImage(artRequest, null)
                            .subscribe(new PalettePhotoSubscriber(this), UiThreadImmediateExecutorService.getInstance());
                    profileImage.setImageURI(currentArtUrl);


                }
            } else {
                miniThumb.setImageResource(R.drawable.bg);
                thumb.setImageResource(R.drawable.bg);
                thumb.refreshDrawableState();
                profileImage.setImageResource(R.drawable.ic_album);
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg);
                imageRequestBuilder.setPostprocessor(new BlurPostprocessor(ActivityHome.this, 25));
                ImageRequest imageRequest = imageRequestBuilder.build();
                playerBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(playerBackground.getController()).setImageRequest(imageRequest).build());
                navHeaderBackground.setController(Fresco.newDraweeControllerBuilder().setOldController(navHeaderBackground.getController()).setImageRequest(imageRequest).build());
            }
        }

        // A new adapter is built on every call over the current tracks, so onTrackPicked later
        // notifies this most recent one.
        queueAdapter = new QueueAdapter(ActivityHome.this, tracks);
        btnList.setOnClickListener(new HomeQueueClickListener(this));
        seekTrack.setOnSeekBarChangeListener(this);
        // In shuffle mode progress is hidden: pending ticks are removed, both times read "00:00"
        // and seeking is disabled. Otherwise a new tick is scheduled.
        if (PlaybackState.shuffle) {
            if (progressHandler != null) progressHandler.removeCallbacks(progressUpdater);
            tvElapsedTime.setText("00:00");
            tvTotalTime.setText("00:00");
            seekTrack.setEnabled(false);
        } else {
            seekTrack.setEnabled(true);
            scheduleProgressUpdate();
        }
    }


    /**
     * Removing before posting keeps at most one progressUpdater pending. For example, three calls
     * within 100 ms still yield a single tick, 100 ms after the last call.
     */
    public void scheduleProgressUpdate() {
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.postDelayed(progressUpdater, 100);
    }

    /**
     * HomeProgressUpdater receives this activity; progressHandler schedules and removes this
     * runnable in the methods above.
     */
    private Runnable progressUpdater = new HomeProgressUpdater(this);
}
