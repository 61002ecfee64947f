/*
 * Shows one genre's detail screen. It reads genre_id, thumb and title from the launching intent,
 * requests the genre's tracks, stations, albums and videos, and fills four horizontal lists, each
 * with a "no items" label for an empty result. It also binds ServicePlayer and drives a sliding
 * player panel, with a mini bar when collapsed and a full player when expanded. updatePlayerUI
 * pulls the queue, current index, play state, duration and position from the bound service and
 * redraws both players. Each click, slide, broadcast and progress callback is a separate helper
 * class that is handed this activity.
 */
package dravofen.com.online.mp3player;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dravofen.com.online.mp3player.adapters.AlbumAdapter;
import dravofen.com.online.mp3player.adapters.QueueAdapter;
import dravofen.com.online.mp3player.adapters.TrackAdapter;
import dravofen.com.online.mp3player.adapters.StationAdapter;
import dravofen.com.online.mp3player.adapters.VideoAdapter;
import dravofen.com.online.mp3player.models.Album;
import dravofen.com.online.mp3player.models.GenreDetail;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.playback.PlaybackState;
import dravofen.com.online.mp3player.services.ServicePlayer;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiClient;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a TrackAdapter.TrackListener it passes row play requests to the service, and as a SeekBar
 * listener it turns user drags into seeks.
 */
public class Activity_Genre_Details extends ThemedDownloadActivity implements TrackAdapter.TrackListener, SeekBar.OnSeekBarChangeListener {

    AVLoadingIndicatorView indicator;
    TextView artistText, titleText,miniArtistText,miniTitleText,noAlbumText,noStationText,noTrackText,noVideosText;
    ImageButton playButton, nextButton, prevButton, repeatButton, shuffleButton,listButton, shareButton, addToPlaylistButton,miniPlayPauseButton,miniNextButton,miniPrevButton;
    SimpleDraweeView thumbPreview,miniBackground;
    SimpleDraweeView bgImage;
    float slideOffset = 0;
    String lyricsText = "";
    SlidingUpPanelLayout slidingLayout;
    SlidingUpPanelLayout.PanelState panelState = SlidingUpPanelLayout.PanelState.HIDDEN;
    String thumbUrl;
    Animation rotationAnimation ;
    CircleImageView thumbImage,miniThumb;
    boolean repeatEnabled, shuffleEnabled;
    SeekBar trackSeekBar;
    /**
     * Index into tracks of the playing item, copied from the service on each updatePlayerUI;
     * tracks.get(currentIndex) relies on it being within the queue's bounds.
     */
    int currentIndex;
    FrameLayout albumFrame;

    ImageButton backButton;
    ImageView centerDiscImage;
    Animation discAnimation;
    RecyclerView tracks_recycler_view,stations_recycler_view,albums_recycler_view,videos_recycler_view;
    String userId;
    /**
     * apiService is built in onCreate from the ItuneClient Retrofit instance and carries both the
     * genre-detail request and the view report.
     */
    ApiService apiService,apiClient;
    String genreId;
    LinearLayout miniPlayerBar;  ServicePlayer playerService;
    /**
     * The player service's current queue, refreshed by updatePlayerUI. It is separate from
     * genreTracks, which holds the genre's own list shown in the tracks row.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    ImageButton lyricsButton;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so runnables posted to it, such as progressUpdater, run on the UI thread.
     */
    Handler handler = new Handler();
    QueueAdapter queueAdapter;
    TrackAdapter tracksAdapter;
    StationAdapter stationAdapter;
    AlbumAdapter albumAdapter;
    VideoAdapter videoAdapter;
    int minIndex = -10;
    int maxIndex = 10;
    /**
     * Each list is replaced wholesale by loadGenreTracks and becomes null if the response body
     * lacks that list.
     */
    ArrayList<Track> genreTracks = new ArrayList<>();
    ArrayList<Track> stations = new ArrayList<>();
    ArrayList<Album> albums = new ArrayList<>();
    ArrayList<VideoItem> videos = new ArrayList<>();
    ItemTouchHelper touchHelper;

