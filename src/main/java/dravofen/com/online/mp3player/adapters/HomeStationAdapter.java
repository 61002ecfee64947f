/*
 * Lists stations as Track rows with title, artist, thumbnail, a favourite toggle and a popup menu,
 * and narrows them by title through HomeStationFilter. Rows bind from filteredTracks; a row tap,
 * or the menu's play item, hands the visible list and the row's index to the TabsFragment listener
 * and then reports a station view to the server. The favourite button, when the stored login
 * status allows it, sends an add-to-favourite request whose callback sets the button from the
 * server's answer. Each server call goes through a small Runnable that enqueues a Retrofit call
 * with its own Callback.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

import retrofit2.Call;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class HomeStationAdapter extends RecyclerView.Adapter<HomeStationAdapter.TrackViewHolder> implements Filterable {
    Context context;
    /**
     * tracks is the full list and filteredTracks the shown one; they are the same list until
     * HomeStationFilter publishes a narrower result.
     */
    ArrayList<Track> tracks, filteredTracks;
    /**
     * May be null, in which case row taps do nothing.
     */
    TabsFragment listener;
    private ApiService api;
    private Track placeholderTrack = new Track();
    private int layoutId;

    public HomeStationAdapter(Context context, ArrayList<Track> tracks, int layoutId, TabsFragment listener) {

        this.context = context;
        this.tracks = tracks;
        filteredTracks = tracks;
        this.layoutId = layoutId;
        this.listener = listener;
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
    }

    void requestStationViews(String id) {
        Log.d("UPDATEVIEW", "STATIONID>>>" + id);
        // Same endpoint as the album view count, with the kind set to "station";
        // StationViewsCallback only logs the result.
        Call<Object> call = api.updateViews("true", id, "station");
        new Thread(new StationViewsRunnable(this, call)).run();
    }

    void toggleFavourite(String id, SparkButton button) {

        Log.e("API_DOFAVOURITE", "trackid>>>" + id);
        UserSession session = UserSession.getInstance(context);
        // The user id from the session is paired with the station's remote id in the request.
        String userId = session.getUser(context).getUserId();
        // The status the server returns, not the button's local state, decides whether the button
        // ends up checked; see HomeStationFavouriteCallback.
        Call<StatusResponse> call = api.addToFavourite("true", "station", userId, id);
        new Thread(new HomeStationFavouriteRunnable(this, call, button)).run();
    }

    @Override
    public int getItemCount() {
        return filteredTracks.size();
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        Track track = filteredTracks.get(position);
        holder.titleView.setText(track.getTitle());
        holder.artistView.setText(track.getArtist());
        holder.thumbView.setImageURI(track.getThumbnail());

        // Only the string "1", in any case, shows as favourite; every other value sets the button
        // unchecked, which also clears the state a recycled row carried over.
        if (track.getFavourite().equalsIgnoreCase("1")) {
            holder.favouriteButton.setChecked(true);
        } else {
            holder.favouriteButton.setChecked(false);
        }
        holder.favouriteButton.setTag(track);
        // A new listener is made on each bind so it captures this row's track, and the holder is
        // passed so the request's result updates this row's button.
        holder.favouriteButton.setOnClickListener(new HomeStationFavouriteButtonListener(this, track, holder));
        // HomeStationMenuActionListener reads the track back from this tag.
        holder.menuButton.setTag(track);
        holder.menuButton.setOnClickListener(new HomeStationMenuButtonListener(this));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new HomeStationFilter(this);
    }

    public void showMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new HomeStationMenuActionListener(this, view));
        popup.inflate(R.menu.menu_track);
        popup.show();
        // HomeStationMenuActionListener acts on the play and share items only; these four are
        // hidden after the popup is shown.
        Menu menu = popup.getMenu();
        menu.findItem(R.id.item_add_to_queue).setVisible(false);
        menu.findItem(R.id.item_download).setVisible(false);
        menu.findItem(R.id.item_to_playlist).setVisible(false);
        menu.findItem(R.id.item_remove_playlist).setVisible(false);
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView artistView;
        ImageButton menuButton;
        SimpleDraweeView thumbView;
        SparkButton favouriteButton;

        TrackViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            artistView = (TextView) view.findViewById(R.id.tvArtist);
            menuButton = (ImageButton) view.findViewById(R.id.btnMenu);
            thumbView = (SimpleDraweeView) view.findViewById(R.id.imgThumb);
            favouriteButton = (SparkButton) view.findViewById(R.id.btnFavorites);
            menuButton.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                if (listener != null) {
                    // The listener receives the whole filtered list with the tapped index, not
                    // just the single track.
                    listener.forwardTracks(filteredTracks, getAdapterPosition());
                    // The remote id is what the view-count request uses, as it is for the
                    // favourite request.
                    String id = filteredTracks.get(getAdapterPosition()).getRemoteId();
                    filteredTracks.get(getAdapterPosition()).getPath();
                    requestStationViews(id);
                    Log.e("STATION_CLICK", "CLICK");

                }
            }
        }
    }
}
