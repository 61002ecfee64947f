// The local favourites screen: the tracks marked favourite in the Track box.
package dravofen.com.online.mp3player;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.LocalFavouriteAdapter;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.ServicePlayer;

public class ActivityFavorites extends ThemedDownloadActivity implements LocalFavouriteAdapter.TrackQueueCallback {

    /**
     * Both callbacks treat null as not yet bound and ignore the request.
     */
    ServicePlayer playerService;
    ArrayList<Track> tracks = new ArrayList<>();
    private ServiceConnection serviceConnection = new FavoritesServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fav_tracks);
        // The bind is asynchronous, so the list below is built and shown before the service is
        // available.
        bindService(new Intent(this, ServicePlayer.class), serviceConnection, BIND_AUTO_CREATE);
        // Reads every Track in the box; "1".equals also copes with a null favourite value without
        // throwing.
        for (Track track : MainApplication.getInstance().getBoxStore().boxFor(Track.class).getAll()) {
            if ("1".equals(track.getFavourite())) tracks.add(track);
        }
        findViewById(R.id.loadingView).setVisibility(View.GONE);
        TextView emptyView = findViewById(R.id.Tv_No_item_found);
        emptyView.setText("No Track Found");
        // An empty result shows the "No Track Found" text; any favourites hide it.
        emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same tracks list that was just filled.
        LocalFavouriteAdapter adapter = new LocalFavouriteAdapter(this, tracks, R.layout.row_track_item);
        adapter.setClickListener(new FavoritesItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    @Override
    public void onQueueRequested(Track tempTrack) {
        // Requests made before the service is bound are dropped.
        if (playerService == null) return;
        // With no service list yet the track is played directly; otherwise it is appended to the
        // end of the service's existing list.
        if (playerService.getTracks() == null) playerService.playTrack(tempTrack);
        else playerService.getTracks().add(tempTrack);
    }

    @Override
    public void onPlayRequested(int position, ArrayList<Track> tracks) {
        // The position indexes the list handed over by the adapter.
        if (playerService != null) playerService.play(position, tracks);
    }
}
