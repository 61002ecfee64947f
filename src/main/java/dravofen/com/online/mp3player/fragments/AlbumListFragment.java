/*
 * Shows albums in a two-column grid that fills page by page from the album API, with
 * swipe-to-refresh, endless scrolling and text filtering. initialize sets currentPage to 1,
 * requests the first page, binds an AlbumAdapter to the albums list and attaches a scroll
 * listener. AlbumsPageCallback appends each page's albums to that same list, and
 * AlbumsUpdateRunnable refreshes the adapter. applyQuery filters the adapter once it exists.
 */
package dravofen.com.online.mp3player.fragments;

import android.os.Bundle;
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
import dravofen.com.online.mp3player.adapters.AlbumAdapter;
import dravofen.com.online.mp3player.listeners.EndlessRecyclerListener;
import dravofen.com.online.mp3player.models.AlbumPageResponse;
import dravofen.com.online.mp3player.models.Album;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class AlbumListFragment extends BaseFragment {
    RecyclerView recyclerView;
    AlbumAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    ApiService apiService;

    /**
     * Number of albums asked for in each request.
     */
    int pageSize = 10;
    boolean loading = false;
    private boolean hasMore = false;
    int currentPage;

    /**
     * Holds only the most recent page returned, while albums keeps every page shown so far.
     */
    ArrayList<Album> newAlbums = new ArrayList<>();
    ArrayList<Album> albums = new ArrayList<>();
    int totalPages;
    String query = null;

    GridLayoutManager gridLayoutManager;
    EndlessRecyclerListener scrollListener;
    AVLoadingIndicatorView loadingView;

    /**
     * Throws NullPointerException when the response has no body; AlbumsPageCallback catches that
     * case.
     */
    ArrayList<Album> extractAlbums(Response<AlbumPageResponse> result){
        return result.body().getData();
    }

    public static final AlbumListFragment newInstance() { return new AlbumListFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);

        loadingView = (AVLoadingIndicatorView)inflatedView.findViewById(R.id.loadingView);
        swipeRefresh = (SwipeRefreshLayout)inflatedView.findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) inflatedView.findViewById(R.id.recycler_view);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Any exception from initialize is logged only, so the view is still returned and the
        // refresh listener still attached.
        try{
            initialize();
        } catch (Exception e){
            Log.e("ERRROR","" + e);
        }

        swipeRefresh.setOnRefreshListener(new AlbumsRefreshListener(AlbumListFragment.this));
        return inflatedView;
    }

    void initialize() {
        currentPage = 1;
        loadFirstPage();

        // The adapter wraps the albums list itself, so pages appended to that list appear after
        // notifyDataSetChanged.
        adapter = new AlbumAdapter(getActivity(), albums, R.layout.row_album_item_grid);
        recyclerView.setAdapter(adapter);

        scrollListener = new AlbumsScrollListener(AlbumListFragment.this, gridLayoutManager);
        // Clearing first keeps a repeated initialize from stacking more than one scroll listener
        // on the view.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);
    }

    void loadFirstPage(){
        // Both lists are emptied so a refresh starts from an empty grid instead of appending to
        // old results.
        newAlbums.clear();
        albums.clear();
        loadingView.show();

        Call call = apiService.getAlbum("true", currentPage, pageSize);
        new Thread(new AlbumsLoadTask(AlbumListFragment.this, call)).run();
    }

    /**
     * Unlike loadFirstPage, nothing is cleared and currentPage is not changed here; the request
     * uses its current value.
     */
    void loadNextPage(){
        loadingView.show();
        Call call = apiService.getAlbum("true", currentPage, pageSize);
        new Thread(new AlbumsPageTask(AlbumListFragment.this, call)).run();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void applyQuery(Bundle query) {
        super.applyQuery(query);
        this.query = query.getString("query");
        Log.e("QUERY","" + this.query);
        // Before onCreateView the adapter is null, so the text is only stored in query and nothing
        // is filtered.
        if(adapter != null){ adapter.getFilter().filter(this.query); }
    }
}
