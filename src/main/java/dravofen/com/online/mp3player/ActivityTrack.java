/*
 * Shows the tracks of one playlist or album, picked by the "type" and "id" intent extras, and
 * hosts a sliding player panel that mirrors the state of the bound ServicePlayer. onCreate binds
 * the service, reads the extras and starts the first paged request. Scroll paging goes through
 * EndlessScrollListener back into refreshTracks or refreshAlbumTracks. Broadcasts for "UPDATE_UI"
 * and "BUFFERING" reach TrackPlaybackStateReceiver, and updatePlayerUi redraws the titles,
 * artwork, buttons and seek bar from the service's queue and current index. The listener classes
 * receive this activity and act on its package-visible fields and methods.
 */
package dravofen.com.online.mp3player;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sekhontech.ituneon.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.QueueAdapter;
import dravofen.com.online.mp3player.adapters.TrackAdapter;
import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.TrackPageResponse;
import dravofen.com.online.mp3player.playback.PlaybackState;
import dravofen.com.online.mp3player.services.ServicePlayer;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiClient;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapter callbacks arrive through TrackAdapter.TrackListener and are forwarded to the bound
 * service; user drags on the seek bar come back through the SeekBar listener.
 */
public class ActivityTrack extends ThemedDownloadActivity implements TrackAdapter.TrackListener, SeekBar.OnSeekBarChangeListener {
    /**
     * userId is recomputed before each track request: the logged-in user's id, or "0" when the
     * stored login status is not "true".
     */
    String userId, contentId;
    ApiService apiService;
    ApiService apiClient;

    SimpleDraweeView thumbPreview;
    RecyclerView trackList;
    LinearLayoutManager layoutManager;
    EndlessRecyclerListener scrollListener;
    /**
     * The service's play queue, replaced on every updatePlayerUi; it is a different list from
     * loadedTracks, which backs the track list on screen.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    int currentIndex;
    boolean repeatEnabled, shuffleEnabled;
    TrackAdapter trackAdapter;
    QueueAdapter queueAdapter;

    ItemTouchHelper touchHelper;

    FloatingActionButton fab;
    AVLoadingIndicatorView indicator;
    AVLoadingIndicatorView mainIndicator;

    ImageButton btnPlay, btnPrev, btnNext, btnRepeat, btnShuffle, btnList, btnShare, btnBack, btnLyrics, btnAddToPlaylist;
    ImageView centerDiscImage;

    ServicePlayer servicePlayer;
    SeekBar seekTrack;

    TextView tvTitle, tvArtist, tvElapsedTime, tvTotalTime, tvMiniTitle, tvMiniArtist;
    ImageButton btnMiniPrev, btnMiniNext, btnMiniPlayPause;
    CircleImageView miniThumb, thumbImage;
    SimpleDraweeView miniBackground;
    SimpleDraweeView playerBackground;

    RelativeLayout topPlayerLayout;
    LinearLayout miniPlayback;
    SlidingUpPanelLayout slidingLayout;
    float panelOffset = 0;
    SlidingUpPanelLayout.PanelState panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;

    Handler handler = new Handler();
    String thumbUrl;

    /**
     * lastAction equal to "big_player_play_pause" makes the next updatePlayerUi leave the panel
     * state alone; it is reset to "" after that update, so it affects one update only.
     */
    String lyricsText = "";
    String lastAction = "";
    /**
     * type 0 means a playlist and type 1 an album; page is the 1-based page number sent with each
     * track request.
     */
    int page, type;
    FrameLayout albumFrame;
    Animation rotationAnim, rotationAnimAlt;

    ArrayList<PlaylistItem> playlists = new ArrayList<>();

    int minOffset = -10;
    int totalPages;
    /**
     * Each request asks for pageLimit items, so page 3 covers items 21 to 30.
     */
    int pageLimit = 10;
    ArrayList<Track> pendingTracks = new ArrayList<>();

