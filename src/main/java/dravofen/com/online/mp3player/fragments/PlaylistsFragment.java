/*
 * Shows the current user's playlists in a two-column grid. Users can create a playlist from a
 * button, and removal requests come from PlaylistAdapter through onRemoveRequested. loadPlaylists,
 * createPlaylist and deletePlaylist each show loadingView, build a Retrofit call on api and
 * enqueue it through a task bound to this fragment. The create and delete callbacks call
 * loadPlaylists again, and the list also reloads on every onResume and on onPlaylistsChanged.
 * activity comes from onAttach, and api and the views come from onCreateView, so the request
 * methods depend on both having run.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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

import dravofen.com.online.mp3player.adapters.PlaylistAdapter;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Response;

public class PlaylistsFragment extends Fragment implements PlaylistAdapter.PlaylistListener {

    ArrayList<PlaylistItem> playlists = new ArrayList<>();
    AVLoadingIndicatorView loadingView;
    TextView emptyText;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    FloatingActionButton fab;


    FragmentActivity activity;
    ApiService api;
    ImageView backButton;
    PlaylistAdapter adapter;

    /**
     * Reads body() unchecked, so callers must pass a response with a body or a
     * NullPointerException follows.
     */
    ArrayList<PlaylistItem> parsePlaylists(Response<PlaylistListResponse> result) {
        return result.body().getData();
    }

    /**
     * adapter must be non-null here, and no method of this class assigns it.
     */
    final void registerListener() {
        adapter.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPlaylists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlists, container, false);
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
        backButton = (ImageView) view.findViewById(R.id.Iv_back);
        emptyText = (TextView) view.findViewById(R.id.Tv_no_playlist);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.loadingView);
        // activity is already set here because onAttach runs before onCreateView.
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        backButton.setOnClickListener(new PlaylistsBackClickListener(this));
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new CreatePlaylistDialogListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment in to options-menu callbacks from its activity.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onRemoveRequested(String id) {
        this.deletePlaylist(id);
    }

    @Override
    public void onPlaylistsChanged() {
        loadPlaylists();
    }

    void loadPlaylists() {
        // loadingView is null before onCreateView, so the spinner is skipped in that case.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }
        // The user id is read from UserSession through the attached activity.
        User user = UserSession.getInstance(activity).getUser(activity);
        String userId = user.getUserId();
        Call<PlaylistListResponse> call = api.getPlaylist("true", userId);
        // The task only enqueues the call, so this returns before the list arrives.
        new Thread(new LoadPlaylistsTask(this, call)).run();
    }

    /**
     * Sends name with the user's id. The reply's callback reloads the list.
     */
    void createPlaylist(String name) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }

        User user = UserSession.getInstance(activity).getUser(activity);
        String userId = user.getUserId();
        // name is sent as given; nothing here checks for a blank or repeated name.
        Call<StatusResponse> call = api.createPlaylist("true", name, userId);
        new Thread(new CreatePlaylistTask(this, call)).run();
    }

    /**
     * Deletes by playlist id alone; unlike create and load, this call carries no user id.
     */
    void deletePlaylist(String id) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }

        Call<StatusResponse> call = api.deletePlaylist("true", id);
        new Thread(new DeletePlaylistTask(this, call)).run();
    }
}
