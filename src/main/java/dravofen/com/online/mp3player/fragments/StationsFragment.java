/*
 * Loaded pages collect in displayedTracks, the list handed to HomeStationAdapter, so the callbacks
 * change that same object: StationsLoadCallback clears and refills it, and StationsPageCallback
 * appends to it. tracks only holds the most recent page. Every onResume resets currentPage to 1
 * and reloads, and applyQuery filters whatever the adapter currently holds.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import dravofen.com.online.mp3player.adapters.HomeStationAdapter;
import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.StationPageResponse;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

/**
 * Two-column grid filled from getStation page by page. setupList loads the first page, and
 * StationsScrollListener triggers loadNextPage for the rest.
 */
public class StationsFragment extends BaseFragment {
    RecyclerView recyclerView;
    HomeStationAdapter trackAdapter;
    GridLayoutManager layoutManager;
    AVLoadingIndicatorView loadingView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Number of items per request, sent with every getStation call.
     */
    int pageSize = 10;
    /**
     * 1-based page number; setupList resets it to 1 and StationsScrollListener increments it
     * before each further load.
     */
    int currentPage;
    /**
     * Set from the first page's response and 0 until then; while it is 0, StationsScrollListener
     * requests nothing more.
     */
    int totalPages;
    boolean loading = false;
    private boolean pending = false;
    FragmentActivity activity;
    ApiService apiService;
    EndlessRecyclerListener scrollListener;
    String query = null;
    String userId;
    ArrayList<Track> tracks = new ArrayList<>();
    /**
     * The list the adapter shows; callbacks clear or extend this object rather than assigning a
     * new one.
     */
    ArrayList<Track> displayedTracks = new ArrayList<>();
    Track selectedTrack = new Track();


    /**
     * Throws NullPointerException when response.body() is null. Both page callbacks catch it.
     */
    ArrayList<Track> parseTracks(Response<StationPageResponse> response) {

        return response.body().getTracks();
    }

    public final static StationsFragment newInstance() {
        return new StationsFragment();
    }

    /**
     * configure song lists
     */
    final void setupList() {
        // Each call restarts from page 1, so returning to the fragment reloads the grid from the
        // start.
        currentPage = 1;
        requestPage();
        TabsFragment tabsFragment = (TabsFragment) getParentFragment();
        // The parent must be a TabsFragment or this cast throws, and onResume only logs the
        // failure.
        trackAdapter = new HomeStationAdapter(getActivity(), displayedTracks, R.layout.row_track_item_grid_new, tabsFragment);
        recyclerView.setAdapter(trackAdapter);
        scrollListener = new StationsScrollListener(this, layoutManager);
        // Old listeners are removed first; otherwise each onResume would add one more and a single
        // scroll would trigger several loads.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * request a song page
     */
    private void requestPage() {
        loadingView.show();

        // the signed-in user's id, or "0" when not logged in
        String loginStatus = SettingsStore.getInstance(activity).getLoginStatus();
        // Only the text "true", in any case, counts as logged in and any other status sends "0"; a
        // null status throws here, and onResume's catch absorbs it.
        if(loginStatus.equalsIgnoreCase("true")){

            userId = UserSession.getInstance(activity).getUser(activity).getUserId();
        }else {

            userId= "0";
        }

        // currentPage and pageSize are sent as they stand, so the caller must set currentPage
        // first.
        Call<StationPageResponse> call = apiService.getStation("true", userId, currentPage, pageSize);
        new Thread(new StationsLoadTask(this, call)).run();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from loading, such as a missing parent TabsFragment or login status,
            // is logged and otherwise ignored.
            setupList();
        } catch (Exception e) {
            Log.e("ERRROR", "" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // The API client is built here, before onResume, whose setupList needs it.
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);

        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.loadingView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Two columns. StationsScrollListener is built on this same layout manager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new StationsRefreshListener(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context must be a FragmentActivity or this cast throws. The settings and
        // session lookups rely on this field.
        activity = (FragmentActivity) context;
    }

    /**
     * Chooses the user id the same way as requestPage. currentPage was already advanced by
     * StationsScrollListener, and StationsPageCallback appends the result.
     */
    void loadNextPage() {

        loadingView.show();

        String loginStatus = SettingsStore.getInstance(activity).getLoginStatus();
        if(loginStatus.equalsIgnoreCase("true")){

            userId = UserSession.getInstance(activity).getUser(activity).getUserId();
        }else {

            userId= "0";
        }

        Call<StationPageResponse> call = apiService.getStation("true", userId, currentPage, pageSize);
        new Thread(new StationsPageTask(this, call)).run();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

    }

    @Override
    public void applyQuery(Bundle bundle) {
        super.applyQuery(bundle);
        // The query is stored even when no adapter exists yet; the filter only runs on an existing
        // adapter.
        query = bundle.getString("query");

        if (trackAdapter != null) {
            trackAdapter.getFilter().filter(query);
        }

    }
}
