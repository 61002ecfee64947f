/*
 * Loads the session user's favourites and shows them in three tabs: tracks, stations and videos.
 * Each tab is a page fragment built from one list in the response. onCreateView looks up the
 * views, then loadFavourites shows the spinner and queues the request. FavouriteCallback writes
 * the three lists back here, calls setupViewPager, and then ties the tab layout to the pager. A
 * receiver for UPDATE_UI and BUFFERING is registered in onResume and unregistered in onPause, so
 * it listens only while the fragment is resumed.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import dravofen.com.online.mp3player.models.FavouriteList;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import retrofit2.Call;
import retrofit2.Response;

public class FavouritesFragment extends Fragment {

    public ViewPager viewPager;
    TabLayout tabLayout;
    FragmentActivity activity;
    ImageView backButton;

    ApiService apiService;

    /**
     * These start empty, and FavouriteCallback overwrites them before setupViewPager reads them.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    ArrayList<Track> stations = new ArrayList<>();
    ArrayList<VideoItem> videos = new ArrayList<>();

    AVLoadingIndicatorView loadingView;

    @Override
    public void onPause() {
        super.onPause();
        Log.e("ONPAUSE", "ONPAUSE FRAGMENT");
        // Paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay balanced.
        activity.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ONRESUME", "ONRESUME FRAGMENT");
        IntentFilter intentFilter =new IntentFilter();
        // Only these two actions reach PlayerBroadcastReceiver.
        intentFilter.addAction("UPDATE_UI");
        intentFilter.addAction("BUFFERING");
        activity.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes a FragmentActivity host. activity is later used for receiver
        // registration, the session lookup, the title and the back button.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Created once per fragment instance, so the object registered in onResume is the same one
     * unregistered in onPause.
     */
    private BroadcastReceiver updateReceiver = new PlayerBroadcastReceiver(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        initViews(view);
        // Runs after initViews, so loadingView is already looked up when loadFavourites shows the
        // spinner.
        loadFavourites();
        return view;
    }

    private void initViews(View view) {
        loadingView = view.findViewById(R.id.loadingView);
        backButton = view.findViewById(R.id.Iv_back);

        viewPager = view.findViewById(R.id.viewpager123);
        tabLayout = view.findViewById(R.id.tabs);
        activity.setTitle(getString(R.string.favorites));
        backButton.setOnClickListener(new FavouritesBackClickListener(this));

        // The listener acts only on reselection, moving the pager to the reselected tab.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

    }

    void setupViewPager(ViewPager viewPager) {
        // Pages are added in this order, so tab positions 0, 1 and 2 are Tracks, Stations and
        // Videos.
        FavouritesPagerAdapter favouritesPagerAdapter = new FavouritesPagerAdapter(j());
        favouritesPagerAdapter.addFragment(FavTracksFragment.newInstance(tracks), "Tracks");
        favouritesPagerAdapter.addFragment(FavStationsFragment.newInstance(stations), "Stations");
        favouritesPagerAdapter.addFragment(FavVideosFragment.newInstance(videos),"Videos");
        // Each call builds a fresh adapter and fresh page fragments from whatever the three lists
        // hold at that moment.
        viewPager.setAdapter(favouritesPagerAdapter);
    }

    void loadFavourites() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }
        User session = UserSession.getInstance(activity).getUser(activity);
        String userId = session.getUserId();
        // Raw Call; its element type is only fixed by FavouriteCallback, which expects a
        // FavouriteList.
        Call request = apiService.getFavourites("true",userId);
        // Calling run() rather than start() executes the runner on the calling thread. The enqueue
        // inside it still performs the network request asynchronously.
        new Thread(new FavouriteRequestRunner(this, request)).run();

    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFragment
     * appends to both, so they always have the same length.
     */
    static class FavouritesPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FavouritesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * These read response.body() directly, so they need a non-null body; FavouriteCallback checks
     * for that before calling them.
     */
    ArrayList<Track> extractStations(Response<FavouriteList> response) {
        return response.body().getStations();
    }

    ArrayList<Track> extractTracks(Response<FavouriteList> response) {
        return response.body().getTracks();
    }

    ArrayList<VideoItem> extractVideos(Response<FavouriteList> response) {
        return response.body().getVideos();
    }
}
