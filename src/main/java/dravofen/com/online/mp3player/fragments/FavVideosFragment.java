/*
 * Shows a favourite-video list, handed in at creation, as a two-column grid, or a "No Videos
 * Found" message when the list is empty. newInstance stores the list under "arraylist" in the
 * arguments, and onCreateView reads it back before filling the views. onAttach must run first
 * because it supplies the activity for the layout manager and the adapter. The fragment reuses the
 * favourite-tracks layout, so the view ids looked up in initViews come from that layout.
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
import android.widget.TextView;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.VideoAdapter;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class FavVideosFragment extends Fragment {


    RecyclerView recyclerView;
    FragmentActivity activity;
    GridLayoutManager layoutManager;
    ArrayList<VideoItem> videos = new ArrayList<>();
    VideoAdapter adapter;
    AVLoadingIndicatorView loadingView;
    ApiService apiService;
    TextView emptyText;


    public static FavVideosFragment newInstance(ArrayList<VideoItem> videos) {

        Bundle args = new Bundle();
        // The key must match the one onCreateView reads back.
        args.putSerializable("arraylist", videos);
        FavVideosFragment fragment = new FavVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initViews(View view) {
        emptyText = view.findViewById(R.id.Tv_No_item_found);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingView = view.findViewById(R.id.loadingView);
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as FavTracksFragment; initViews relies on its ids for the empty text, the
        // grid and the spinner.
        View view = inflater.inflate(R.layout.fragment_fav_tracks, container, false);
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        // A missing entry yields null, which skips both branches and leaves the views as inflated.
        videos = (ArrayList<VideoItem>) getArguments().getSerializable("arraylist");
        initViews(view);
        if (videos != null) {
            // With an empty list the grid is hidden and the message is shown, rather than giving
            // the grid an adapter with no rows.
            if (videos.isEmpty()) {
                loadingView.setVisibility(View.GONE);
                loadingView.hide();
                recyclerView.setVisibility(View.GONE);
                emptyText.setText("No Videos Found");
                emptyText.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadingView.hide();
                // No click listener is set on this adapter, unlike the favourite-tracks grid.
                adapter = new VideoAdapter(activity, videos, R.layout.item_videos_grid_layout);
                recyclerView.setAdapter(adapter);
            }
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }
}
