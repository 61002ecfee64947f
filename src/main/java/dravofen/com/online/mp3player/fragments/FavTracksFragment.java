/*
 * Shows a favourite-track list, handed in at creation, as a two-column grid, or a "No Track Found"
 * message when the list is empty. newInstance stores the list in the arguments under "arraylist",
 * and onCreateView reads it back, binds to ServicePlayer and fills the views. onAttach must run
 * first because it supplies the activity used for binding and for the adapter. Each bind in
 * onCreateView is matched by an unbind in onDestroyView, and clicks on grid items go to a
 * FavTrackClickListener built around this fragment.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.FavouriteTrackAdapter;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.ServicePlayer;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class FavTracksFragment extends Fragment implements FavouriteTrackAdapter.ClickHandler {

    /**
     * Replaced in onCreateView by the list from the arguments, and becomes null if that entry is
     * missing.
     */
    ArrayList<Track> tracks = new ArrayList<>();
   FavouriteTrackAdapter adapter;
   RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    AVLoadingIndicatorView loadingView;
    TextView emptyView;
    FragmentActivity activity;
    ApiService apiService;
    ServicePlayer playerService;

    public static FavTracksFragment newInstance(ArrayList<Track> tracks) {
        FavTracksFragment fragment = new FavTracksFragment();
        Bundle args = new Bundle();
        // The key "arraylist" must match the one onCreateView reads back.
        args.putSerializable("arraylist", tracks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_tracks, container, false);

        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        Intent intent = new Intent(activity, ServicePlayer.class);
        // activity comes from onAttach, which runs before this. The service reference arrives
        // later through FavTracksServiceConnection.
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Unchecked cast; a missing entry gives null, which skips both branches below and leaves
        // the views as inflated.
        tracks = (ArrayList<Track>) getArguments().getSerializable("arraylist");

        initViews(view);

        if (tracks != null) {
            // With an empty list the spinner and grid are hidden and the message is shown, rather
            // than giving the grid an adapter with no rows.
            if (tracks.isEmpty()) {
                loadingView.setVisibility(View.GONE);
                loadingView.hide();
                recyclerView.setVisibility(View.GONE);
                emptyView.setText("No Track Found");
                emptyView.setVisibility(View.VISIBLE);

            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadingView.hide();
                adapter = new FavouriteTrackAdapter(activity, tracks,R.layout.row_track_item_grid_new);
                recyclerView.setAdapter(adapter);
                // The click listener is attached right after setAdapter; item clicks reach this
                // fragment through FavTrackClickListener.
                adapter.setListener(new FavTrackClickListener(this));

            }
        }
        return view;
    }

    private void initViews(View view) {
         emptyView=view.findViewById(R.id.Tv_No_item_found);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingView = view.findViewById(R.id.loadingView);
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size lets RecyclerView skip re-measuring itself when the items change.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bindService in onCreateView, so each new view binds once and releases
        // once.
        activity.unbindService(serviceConnection);
    }

    /**
     * Set at construction like any field initializer, so it already exists when onCreateView binds
     * with it, even though it is declared last.
     */
    private ServiceConnection serviceConnection = new FavTracksServiceConnection(this);


}
