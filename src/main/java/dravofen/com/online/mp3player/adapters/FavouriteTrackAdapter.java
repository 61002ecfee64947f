/*
 * Binds tracks to rows showing title, artist, thumbnail, a favourite button and a menu button, and
 * sends favourite and playlist requests for them. Row controls get listener objects that hold this
 * adapter and a track or position, and reach back into its package-private methods for the popup
 * menu, the playlist picker dialog and the requests. Each request is a Retrofit call built from
 * ApiService, with getPlaylist and addToFavourite also carrying the user id from UserSession, and
 * is then handed to a runnable that holds the call. Taps on a whole row go to an optional
 * OnItemClickListener with the row's adapter position.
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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Response;

public class FavouriteTrackAdapter extends RecyclerView.Adapter<FavouriteTrackAdapter.TrackViewHolder> {

    /**
     * Tracks shown as rows, kept as the caller's list object.
     */
    private ArrayList<Track> tracks;
    /**
     * Layout id inflated for every row.
     */
    private int layoutId;
    Context context;
    ArrayList<PlaylistItem> playlists = new ArrayList<>();
    OnItemClickListener listener;
    public interface ClickHandler{
    }
    private ApiService api;
    public FavouriteTrackAdapter(Context context, ArrayList<Track> tracks, int layoutId){
        this.context = context;
        this.tracks = tracks;
        this.layoutId = layoutId;
        // One ApiService per adapter, created when the adapter is constructed.
        this.api = ItuneClient.createItuneRetrofit().create(ApiService.class);
    }
    ArrayList<PlaylistItem> extractPlaylists(Response<PlaylistListResponse> response) {
        // Returns the body's data list; the response must have a body.
        return response.body().getData();
    }

    private void loadPlaylists(final RecyclerView recycler,String track_id) {
        // A user must be present in the session, since its id is read straight away.
        String user_id = UserSession.getInstance(context).getUser(context).getUserId();
        Call call = api.getPlaylist("true", user_id);
        // The recycler and track id travel with the call in the runnable.
        new Thread(new PlaylistRefreshRunnable(this, call,recycler,track_id)).run();
    }
    void showAlertPopup(View v) {


        try {
            // The dialog is created from the builder before any view is set, so its content and
            // zero spacing come from dialog.setView below.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popup_show_alert,null);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setView(view,0,0,0,0);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            // Centres the dialog by changing the window's attribute object in place before it is
            // shown.
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            TextView Tv_dismiss = (TextView) view.findViewById(R.id.Tv_dismiss);
            // The dismiss text gets a DialogDismissListener that is given this dialog.
            Tv_dismiss.setOnClickListener(new DialogDismissListener(this, dialog));
            builder.setView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The position is fixed when the menu opens and is passed to FavouriteTrackMenuActionListener.
     */
    void showTrackMenu(View view, final int position) {
        // Menu actions go to FavouriteTrackMenuActionListener with the anchor view and the row
        // position.
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new FavouriteTrackMenuActionListener(this, view,position));
        popup.inflate(R.menu.menu_track);
        popup.show();
        // Two items are hidden after show; the rest of menu_track stays visible.
        popup.getMenu().findItem(R.id.item_add_to_queue).setVisible(false);
        popup.getMenu().findItem(R.id.item_remove_playlist).setVisible(false);

    }
    @SuppressLint("InflateParams")
    void showAllPlaylistsPopup(View v, final String trackId) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popup_show_allplaylist,null);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setView(view,0,0,0,0);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

            // The picker list scrolls vertically; loadPlaylists receives it with the track id
            // before the dialog is shown.
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_view_all_playlist);
            recycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
            loadPlaylists(recycler,trackId);
            builder.setView(view);
            dialog.show();
            // Copies the window's current attributes so only the height changes; 1300 is in
            // pixels, so the visible size depends on screen density.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.height = 1300;
            dialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void toggleFavorite(String trackId, SparkButton button) {
        Log.e("API_DOFAVOURITE","trackid>>>"+trackId);
        String user_id = UserSession.getInstance(context).getUser(context).getUserId();
        // The request is addToFavourite with type "track", the user id and the track id; the
        // button is handed to FavouriteRunnable with the call.
        Call call = api.addToFavourite("true", "track", user_id, trackId);
        new Thread(new FavouriteRunnable(this, call,button)).run();
    }
    void addToPlaylist(String track, String playlist) {
        Log.e("API_ADDTO_PLAYLIST","trackid>>>"+track+"playlist>>"+playlist);
        String user_id = UserSession.getInstance(context).getUser(context).getUserId();
        // The request carries the track id and playlist id.
        Call call = api.addToPlaylist("true", track, playlist);
        new Thread(new PlaylistAddRunnable(this, call)).run();

    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        Track track = tracks.get(position);
        holder.title.setText(tracks.get(position).getTitle());
        holder.artist.setText(tracks.get(position).getArtist());
        holder.thumb.setImageURI(tracks.get(position).getThumbnail());

        // The button is checked only when the favourite flag equals "1", ignoring case; the flag
        // must not be null.
        holder.favoriteButton.setChecked(tracks.get(position).getFavourite().equalsIgnoreCase("1"));

        // Both buttons carry the track as their tag, and their listeners are made anew on each
        // bind, so they hold this bind's track, holder and position.
        holder.favoriteButton.setTag(track);
        holder.favoriteButton.setOnClickListener(new TrackAddClickListener(this, track,holder));
        holder.menuButton.setTag(track);
        holder.menuButton.setOnClickListener(new FavouriteTrackMenuButtonListener(this, position));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new TrackViewHolder(itemView);
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView title;
        TextView artist;
        TextView duration;
        SimpleDraweeView thumb;
        SparkButton favoriteButton;
        ImageButton menuButton;

        public TrackViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.tvTitle);
            artist = (TextView)itemView.findViewById(R.id.tvArtist);
            duration = (TextView)itemView.findViewById(R.id.tvDuration);
            menuButton = (ImageButton)itemView.findViewById(R.id.btnMenu);
            thumb = (SimpleDraweeView)itemView.findViewById(R.id.imgThumb);
            favoriteButton = (SparkButton) itemView.findViewById(R.id.btnFavorites);
            menuButton = (ImageButton)itemView.findViewById(R.id.btnMenu);
            // Makes the menu button visible in every row, whatever the layout sets.
            menuButton.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener from setListener, row taps do nothing; the position is the
            // holder's current adapter position.
            if(listener != null){
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Callback for a tap on a whole row, given the tapped view and its position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
