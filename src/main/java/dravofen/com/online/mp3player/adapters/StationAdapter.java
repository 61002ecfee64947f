/*
 * Shows station tracks as RecyclerView rows (title, artist, thumbnail, favourite toggle and menu
 * button) and turns row actions into server requests. Rows are read from filteredTracks, which
 * starts as the same list as tracks. Row taps go to the ItemClickListener given to setListener.
 * The favourite button and the menu button get helper listeners bound to this adapter, carrying
 * the row's Track, holder or position. Each request method builds a Retrofit Call on the
 * ApiService made in the constructor, reading the user id from UserSession, and hands the call
 * with this adapter to a Runnable.
 */
package dravofen.com.online.mp3player.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Response;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.TrackViewHolder> implements Filterable {
    /**
     * Receives whole-row taps. It stays null until setListener is called, and TrackViewHolder
     * skips the call while it is null.
     */
    ItemClickListener listener;
    private Track currentTrack = new Track();
    Context context;
    ArrayList<Track> tracks;
    /**
     * Row source for getItemCount and onBindViewHolder. The constructor points it at the same list
     * object as tracks, so until it is reassigned any change to tracks is also a change to it.
     */
    ArrayList<Track> filteredTracks;
    private int layoutId;
    ArrayList<PlaylistItem> playlists = new ArrayList<>();

    /**
     * Built once per adapter in the constructor, and used by each of the three request methods.
     */
    private ApiService api;


    public interface TrackActionListener {
    }

    public StationAdapter(Context context, ArrayList<Track> tracks, int layoutId) {
        this.context = context;
        this.tracks = tracks;
        this.filteredTracks = tracks;
        this.layoutId = layoutId;
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
    }

    /**
     * Reads body() with no null check, so it must only get a response whose body is present;
     * otherwise it throws NullPointerException.
     */
    ArrayList<PlaylistItem> parsePlaylists(Response<PlaylistListResponse> result) {
        return result.body().getData();
    }

    /**
     * Requests the current user's playlists, then passes the call, the list view to fill and
     * sourceId to StationPlaylistFetchRunnable.
     */
    void loadPlaylistsInto(RecyclerView listView, String sourceId) {
        User user = UserSession.getInstance(context).getUser(context);
        String userId = user.getUserId();
        Call<PlaylistListResponse> call = api.getPlaylist("true", userId);
        new Thread(new StationPlaylistFetchRunnable(this, call, listView, sourceId)).run( );

    }


    /**
     * Shows a centred dialog from popup_show_alert, with its Tv_dismiss text wired to a dismiss
     * listener. Any exception while building it is printed, and since show() is the last step no
     * dialog appears then.
     */
    void showAlertPopup(View v) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewInflated = layoutInflater.inflate(R.layout.popup_show_alert, null);

            final AlertDialog alertDialog = builder.create();

            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The view goes onto the dialog itself with zero spacing on all four sides.
            alertDialog.setView(viewInflated, 0, 0, 0, 0);
            // The back key can close the dialog, but a touch outside it cannot.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

            TextView text = (TextView) viewInflated.findViewById(R.id.Tv_dismiss);

            text.setOnClickListener(new StationAlertDismissListener(this, alertDialog));

            builder.setView(viewInflated);
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens menu_track anchored at v and passes v and the row position to
     * StationMenuActionListener. The add-to-queue and remove-from-playlist entries are hidden, so
     * only the menu's other items are offered.
     */
    void showTrackMenu(View v, final int position) {


        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new StationMenuActionListener(this, v, position));
        popup.inflate(R.menu.menu_track);
        popup.show();
        popup.getMenu().findItem(R.id.item_add_to_queue).setVisible(false);
        popup.getMenu().findItem(R.id.item_remove_playlist).setVisible(false);
    }

    /**
     * Lists the user's playlists for sourceId in a vertical RecyclerView inside a dialog. The list
     * is handed to loadPlaylistsInto before the dialog is shown, and exceptions are printed rather
     * than thrown.
     */
    @SuppressLint("InflateParams")
    void showAllPlaylistsDialog(View v, final String sourceId) {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewInflated = layoutInflater.inflate(R.layout.popup_show_allplaylist, null);

            final AlertDialog alertDialog = builder.create();

            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            alertDialog.setView(viewInflated, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

            RecyclerView listView = (RecyclerView) viewInflated.findViewById(R.id.recycler_view_all_playlist);
            listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            loadPlaylistsInto(listView, sourceId);
            builder.setView(viewInflated);
            alertDialog.show();

            // Copies the shown window's attributes and overrides only the height, so width,
            // gravity and soft-input mode stay as set. 1300 is in pixels, so the dialog's height
            // on screen changes with display density.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams( );
            Window window = alertDialog.getWindow( );
            lp.copyFrom(window.getAttributes( ));
            lp.height = 1300;
            window.setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a favourite request for trackId with the current user's id, and hands the button to
     * the request runnable along with the call.
     */
    void markFavourite(String trackId, final SparkButton button) {

        Log.e("API_DOFAVOURITE", "trackid>>>" + trackId);
        User user = UserSession.getInstance(context).getUser(context);
        String userId = user.getUserId();
        Call<StatusResponse> call = api.addToFavourite("true", "station", userId, trackId);
        new Thread(new StationFavouriteRequest(this, call, button)).run( );

    }
    /**
     * The request carries only trackId and playlistId. The call goes to AddToPlaylistRunnable
     * together with this adapter.
     */
    void addToPlaylist(String trackId, String playlistId) {

        Log.e("API_ADDTO_PLAYLIST", "trackid>>>" + trackId + "playlist>>" + playlistId);
        User user = UserSession.getInstance(context).getUser(context);
        String userId = user.getUserId();

        Call<StatusResponse> call = api.addToPlaylist("true", trackId, playlistId);
        new Thread(new AddToPlaylistRunnable(this, call)).run( );

    }


    /**
     * Counts filteredTracks, not tracks.
     */
    @Override
    public int getItemCount() {
        return filteredTracks.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, final int position) {
        // The track is read from filteredTracks, the list getItemCount counts, so position indexes
        // the same list the row count came from.
        final Track track = filteredTracks.get(position);
        holder.titleView.setText(track.getTitle());
        holder.artistView.setText(track.getArtist());
        holder.thumbView.setImageURI(track.getThumbnail());
        // Only "1", in any letter case, checks the button. Both branches set the state because
        // holders are recycled and would otherwise keep the previous row's state. getFavourite
        // must not return null here.
        if (track.getFavourite().equalsIgnoreCase("1")) {
            holder.favouriteButton.setChecked(true);
        } else {
            holder.favouriteButton.setChecked(false);
        }


        holder.favouriteButton.setTag(track);
        // Fresh listeners are made on each bind, so they hold this row's current Track, holder and
        // position.
        holder.favouriteButton.setOnClickListener(new StationFavouriteButtonListener(this, track, holder));

        holder.menuButton.setTag(track);
        holder.menuButton.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new TrackViewHolder(v);
    }

    public interface ItemClickListener {
        public void onItemClick(View v, final int position);
    }


    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView, artistView;
        SimpleDraweeView thumbView;
        ImageButton menuButton;
        SparkButton favouriteButton;

        public TrackViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            artistView = (TextView) itemView.findViewById(R.id.tvArtist);

            thumbView = (SimpleDraweeView) itemView.findViewById(R.id.imgThumb);
            menuButton = (ImageButton) itemView.findViewById(R.id.btnMenu);
            favouriteButton = (SparkButton) itemView.findViewById(R.id.btnFavorites);

            // The menu button is made visible whatever the inflated layout sets.
            menuButton.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Only the row view registers this listener. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) when the row is no longer in the adapter, and that
            // value is passed on unchanged.
            if (v == itemView) {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Builds a new TrackTitleFilter bound to this adapter on every call.
     */
    @Override
    public Filter getFilter() {
        return new TrackTitleFilter(this);
    }


}