    RelativeLayout miniPlayerLayout;
    AVLoadingIndicatorView mainIndicator;

    /**
     * Each helper is given this activity so it can reach its views and service. The receiver is
     * registered in onStart and unregistered in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new GenrePlaybackStateReceiver(this);
    private ServiceConnection serviceConnection = new GenreServiceConnection(this);
    private Runnable progressUpdater = new PlayerProgressUpdater(this);


    /**
     * Like the other extract helpers, it reads one list from the parsed body. A null body throws
     * NullPointerException, which the catch in loadGenreTracks absorbs.
     */
    ArrayList<Track>extractStations(Response<GenreDetail> apiResult){
        return apiResult.body().getStations();
    }

    // Reports a view of the given station to the server
    void reportStationView(String stationId) {
        Log.d("UPDATEVIEW","STATIONID>>>"+stationId);
        // Both callbacks are empty, so the outcome of the report is ignored and a failed request
        // leaves no trace on screen.
        final Call apiRequest = apiService.updateViews("true", stationId, "station");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                apiRequest.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> apiRequest, Response<Object> apiResult) {

                    }

                    @Override
                    public void onFailure(Call<Object> apiRequest, Throwable t) {

                    }
                });
            }
        });
        thread.run();
    }



    ArrayList<Album>extractAlbums(Response<GenreDetail> result){

        return result.body().getAlbums();
    }
    ArrayList<VideoItem> extractAlbumVideos(Response<GenreDetail> apiResult) {
        return apiResult.body().getVideos();
    }

    /**
     * Requests the detail of genreId, sending the logged-in user's id or "0" for a guest, then
     * builds the four adapters in the response callback. genreId must already hold the intent's
     * value, which is why onCreate reads the extras before calling this.
     */
    private void loadGenreTracks() {

        final String loginStatus = SettingsStore.getInstance(this).getLoginStatus();
        // LoginCallback stores "true" here on a successful login. Any other stored value makes the
        // request go out as guest "0".
        if (loginStatus.equalsIgnoreCase("true")) {
            User user = UserSession.getInstance(this).getUser(this);
            userId = user.getUserId();

        } else {
            userId = "0";
        }
        final Call<GenreDetail> apiRequest = apiService.getGenreDetail("true",userId,genreId);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                apiRequest.enqueue(new Callback<GenreDetail>() {
                    @Override
                    public void onResponse(Call<GenreDetail> apiRequest, Response<GenreDetail> apiResult) {
                        // An exception from any step stops the steps after it and is only printed.
                        // For example, a null body throws inside extractTracks before any list,
                        // label or adapter changes.
                        try {
                            // All four lists are read from the same GenreDetail body, each through a
                            // different accessor.
                            genreTracks = extractTracks(apiResult);
                            albums = extractAlbums(apiResult);
                            videos = extractAlbumVideos(apiResult);
                            Log.d("List_Genre", String.valueOf(genreTracks));
                            stations =  extractStations(apiResult);
                            // A null track, station or album list shows no placeholder. Only an
                            // empty one does.
                            if(genreTracks!=null)
                                if(genreTracks.isEmpty())
                                    noTrackText.setVisibility(View.VISIBLE);
                            if(stations!=null)
                                if(stations.isEmpty())
                                    noStationText.setVisibility(View.VISIBLE);
                            // Null and empty video lists are treated alike here.
                            if(videos!=null)
                            {
                                if(videos.isEmpty()) {
                                    noVideosText.setVisibility(View.VISIBLE);

                                }
                            }
                            else {
                                noVideosText.setVisibility(View.VISIBLE);
                            }

                            if(albums!=null)
                               if(albums.isEmpty())
                                   noAlbumText.setVisibility(View.VISIBLE);

                            // Tracks, stations and albums all use row_track_below_genre, while
                            // videos use item_videos_layout. Click listeners are attached only to
                            // the track and station adapters here.
                            tracksAdapter = new TrackAdapter(Activity_Genre_Details.this, genreTracks, R.layout.row_track_below_genre, 0);
                            tracks_recycler_view.setAdapter(tracksAdapter);
                            tracksAdapter.setItemClickListener(new GenreTrackSelectListener(Activity_Genre_Details.this));

                            stationAdapter = new StationAdapter(Activity_Genre_Details.this, stations, R.layout.row_track_below_genre);
                            stations_recycler_view.setAdapter(stationAdapter);
                            stationAdapter.setListener(new GenreStationClickListener(Activity_Genre_Details.this));

                            albumAdapter = new AlbumAdapter(Activity_Genre_Details.this, albums, R.layout.row_track_below_genre);
                            albums_recycler_view.setAdapter(albumAdapter);

                            videoAdapter = new VideoAdapter(Activity_Genre_Details.this, videos, R.layout.item_videos_layout);
                            videos_recycler_view.setAdapter(videoAdapter);

                            // Second call after the one in onCreate. It only looks views up and
                            // sets listeners, so running it again replaces the same listeners on
                            // the same views.
                            initViews();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // On failure no adapter is set and no "no items" label is turned on, so the
                    // four rows stay blank.
                    @Override
                    public void onFailure(Call<GenreDetail> apiRequest, Throwable t) {
                    }
                });
            }
        });
        thread.run();
    }

    ArrayList<Track> extractTracks(Response<GenreDetail> apiResult) {
        return apiResult.body().getTracks();
    }



    /**
     * Unlike onTrackSelected, this does not check playerService, so it needs the service to be
     * bound already.
     */
    @Override
    public void onPlayRequested(int position, ArrayList<Track> trackList) {
        playerService.play(position, trackList);
    }



    /**
     * Taps that arrive before the service is bound are dropped.
     */
    @Override
    public void onTrackSelected(Track track) {
        if(playerService!=null){
            playerService.playTrack(track);
        }

    }

    /**
     * The panel starts HIDDEN. updatePlayerUI moves it to COLLAPSED once the service returns a
     * non-null queue, so the player stays out of sight until then.
     */
    void initSlidingPanel(){
        miniPlayerBar = (LinearLayout)findViewById(R.id.miniPlayback);
        miniPlayerLayout = (RelativeLayout) findViewById(R.id.Relative_layout_player_top);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        miniPlayerBar.setOnClickListener(new GenrePanelExpandClickListener(this));

        slidingLayout.addPanelSlideListener(new GenrePanelSlideListener(this));
    }



    /**
     * Looks up the player views and attaches their click listeners. It reads no playback state, so
     * the players show nothing until updatePlayerUI runs.
     */
    public void initViews(){

        indicator = (AVLoadingIndicatorView)findViewById(R.id.indicator);
        mainIndicator = (AVLoadingIndicatorView)findViewById(R.id.mainIndicator);
        titleText = (TextView)findViewById(R.id.tvTitle);
        artistText = (TextView)findViewById(R.id.tvArtist);
        miniArtistText = (TextView)findViewById(R.id.tvMiniArtist);
        miniTitleText = (TextView)findViewById(R.id.tvMiniTitle);
        miniTitleText.setSelected(true);
        miniNextButton = (ImageButton)findViewById(R.id.btnMiniNext);
        miniPrevButton = (ImageButton)findViewById(R.id.btnMiniPrev);
        miniPlayPauseButton = (ImageButton)findViewById(R.id.btnMiniPlayPause);
        miniThumb = (CircleImageView)findViewById(R.id.imgMiniThumb);
        miniBackground = (SimpleDraweeView) findViewById(R.id.Iv_MiniPlayer_background);
        totalTimeText = (TextView)findViewById(R.id.tvTotalTime);
        elapsedTimeText  = (TextView)findViewById(R.id.tvElapsedTime);
        trackSeekBar = (SeekBar)findViewById(R.id.seekTrack);
        playButton = (ImageButton) findViewById(R.id.btnPlay);

        nextButton = (ImageButton)findViewById(R.id.btnNext);
        centerDiscImage = (ImageView)findViewById(R.id.Iv_Center_disc_img);
        prevButton = (ImageButton) findViewById(R.id.btnPrev);
        thumbImage = (CircleImageView) findViewById(R.id.imgThumb);
        bgImage = (SimpleDraweeView) findViewById(R.id.bg_image_player);

        shuffleButton = (ImageButton) findViewById(R.id.btnShuffle);
        repeatButton= (ImageButton) findViewById(R.id.btnRepeat);
        albumFrame = (FrameLayout) findViewById(R.id.frameAlbum);
        // Both animations load the same rotation resource, and fillAfter keeps the last frame
        // instead of snapping back when one ends. rotationAnimation spins albumFrame while the
        // service is playing.
        rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        rotationAnimation.setFillEnabled(true);
        rotationAnimation.setFillAfter(true);
        discAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        discAnimation.setFillEnabled(true);
        discAnimation.setFillAfter(true);
        listButton = (ImageButton)findViewById(R.id.btnList);
        shareButton = (ImageButton)findViewById(R.id.btnShare);
        addToPlaylistButton = (ImageButton)findViewById(R.id.btnAddToPlaylist);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        lyricsButton = (ImageButton)findViewById(R.id.btnLyrics);
        shareButton.setOnClickListener(new GenreShareClickListener(this));
        addToPlaylistButton.setOnClickListener(new GenreAddToPlaylistClickListener(this));
        lyricsButton.setOnClickListener(new GenreLyricsClickListener(this));
        backButton.setOnClickListener(new GenrePanelCollapseListener(this));
        miniPlayPauseButton.setOnClickListener(new GenrePlayPauseListener(this));
        miniPrevButton.setOnClickListener(new GenrePreviousListener(this));
        miniNextButton.setOnClickListener(new GenreNextListener(this));
        playButton.setOnClickListener(new BigPlayPauseClickListener(this));
        nextButton.setOnClickListener(new GenreNextClickForwarder(this));
        prevButton.setOnClickListener(new GenrePreviousClickForwarder(this));
        shuffleButton.setOnClickListener(new GenreShuffleToggleListener(this));   repeatButton.setOnClickListener(new GenreRepeatToggleListener(this));
        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        // Seeking is off while shuffle is on, which matches the shuffle branch of updatePlayerUI
        // that also stops progress updates.
        trackSeekBar.setEnabled(!PlaybackState.shuffle);


    }


    /**
     * When this holds "big_player_play_pause", the next updatePlayerUI leaves the panel state as
     * it is instead of collapsing it. Every updatePlayerUI that finds a queue resets it to empty.
     */
    String pendingAction = "";
    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player. From COLLAPSED or HIDDEN it falls through to
        // the default, which leaves the screen.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
      apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
      apiClient = ApiClient.createApi();
      Intent playerServiceIntent = new Intent(this, ServicePlayer.class);
       // Bound through the application context with BIND_AUTO_CREATE, so the service is created if
       // it is not running. onDestroy unbinds through the same context and connection.
       getApplicationContext().bindService(playerServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
           thumbPreview = (SimpleDraweeView)findViewById(R.id.imgThumbPreview);
           CollapsingToolbarLayout htab_collapse_toolbar = (CollapsingToolbarLayout)findViewById(R.id.htab_collapse_toolbar);
           noTrackText = (TextView)findViewById(R.id.Tv_no_track);
           noStationText = (TextView)findViewById(R.id.Tv_no_station);
           noAlbumText = (TextView)findViewById(R.id.Tv_no_album);
           noVideosText = (TextView)findViewById(R.id.Tv_no_videos);
           tracks_recycler_view = (RecyclerView)findViewById(R.id.recycler_view_tracks);
           stations_recycler_view = (RecyclerView)findViewById(R.id.recycler_view_stations);
           albums_recycler_view = (RecyclerView)findViewById(R.id.recycler_view_albums);
           videos_recycler_view = (RecyclerView)findViewById(R.id.recycler_view_videos);
           // All four lists scroll horizontally, one row each.
           tracks_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
           stations_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
           albums_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
           videos_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
           // Nested scrolling is turned off on each row.
           tracks_recycler_view.setNestedScrollingEnabled(false);
           stations_recycler_view.setNestedScrollingEnabled(false);
           albums_recycler_view.setNestedScrollingEnabled(false);
           videos_recycler_view.setNestedScrollingEnabled(false);


            // The intent must carry extras, or getExtras() returns null and the next line throws.
            // thumb and title may be absent.
            Bundle bundle = getIntent().getExtras();
            genreId = bundle.getString("genre_id");
            String image = bundle.getString("thumb");
            String title = bundle.getString("title");
           htab_collapse_toolbar.setTitle(title);
            Log.e("CHECK_genre_id", ""+genreId);
            if (image != null)
            {   thumbPreview.setImageURI(image);

            }
          // The request starts before the panel and views are set up. Its callback uses the "no
          // items" labels and recycler views, which were all found above.
          loadGenreTracks();
            initSlidingPanel();
            initViews();
            // The bind started above normally hasn't completed yet, so playerService is usually
            // still null at this point.
            if (playerService != null) {
                updatePlayerUI();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        getApplicationContext().unbindService(serviceConnection);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    TextView totalTimeText, elapsedTimeText;

    /**
     * Only user drags (b true) seek. setProgress calls made in code, as in updatePlayerUI, arrive
     * with b false and are ignored. Progress is in milliseconds, because setMax receives the
     * duration in milliseconds.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        Log.e("SEEKBAR",""+seekBar);
        if (b) {
            playerService.seekTo(i);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Redraws from the service on every return to the screen. Before the service is bound it does
     * nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (playerService != null) {
            updatePlayerUI();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // GenrePlaybackStateReceiver receives only these two actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_UI");
        intentFilter.addAction("BUFFERING");
        registerReceiver(updateReceiver, intentFilter);
    }


    /**
     * Redraws both players from the service's state: title, artist, play/stop icons and disc spin,
     * artwork and blurred backgrounds, queue adapter, and the seek bar with its times.
     * playerService must be non-null. The method does nothing when the service has no queue.
     */
    public void updatePlayerUI() {
        tracks = playerService.getTracks();
        if (tracks != null) {
            // Collapses the panel unless the last action was the big player's play/pause, so
            // toggling playback from the expanded player does not shrink it.
            if(!pendingAction.equalsIgnoreCase("big_player_play_pause"))
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            pendingAction = "";
            currentIndex = playerService.getCurrentIndex();
            // Throws if the service's index is outside its queue, for example index 0 on an empty
            // list.
            Track track = tracks.get(currentIndex);
            titleText.setText(track.getTitle());
            artistText.setText(track.getArtist());
            miniArtistText.setText(track.getArtist());
            // Playing shows the stop icons and spins albumFrame. Paused shows the play icons and
            // clears the spin, which drops fillAfter's held frame.
            if(playerService.isPlaying()){

                miniPlayPauseButton.setImageResource(R.drawable.ic_stop_no_circle);
                playButton.setImageResource(R.drawable.ic_stop);
                albumFrame.startAnimation(rotationAnimation);
            }else{
               miniPlayPauseButton.setImageResource(R.drawable.ic_play_no_circle);
               playButton.setImageResource(R.drawable.ic_play);
               albumFrame.clearAnimation();
            }
               miniTitleText.setText(track.getTitle());

            if (tracks.get(currentIndex).getThumbnail() != null) {
                thumbUrl = track.getThumbnail();
                if(thumbUrl!= null) {
                    RequestBuilder<Drawable> requestBuilder = Glide
                            .with(this)
                            .load(thumbUrl);
                    requestBuilder.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.bg));
                    requestBuilder.into(miniThumb);
                    // One blur request is built and used for both the mini bar background and the
                    // full player background.
                    ImageRequest blurImageRequest =
                            ImageRequestBuilder
                                    .newBuilderWithSource(Uri.parse(thumbUrl))
                                    .setPostprocessor(new BlurPostprocessor(this, 20)) // Control the blur level accordingly
                                    .build();
                    miniBackground.setController(
                            Fresco.newDraweeControllerBuilder()
                                    .setOldController(miniBackground.getController())
                                    .setImageRequest(blurImageRequest)
                                    .build());

                    bgImage.setController(
                             Fresco.newDraweeControllerBuilder()
                                    .setOldController(bgImage.getController())
                                    .setImageRequest(blurImageRequest)
                                    .build());
                    // The unblurred art is decoded separately and passed to
                    // AlbumArtPaletteSubscriber on the UI thread.
                    ImageRequest thumbRequest = ImageRequest.fromUri(thumbUrl);
                             Fresco.getImagePipeline().fetchDecodedImage(thumbRequest, null)
                                    .subscribe(new AlbumArtPaletteSubscriber(this), UiThreadImmediateExecutorService.getInstance());


                }
            }else{
                // With no thumbnail both round images fall back to R.drawable.bg, and only bgImage
                // gets a blurred copy of it. miniBackground keeps whatever it showed before.
                miniThumb.setImageResource(R.drawable.bg);
                thumbImage.setImageResource(R.drawable.bg);
                thumbImage.refreshDrawableState();

                ImageRequest blurImageRequest =
                        ImageRequestBuilder
                                .newBuilderWithResourceId(R.drawable.bg)
                                .setPostprocessor(new BlurPostprocessor(this, 25)) // Control the blur level accordingly
                                .build();

                bgImage.setController(
                        Fresco.newDraweeControllerBuilder()
                                .setOldController(bgImage.getController())
                                .setImageRequest(blurImageRequest)
                                .build());

            }
            // Rebuilt on every update, so the queue list opened from listButton reflects the
            // service's current tracks.
            queueAdapter = new QueueAdapter(this, tracks);

            listButton.setOnClickListener(new GenreQueueClickListener(this));


            trackSeekBar.setOnSeekBarChangeListener(this);

            // In shuffle the pending progress tick is cancelled, both times read 00:00 and seeking
            // is disabled.
            if (PlaybackState.shuffle) {
                if (handler != null)
                    handler.removeCallbacks(progressUpdater);
                elapsedTimeText.setText("00:00");
                totalTimeText.setText("00:00");
                trackSeekBar.setEnabled(false);

            }
            else {
                trackSeekBar.setEnabled(true);
                final long  totalDuration = playerService.getDuration();
                long currentPosition = playerService.getPosition();
                trackSeekBar.setSecondaryProgress(playerService.getBufferedPosition());
                // Minutes come from whole minutes of the duration, and seconds are the remainder.
                // For 185000 ms, toMinutes gives 3 and toSeconds gives 185, so 185 − 180 = 5 and
                // the label reads "03:05". Minutes don't wrap at an hour, so 3725000 ms reads
                // "62:05".
                totalTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalDuration), TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration))));
                trackSeekBar.setSecondaryProgress(playerService.getBufferedPosition());
                elapsedTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(currentPosition), TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));
                // The int cast holds durations up to Integer.MAX_VALUE milliseconds, about 24.8
                // days.
                trackSeekBar.setMax((int) totalDuration);
                trackSeekBar.setProgress((int) currentPosition);
                scheduleProgressUpdate();
            }

        }
    }


    /**
     * Queues one progressUpdater run 100 ms from now on the main-thread handler.
     */
    public void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 100);
    }

}
