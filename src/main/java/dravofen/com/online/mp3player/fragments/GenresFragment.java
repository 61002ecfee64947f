/*
 * onCreateView builds the API client, binds the grid and calls loadGenres, which shows the loading
 * indicator and passes the genre request to GenresLoadTask to enqueue. extractGenres pulls the
 * genre list out of a response. applyQuery keeps the latest search text in query and hands it to
 * the adapter's filter.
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

import dravofen.com.online.mp3player.adapters.GenreAdapter;
import dravofen.com.online.mp3player.models.Genre;
import dravofen.com.online.mp3player.models.Genres;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Three-column grid of genres, filterable by the query passed to applyQuery. Pull-to-refresh is
 * turned off in bindViews.
 */
public class GenresFragment extends BaseFragment {


    /**
     * These view fields stay null until bindViews runs in onCreateView.
     */
    AVLoadingIndicatorView loadingIndicator;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    GenreAdapter genreAdapter;

    ArrayList<Genre> genres = new ArrayList<>();

    FragmentActivity hostActivity;

    /**
     * Latest search text; null until applyQuery is first called.
     */
    String query =null;
    ApiService apiService;

    /**
     * Precondition: result.body() must be non-null, otherwise this throws NullPointerException.
     */
    ArrayList<Genre> extractGenres(Response<Genres> result){
        return result.body().getData();
    }

    /**
     * Looks up the refresh layout, the indicator and the recycler. setHasFixedSize tells the
     * recycler that adapter changes do not change its own size.
     */
    private void bindViews(View view) {

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        loadingIndicator = view.findViewById(R.id.loadingView);
        recyclerView = view.findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setEnabled(false);

    }

    public static GenresFragment newInstance() {
        return new GenresFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // The API must be built before loadGenres, which issues its request through it.
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);

        bindViews(rootView);
        loadGenres();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }


    void loadGenres() {
        // The null check covers calls made before bindViews has set the indicator.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
            loadingIndicator.show();
        }

        Call genreRequest = apiService.getGenres("true");
        // run() executes the task on the current thread; the network work is left to call.enqueue.
        new Thread(new GenresLoadTask(this, genreRequest)).run();
    }
    @Override
    public void applyQuery(Bundle args) {
        super.applyQuery(args);
        // The query is stored even without an adapter. Filtering happens only once genreAdapter
        // exists.
        query = args.getString("query");
        if (genreAdapter != null) genreAdapter.getFilter().filter(query);

    }
}