    /**
     * The same list instance is handed to TrackAdapter, so it is cleared and filled in place
     * rather than reassigned, keeping the adapter's data in step.
     */
    ArrayList<Track> loadedTracks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Creating API handler objects
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        apiClient = ApiClient.createApi();

        // The service is bound through the application context, so the unbind in onDestroy must
        // use that same context; servicePlayer stays null until the connection callback runs.
        Intent intent = new Intent(ActivityTrack.this, ServicePlayer.class);
        getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        thumbPreview = (SimpleDraweeView) findViewById(R.id.imgThumbPreview);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar);
        trackList = (RecyclerView) findViewById(R.id.lvTrack);
        layoutManager = new LinearLayoutManager(this);
        trackList.setLayoutManager(layoutManager);
        trackList.setHasFixedSize(true);

        // Precondition: the launching intent carries extras, because getExtras() is dereferenced
        // straight away; "title" and "thumb" may be absent.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        contentId = bundle.getString("id");
        String title = bundle.getString("title");
        String thumb = bundle.getString("thumb");

        collapsingToolbarLayout.setTitle(title);
        Log.e("CHECK_ID_VALUE",""+contentId);
        if (thumb != null) {
            thumbPreview.setImageURI(thumb);
        }

        // Only a playlist records its id as PlaybackState.currentSource; any type other than 0 or
        // 1 loads no list at all.
        if (type == 0) {
            PlaybackState.currentSource = contentId;
            setupTrackList();
        } else if (type == 1) setupAlbumTrackList();

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));

        // bindMiniPlayer runs first and hides the panel, so the player stays out of sight until a
        // queue exists.
        bindMiniPlayer();
        bindPlayerViews();

        if (servicePlayer != null) updatePlayerUi();
    }

    /**
     * Reads the track list from a response body; a response with no body, such as an HTTP error,
     * throws a NullPointerException here.
     */
    ArrayList<Track> extractTracks(Response<TrackPageResponse> result) {
        return result.body().getTracks();
    }

    @Override
    public void onPlayRequested(int i, ArrayList<Track> tracks) {
        servicePlayer.play(i, tracks);
    }

    @Override
    public void onTrackSelected(Track track) {
        if (servicePlayer != null) {
            servicePlayer.playTrack(track);
        }
    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded player panel first and leaves the activity only when the
        // panel is not expanded.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart and with the bind in onCreate.
        unregisterReceiver(playerReceiver);
        getApplicationContext().unbindService(serviceConnection);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The home button finishes the activity, and the item is still passed on to the
        // superclass.
        if (i == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("SEEKBAR", "" + seekBar);
        // Only user drags seek; the periodic progress updates move the bar programmatically with
        // fromUser false, so they don't feed back into seekTo.
        if (fromUser) {
            servicePlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Requests the current user's playlists and passes the call, the target list and the track id
     * to PlaylistLoadRunnable, which fills the dialog's list and knows which track to add. A user
     * must be stored in UserSession, because getUser is dereferenced.
     */
    private void loadPlaylistInto(RecyclerView recyclerView, String trackId) {
        // Get user id here
        String id = UserSession.getInstance(this).getUser(this).getUserId();

        Call call = apiService.getPlaylist("true", id);

        new Thread(new PlaylistLoadRunnable(ActivityTrack.this, call, recyclerView, trackId)).run();
    }

    @SuppressLint("InflateParams")
    void showAllPlaylists(View anchor, String trackid) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivityTrack.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            final View customView = inflater.inflate(R.layout.popup_show_allplaylist, null);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The zero spacing makes the inflated layout fill the dialog window with no extra
            // padding.
            alertDialog.setView(customView, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

            RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.recycler_view_all_playlist);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            loadPlaylistInto(recyclerView, trackid);

            dialogBuilder.setView(customView);
            alertDialog.show();

            // The existing window attributes are copied first, so gravity and the soft-input mode
            // survive when the height is forced to 1300 pixels after show().
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            layoutParams.height = 1300;
            alertDialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-button notice dialog; TrackDialogDismissListener closes it when the Tv_dismiss
     * view is tapped.
     */
    void showAlertDialog(View anchor) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivityTrack.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the layout/view
            final View customView = inflater.inflate(R.layout.popup_show_alert, null);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            alertDialog.setView(customView, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

            TextView btnOk = (TextView) customView.findViewById(R.id.Tv_dismiss);
            btnOk.setOnClickListener(new TrackDialogDismissListener(this, alertDialog));

            dialogBuilder.setView(customView);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Brings the player views back in step with the service when the activity returns to the
        // foreground, once the binding exists.
        if (servicePlayer != null) updatePlayerUi();
    }

    void addTrackToPlaylist(String trackId, String playlistId) {
        Log.e("API_ADDTO_PLAYLIST","trackid>>>"+trackId+"playlist>>"+playlistId);

        // Requires a stored user in the same way as loadPlaylistInto.
        String id = UserSession.getInstance(this).getUser(this).getUserId();

        // Only the track and playlist ids go into the request; AddTrackRunnable executes it and
        // handles the reply.
        Call addTrackReq = apiService.addToPlaylist("true", trackId, playlistId);

        new Thread(new AddTrackRunnable(ActivityTrack.this, addTrackReq)).run();
    }

    /**
     * Same contract as extractTracks: the response body must be present.
     */
    ArrayList<PlaylistItem> extractPlaylists(Response<PlaylistListResponse> result) {
        return result.body().getData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // These two actions are the service's signals for a changed playback state and for
        // buffering; the receiver stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPDATE_UI");
        filter.addAction("BUFFERING");
        registerReceiver(playerReceiver, filter);
    }

    /**
     * Starts a playlist at page 1 and binds the adapter to loadedTracks, with the mode flag 1
     * where albums use 0. It then adds the scroll listener that asks for further pages.
     */
    private void setupTrackList() {
        page = 1;
        loadTracks();

        trackAdapter = new TrackAdapter(this, loadedTracks, R.layout.row_track_item, 1);
        trackList.setAdapter(trackAdapter);

        trackAdapter.setItemClickListener(new TrackListItemClickListener(this));

        // Loads more data when scrolling down
        scrollListener = new EndlessScrollListener(this, layoutManager);
        trackList.addOnScrollListener(scrollListener);
    }

    /**
     * A fresh first load empties both buffers, so a reload never mixes old items with new ones.
     */
    private void loadTracks() {
        pendingTracks.clear();
        loadedTracks.clear();

        userId = (SettingsStore.getInstance(this).getLoginStatus().equalsIgnoreCase("true"))
                ? UserSession.getInstance(this).getUser(ActivityTrack.this).getUserId()
                : "0";

        // Arguments are the flag "true", the user id or "0", the playlist id, the page number and
        // the page size; TracksRequestRunnable executes the call and processes the result.
        Call loadTracks = apiService.getPlaylistData("true", userId, contentId, page, pageLimit);

        new Thread(new TracksRequestRunnable(ActivityTrack.this, loadTracks)).run();

    }

    /**
     * Album version of loadTracks: it uses getAlbumTracks and AlbumTracksRequestRunnable but keeps
     * the same clearing and user-id rules.
     */
    private void loadAlbumTracks() {
        pendingTracks.clear();
        loadedTracks.clear();

        userId = (SettingsStore.getInstance(this).getLoginStatus().equalsIgnoreCase("true"))
                ? UserSession.getInstance(this).getUser(ActivityTrack.this).getUserId()
                : "0";

        Call loadTracks = apiService.getAlbumTracks("true", userId, contentId, page, pageLimit);

        new Thread(new AlbumTracksRequestRunnable(ActivityTrack.this, loadTracks)).run();


    }

    /**
     * Requests whatever page the field holds at that moment and, unlike loadTracks, clears
     * nothing, so the items already loaded stay in the list.
     */
    final void refreshTracks() {
        userId = (SettingsStore.getInstance(this).getLoginStatus().equalsIgnoreCase("true"))
                ? UserSession.getInstance(this).getUser(ActivityTrack.this).getUserId()
                : "0";

        Call loadTracks = apiService.getPlaylistData("true", userId, contentId, page, pageLimit);

        new Thread(new NextPageRequestRunnable(ActivityTrack.this, loadTracks)).run();


    }

    /**
     * Album counterpart of refreshTracks; both hand their call to the same
     * NextPageRequestRunnable.
     */
    final void refreshAlbumTracks() {
        userId = (SettingsStore.getInstance(this).getLoginStatus().equalsIgnoreCase("true"))
                ? UserSession.getInstance(this).getUser(ActivityTrack.this).getUserId()
                : "0";

        Call loadTracks = apiService.getAlbumTracks("true", userId, contentId, page, pageLimit);
        new Thread(new NextPageRequestRunnable(ActivityTrack.this, loadTracks)).run();

    }

    void setupAlbumTrackList() {
        page = 1;
        loadAlbumTracks();

        trackAdapter = new TrackAdapter(this, loadedTracks, R.layout.row_track_item, 0);
        trackList.setAdapter(trackAdapter);

        trackAdapter.setItemClickListener(new TrackListItemClickListener(this));

        // Loads more data when scrolling down
        scrollListener = new EndlessScrollListener(this, layoutManager);
        trackList.addOnScrollListener(scrollListener);
    }


    /**
     * The panel starts HIDDEN, and updatePlayerUi collapses it, which shows the mini bar, once the
     * service has a queue. Tapping the mini bar goes to TrackPanelExpandListener.
     */
    void bindMiniPlayer() {
        miniPlayback = (LinearLayout) findViewById(R.id.miniPlayback);
        topPlayerLayout = (RelativeLayout) findViewById(R.id.Relative_layout_player_top);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        miniPlayback.setOnClickListener(new TrackPanelExpandListener(this));

        slidingLayout.addPanelSlideListener(new TrackPanelSlideListener(this));
    }

    /**
     * Looks up every player view and wires each button to its own listener class. The album
     * frame's rotation is loaded twice from the same resource, giving two independent Animation
     * objects, and fill-after keeps the last rotated frame when an animation ends.
     */
    public void bindPlayerViews() {
        indicator = (AVLoadingIndicatorView) findViewById(R.id.indicator);
        mainIndicator = (AVLoadingIndicatorView) findViewById(R.id.mainIndicator);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvArtist = (TextView) findViewById(R.id.tvArtist);

        tvMiniArtist = (TextView) findViewById(R.id.tvMiniArtist);
        tvMiniTitle = (TextView) findViewById(R.id.tvMiniTitle);
        tvMiniTitle.setSelected(true);
        btnMiniNext = (ImageButton) findViewById(R.id.btnMiniNext);
        btnMiniPrev = (ImageButton) findViewById(R.id.btnMiniPrev);
        btnMiniPlayPause = (ImageButton) findViewById(R.id.btnMiniPlayPause);
        miniThumb = (CircleImageView) findViewById(R.id.imgMiniThumb);
        miniBackground = (SimpleDraweeView) findViewById(R.id.Iv_MiniPlayer_background);

        // Initialize objects
        tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
        tvElapsedTime = (TextView) findViewById(R.id.tvElapsedTime);
        seekTrack = (SeekBar) findViewById(R.id.seekTrack);
        btnPlay = (ImageButton) findViewById(R.id.btnPlay);
        btnNext = (ImageButton) findViewById(R.id.btnNext);

        centerDiscImage = (ImageView) findViewById(R.id.Iv_Center_disc_img);

        btnPrev = (ImageButton) findViewById(R.id.btnPrev);
        thumbImage = (CircleImageView) findViewById(R.id.imgThumb);
        playerBackground = (SimpleDraweeView) findViewById(R.id.bg_image_player);
        btnShuffle = (ImageButton) findViewById(R.id.btnShuffle);
        btnRepeat = (ImageButton) findViewById(R.id.btnRepeat);
        albumFrame = (FrameLayout) findViewById(R.id.frameAlbum);
        rotationAnim = AnimationUtils.loadAnimation(this, R.anim.rotation);
        rotationAnim.setFillEnabled(true);
        rotationAnim.setFillAfter(true);
        rotationAnimAlt = AnimationUtils.loadAnimation(this, R.anim.rotation);
        rotationAnimAlt.setFillEnabled(true);
        rotationAnimAlt.setFillAfter(true);

        btnList = (ImageButton) findViewById(R.id.btnList);
        btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnAddToPlaylist = (ImageButton) findViewById(R.id.btnAddToPlaylist);
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnLyrics = (ImageButton) findViewById(R.id.btnLyrics);

        btnShare.setOnClickListener(new TrackShareClickListener(this));

        btnAddToPlaylist.setOnClickListener(new TrackAddToPlaylistClickListener(this));

        btnLyrics.setOnClickListener(new TrackLyricsClickListener(this));

        btnBack.setOnClickListener(new PanelCollapseClickListener(this));

        btnMiniPlayPause.setOnClickListener(new PlayPauseClickListener(this));

        btnMiniPrev.setOnClickListener(new PreviousTrackClickListener(this));

        btnMiniNext.setOnClickListener(new NextTrackClickListener(this));

        btnPlay.setOnClickListener(new TrackPlayPauseClickListener(this));

        btnNext.setOnClickListener(new TrackNextClickForwarder(this));

        btnPrev.setOnClickListener(new TrackPreviousClickForwarder(this));

        btnShuffle.setOnClickListener(new TrackShuffleClickListener(this));

        btnRepeat.setOnClickListener(new TrackRepeatClickListener(this));

        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        // In shuffle mode the seek bar starts disabled, the same rule updatePlayerUi applies
        // later.
        seekTrack.setEnabled(PlaybackState.shuffle ? false : true);
    }

    /**
     * Precondition: servicePlayer is bound. When the service reports completion, pending progress
     * updates are cancelled. When the service has no queue, the views are left unchanged.
     */
    public void updatePlayerUi() {

        String completed = servicePlayer.getCompletionState();

        if (completed.equalsIgnoreCase("true")) {
            Log.e("GETCOMPLETE", "DONE");

            if (handler != null) {
                handler.removeCallbacks(progressUpdater);
            }
        }

        tracks = servicePlayer.getTracks();

        if (tracks != null) {
            // Collapsing here also reveals a panel that was still HIDDEN; only an update caused by
            // the big play/pause button keeps an expanded panel open.
            if (!lastAction.equalsIgnoreCase("big_player_play_pause")) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            lastAction = "";

            currentIndex = servicePlayer.getCurrentIndex();

            // currentIndex comes from the service and must be a valid position in its queue.
            Track current = tracks.get(currentIndex);

            tvTitle.setText(current.getTitle());
            tvArtist.setText(current.getArtist());
            tvMiniArtist.setText(current.getArtist());
            // While the service plays, both play buttons show stop icons and the album frame
            // rotates; otherwise they show play icons and the rotation is cleared.
            if(servicePlayer.isPlaying()) {

                btnMiniPlayPause.setImageResource(R.drawable.ic_stop_no_circle);
                btnPlay.setImageResource(R.drawable.ic_stop);
                albumFrame.startAnimation(rotationAnim);
            } else {

                btnMiniPlayPause.setImageResource(R.drawable.ic_play_no_circle);
                btnPlay.setImageResource(R.drawable.ic_play);
                albumFrame.clearAnimation();
            }

            tvMiniTitle.setText(current.getTitle());

            // With a thumbnail, Glide draws a circle crop into the mini thumb. One Fresco request
            // blurred with radius 20 feeds both background views, and setOldController lets each
            // view reuse its existing controller.
            if (tracks.get(currentIndex).getThumbnail() != null) {
                thumbUrl = current.getThumbnail();

                if (thumbUrl != null) {
                    RequestBuilder<Drawable> thumbRequest = Glide.with(this).load(thumbUrl);
                    thumbRequest.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.bg));
                    thumbRequest.into(miniThumb);

                    // mini Background
                    ImageRequestBuilder requester = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbUrl));
                    requester.setPostprocessor(new BlurPostprocessor(this, 20));
                    ImageRequest ir = requester.build();

                    AbstractDraweeControllerBuilder miniBuilder = Fresco.newDraweeControllerBuilder();
                    miniBuilder.setOldController(miniBackground.getController());
                    miniBuilder.setImageRequest(ir);
                    miniBackground.setController(((PipelineDraweeControllerBuilder) miniBuilder).build());

                    // Player background
                    AbstractDraweeControllerBuilder playerBuilder = Fresco.newDraweeControllerBuilder();
                    playerBuilder.setOldController(playerBackground.getController());
                    playerBuilder.setImageRequest(ir);
                    playerBackground.setController(((PipelineDraweeControllerBuilder) playerBuilder).build());

                    // Preload the decoded image
                    ir = ImageRequest.fromUri(thumbUrl);
                    Fresco.getImagePipeline().fetchDecodedImage(ir, null).subscribe(new PaletteBitmapTarget(this), UiThreadImmediateExecutorService.getInstance());
                }
            } else {
                miniThumb.setImageResource(R.drawable.bg);
                thumbImage.setImageResource(R.drawable.bg);
                thumbImage.refreshDrawableState();

                ImageRequestBuilder requester = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg);
                requester.setPostprocessor(new BlurPostprocessor(this, 25));
                ImageRequest ir = requester.build();

                // Player background
                AbstractDraweeControllerBuilder playerBuilder = Fresco.newDraweeControllerBuilder();
                playerBuilder.setOldController(playerBackground.getController());
                playerBuilder.setImageRequest(ir);
                playerBackground.setController(((PipelineDraweeControllerBuilder) playerBuilder).build());
            }

            // The queue adapter is rebuilt on each update, so the queue opened from btnList
            // reflects the current service list.
            queueAdapter = new QueueAdapter(this, tracks);

            btnList.setOnClickListener(new TrackQueueClickListener(this));

            seekTrack.setOnSeekBarChangeListener(this);

            // In shuffle mode polling stops, both times read "00:00" and seeking is disabled;
            // otherwise seeking is enabled and polling starts again.
            if (PlaybackState.shuffle) {
                if (handler != null) {
                    handler.removeCallbacks(progressUpdater);
                }
                tvElapsedTime.setText("00:00");
                tvTotalTime.setText("00:00");
                seekTrack.setEnabled(false);
            } else {
                seekTrack.setEnabled(true);
                scheduleProgressUpdate();
            }
        }
    }

    /**
     * Created once per activity, so the same instance can be removed from the handler in
     * updatePlayerUi.
     */
    private Runnable progressUpdater = new ProgressUpdateRunnable(this);

    /**
     * Posts one run of progressUpdater 100 ms later on the handler, which belongs to the thread
     * that created the activity.
     */
    public void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 100);
    }

    // Service connection
    private ServiceConnection serviceConnection = new TrackServiceConnection(this);


    /**
     * Registered in onStart for "UPDATE_UI" and "BUFFERING", and unregistered in onDestroy.
     */
    private BroadcastReceiver playerReceiver = new TrackPlaybackStateReceiver(this);
}
