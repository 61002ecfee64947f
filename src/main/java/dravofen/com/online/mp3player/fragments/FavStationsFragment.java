/*
 * Shows favourite stations, passed in as a serialized list argument, in a two-column grid, and
 * binds to the player service while its view exists. The fragment must be built through
 * newInstance, so that onCreateView finds the "arraylist" argument. onAttach must run first, so
 * that activity is set before binding. An empty list shows a "No Station Found" message instead of
 * the grid. A list with items goes into a StationAdapter, whose click listener is built around
 * this fragment.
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

import dravofen.com.online.mp3player.adapters.StationAdapter;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.ServicePlayer;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class FavStationsFragment extends Fragment implements StationAdapter.TrackActionListener {

    /**
     * onCreateView replaces this with the argument list, so the empty default remains only if that
     * assignment never runs.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    StationAdapter adapter;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    AVLoadingIndicatorView loadingView;
    TextView emptyView;
    FragmentActivity activity;
    ApiService apiService;
    ServicePlayer playerService;
    /**
     * Row layout handed to StationAdapter; it is set in onCreateView before the adapter is
     * constructed.
     */
    int layoutId ;
    /**
     * Built once at field initialization with this fragment, so the same object is passed to
     * bindService in onCreateView and to unbindService in onDestroyView.
     */
    private ServiceConnection serviceConnection = new FavStationsServiceConnection(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; any other host throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
    }

    public static FavStationsFragment newInstance(ArrayList<Track> tracks) {
        FavStationsFragment fragment = new FavStationsFragment();
        Bundle args = new Bundle();
        // Stored under "arraylist", the same key onCreateView reads back; ArrayList is
        // Serializable, so the Bundle can hold it.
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
        // BIND_AUTO_CREATE starts the service if it is not already running. Each view creation
        // binds once and onDestroyView unbinds once, keeping the calls paired.
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Unchecked cast. getArguments() is null if the fragment was not created through
        // newInstance, and then this line throws.
        tracks = (ArrayList<Track>) getArguments().getSerializable("arraylist");
        // Must run before the branches below, because they use loadingView, emptyView and
        // recyclerView.
        initViews(view);
            layoutId = R.layout.row_track_item_grid_new;

        // A null list skips both branches, leaving the three views as the layout inflated them.
        if (tracks != null) {
            if (tracks.isEmpty()) {
                loadingView.setVisibility(View.GONE);
                loadingView.hide();
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("No Station Found");
                recyclerView.setVisibility(View.GONE);
            } else {

                loadingView.setVisibility(View.GONE);
               emptyView.setVisibility(View.GONE);
                loadingView.hide();
               recyclerView.setVisibility(View.VISIBLE);
                adapter = new StationAdapter(activity, tracks, layoutId);
                recyclerView.setAdapter(adapter);
                adapter.setListener(new FavStationClickListener(this));
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the single bindService call made in onCreateView.
        activity.unbindService(serviceConnection);
    }

    private void initViews(View view) {

         emptyView=view.findViewById(R.id.Tv_No_item_found);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingView = view.findViewById(R.id.loadingView);
            // Two spans, so stations appear two per row.
            layoutManager = new GridLayoutManager(activity, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);


    }

}
