/*
 * Shows the home list of tracks as a two-column grid that loads page by page from the API.
 * setupList, which runs on every resume, resets to page 1, starts a load and builds a new adapter
 * over the shared tracks list. TracksLoadTask and TracksCallback replace that list with the first
 * page, while loadNextPage appends further pages through TracksPageTask and TracksPageCallback. A
 * query from applyQuery filters the current adapter.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.HomeTrackAdapter;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.TrackPageResponse;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import retrofit2.Call;
import retrofit2.Response;

public class TracksFragment extends BaseFragment {

    RecyclerView recyclerView;
    AVLoadingIndicatorView loadingView;
    SwipeRefreshLayout swipeRefresh;

    HomeTrackAdapter adapter;
    int layoutId;
    String userId;
    FragmentActivity activity;
    /**
     * Shared by the adapter and both callbacks, which change it in place; it must stay the same
     * object for notifyDataSetChanged to show the changes.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    ArrayList<Track> pageTracks = new ArrayList<>();

    TabsFragment listener;
    int totalPages;
    /**
     * A 1-based page number sent to getAllTracks; setupList resets it to 1, and loadNextPage sends
     * it as it stands, so it must be advanced before that call.
     */
    int page;
    int offset = -10;
    int pageSize = 10;
    ApiService apiService;
    String query = null;


    public static final TracksFragment newInstance() {
        return new TracksFragment();
    }


    /**
     * Throws NullPointerException on a null body; TracksPageCallback relies on its catch block for
     * that case.
     */
    ArrayList<Track> parseTracks(Response<TrackPageResponse> result) {
        return result.body().getTracks();
    }

    private void loadTracks() {
        loadingView.show();
        String loginStatus = SettingsStore.getInstance(activity).getLoginStatus();
        // Sends a user id of "0" when not logged in; getLoginStatus must not return null, or this
        // line throws.
        if (loginStatus.equalsIgnoreCase("true")) {
            User user = UserSession.getInstance(activity).getUser(activity);
            userId = user.getUserId();
        } else {
            userId = "0";
        }

        Call call = apiService.getAllTracks("true", userId, page, pageSize);
        // Calling run directly starts no new thread: the runnable executes here, and enqueue does
        // the network work in the background.
        new Thread(new TracksLoadTask(this, call)).run();
    }

    /**
     * Sends the same request as loadTracks for the current page, but TracksPageTask appends the
     * result instead of replacing the list.
     */
    final void loadNextPage() {
        loadingView.show();

        String loginStatus = SettingsStore.getInstance(activity).getLoginStatus();
        if (loginStatus.equalsIgnoreCase("true")) {
            User user = UserSession.getInstance(activity).getUser(activity);
            userId = user.getUserId();
        } else {
            userId = "0";
        }
        Call call = apiService.getAllTracks("true", userId, page, pageSize);
        new Thread(new TracksPageTask(this, call)).run();
    }


    @Override
    public void onResume() {
        super.onResume();
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracks, container, false);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.loadingView);
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        listener = (TabsFragment) getParentFragment();
        recyclerView = (RecyclerView) view.findViewById(R.id.lvTrack);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new TracksRefreshListener(this));
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;

    }

    void setupList() {
        page = 1;
        // The load is enqueued before the adapter below exists; this relies on the callback
        // arriving later on the main thread, where Retrofit delivers callbacks on Android.
        this.loadTracks();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutId = R.layout.row_track_item_grid_new;

        // Clearing first stops scroll listeners from piling up, since setupList runs on every
        // resume and every refresh.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new TracksScrollListener(this, layoutManager));
        recyclerView.setHasFixedSize(true);
        adapter = new HomeTrackAdapter(getActivity(), tracks, listener, layoutId);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void applyQuery(Bundle bundle) {
        super.applyQuery(bundle);
        query = bundle.getString("query");
        // The adapter is null until setupList has run, so a query that comes earlier is stored but
        // not applied to it.
        if (adapter != null)
            adapter.getFilter().filter(query);

    }
}
