/*
 * Shows artists in a three-column grid, loaded from getArtists ten per page. setupList builds a
 * fresh adapter, resets to page 1 and calls reloadArtists. Its ArtistsLoadCallback adds the first
 * page, records totalPages, and either shows the loader row or sets reachedEnd.
 * ArtistsScrollListener is attached for further pages; loadNextPage fetches them and
 * ArtistsPageCallback appends them. The callbacks read and write currentPage, totalPages,
 * isLoading, reachedEnd, artists, adapter and loadingView, so these fields carry the state of a
 * load.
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
import java.util.List;

import dravofen.com.online.mp3player.adapters.ArtistAdapter;
import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;
import dravofen.com.online.mp3player.models.Artist;
import dravofen.com.online.mp3player.models.PagedListResponse;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import retrofit2.Call;
import retrofit2.Response;

public class ArtistsFragment extends BaseFragment {

    ApiService api;
    AVLoadingIndicatorView loadingView;
    FragmentActivity activity;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ArtistAdapter adapter;
    SwipeRefreshLayout swipeRefresh;

    EndlessRecyclerListener scrollListener;
    int totalPages;
    int currentPage;
    /**
     * Items per request; the same value goes into the first-page request and the later-page
     * requests.
     */
    int pageSize = 10;
    boolean isLoading = false;
    boolean reachedEnd = false;
    String query = null;
    /**
     * Handed to the first adapter. The callbacks then reassign it to each page's parsed list, so
     * after a load it holds only the latest page, and that is the list reloadArtists clears.
     */
    List<Artist> artists = new ArrayList<>();

    /**
     * No null check on body here: ArtistsLoadCallback checks first, and ArtistsPageCallback
     * catches the NullPointerException.
     */
    List<Artist> parseArtists(Response<PagedListResponse> result) {
        return result.body().getData();
    }

    public static ArtistsFragment newInstance() {
        return new ArtistsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.loadingView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(this.getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // A failure in setupList is logged, and the view is still returned with its refresh
        // listener attached.
        try {
            this.setupList();
        } catch (Exception e) {
            Log.e("ERRROR", "" + e);
        }
        swipeRefresh.setOnRefreshListener(new ArtistsRefreshListener(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    /**
     * Each call replaces the adapter. currentPage is set to 1 before reloadArtists reads it.
     * Clearing scroll listeners first keeps a single ArtistsScrollListener attached however often
     * this runs.
     */
    void setupList() {
        loadingView.show();
        adapter = new ArtistAdapter(this.getActivity(), artists);
        recyclerView.setAdapter(adapter);
        currentPage = 1;
        this.reloadArtists();
        scrollListener = new ArtistsScrollListener(this, layoutManager);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);
    }


    void reloadArtists() {
        artists.clear();
        Call<PagedListResponse> call = api.getArtists("true", currentPage, pageSize);
        // The task only enqueues the call, so this returns before the reply, and the grid is
        // filled in ArtistsLoadCallback.
        new Thread(new ArtistsLoadTask(this, call)).run();
    }

    /**
     * ArtistsScrollListener has already advanced currentPage, so after page 1 this requests page 2
     * with 10 items.
     */
    void loadNextPage() {
        loadingView.show();
        Call<PagedListResponse> call = api.getArtists("true", currentPage, pageSize);
        new Thread(new ArtistsPageTask(this, call)).run();
    }


    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
    }

    // Reads the search query from the bundle and filters the artist list with it.
    @Override
    public void applyQuery(Bundle data) {
        super.applyQuery(data);
        query = data.getString("query");
        Log.e("ARTIST_LETTER", "" + query);
        // Before onCreateView the adapter is null, so the query is only stored and nothing is
        // filtered.
        if (adapter != null)
            adapter.getFilter().filter(query);
    }

}
