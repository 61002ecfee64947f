/*
 * Builds the following screen: it inflates the layout, creates the API service and sets up a grid
 * with a back button. On each resume it shows the loading indicator, reads the stored user's id,
 * builds the following request for that id and hands the call to ArtistFollowingRunnable. Because
 * onAttach runs before onCreateView, the activity field is already set when it is used as the
 * grid's context.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import dravofen.com.online.mp3player.adapters.ArtistAdapter;
import dravofen.com.online.mp3player.models.Artist;
import dravofen.com.online.mp3player.models.PagedListResponse;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

/**
 * Lists the artists the signed-in user follows in a three-column grid. The list is requested again
 * every time onResume runs.
 */
public class MyFollowingFragment extends Fragment {
    /**
     * Set in onAttach and used as the context for the grid and for UserSession lookups.
     */
    FragmentActivity activity;
    ApiService apiService;

    RecyclerView recyclerView;
    ArtistAdapter adapter;
    ImageView backButton;
    TextView emptyText;

    List<Artist> artists = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    AVLoadingIndicatorView loadingView;

    /**
     * Throws NullPointerException when the response has no body.
     */
    List<Artist> extractArtists(Response<PagedListResponse> result){
        return result.body().getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so apiService and the views exist before the request
        // is made.
        loadArtists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_myfollowing, container, false);
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);

        backButton = (ImageView) inflatedView.findViewById(R.id.Iv_back);
        emptyText = (TextView)inflatedView.findViewById(R.id.Tv_no_playlist);
        recyclerView = (RecyclerView) inflatedView.findViewById(R.id.recycler_view);
        loadingView = (AVLoadingIndicatorView)inflatedView.findViewById(R.id.loadingView);

        // Three columns here, unlike the two-column album grid.
        gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        backButton.setOnClickListener(new FollowingBackClickListener(this));

        return inflatedView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity)context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    void loadArtists(){

        // show the loading indicator while the request runs
        if(loadingView != null){
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }

        // This needs a stored user, because getUserId is called on the result of getUser directly.
        String userId = UserSession.getInstance(activity).getUser(activity).getUserId();
        Call call = apiService.getFollowing("true", userId);
        new Thread(new ArtistFollowingRunnable(MyFollowingFragment.this, call)).run();
    }
}
