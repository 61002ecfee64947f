/*
 * Shows the home screen's track list in a RecyclerView, using any row layout passed in, and
 * filters it through HomeTrackFilter. Row taps forward the filtered list and position to the
 * owning TabsFragment. The heart and menu buttons carry their Track as a view tag, and listener
 * classes call back into this adapter to toggle a favourite, open the playlist picker or show the
 * login alert. Those network actions build Retrofit calls from the adapter's ApiService and hand
 * them to task objects together with the adapter.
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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import io.objectbox.BoxStore;

import java.util.ArrayList;

import dravofen.com.online.mp3player.MainApplication;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Response;

public class HomeTrackAdapter extends RecyclerView.Adapter<HomeTrackAdapter.TrackViewHolder> implements Filterable {
    /**
     * Context used for inflating views and dialogs, for reading the user session and, through the
     * listeners, for toasts.
     */
    Context context;
    /**
     * Full unfiltered list that the filter searches.
     */
    ArrayList<Track> tracks;
    int layoutId;
    TrackActionListener listener;
    private ApiService api;
    BoxStore boxStore;
    /**
     * List the rows actually show. It starts as the same list object as tracks and is replaced
     * when the filter publishes a result.
     */
    ArrayList<Track> filteredTracks;
    TabsFragment fragment=null;
    /**
     * Playlists of the logged-in user, presumably refilled by the playlist loading task for the
     * picker dialog.
     */
    ArrayList<PlaylistItem> playlists = new ArrayList<>();
    public interface TrackActionListener {
        void forwardTracks(int index, ArrayList<Track> trackArrayList);

        void forwardTrack(Track track);
    }

    /**
     * The layoutId lets the same adapter inflate different row layouts. Those layouts must contain
     * every view id that TrackViewHolder looks up.
     */
    public HomeTrackAdapter(Context context, ArrayList<Track> tracks, TabsFragment fragment, int layoutId) {
        super();
        this.context = context;
        this.tracks = tracks;
        this.filteredTracks = tracks;
        this.layoutId = layoutId;
        this.fragment=fragment;
        // The ObjectBox store is used on each bind to find a track's thumbnail.
        boxStore = MainApplication.getInstance().getBoxStore();
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
    }

    /**
     * Assumes the caller has already checked that response.body() is not null.
     */
    ArrayList<PlaylistItem> parsePlaylists(Response<PlaylistListResponse> response) {
        return response.body().getData();
    }

    void loadPlaylists(RecyclerView recyclerView, String trackId) {
        // The session must hold a logged-in user, because getUser is dereferenced directly;
        // callers check the login status before reaching here.
        String userId = UserSession.getInstance(context).getUser(context).getUserId();
        Call<PlaylistListResponse> call = api.getPlaylist("true", userId);
        // run() executes on the calling thread; the request itself is enqueued asynchronously
        new Thread(new PlaylistLoader(this, call, recyclerView, trackId)).run();
    }

    /**
     * The view argument is not used. The dialog is built from the popup_show_alert layout and
     * closed by its dismiss text through HomeTrackAlertDismissListener.
     */
    void showAlertDialog(View view) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_show_alert, null);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Setting the content with zero spacing on the built dialog removes the default
            // padding around the custom layout.
            dialog.setView(dialogView, 0, 0, 0, 0);
            // Touching outside does not close the dialog, but the back key does, because it stays
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            ((TextView) dialogView.findViewById(R.id.Tv_dismiss)).setOnClickListener(new HomeTrackAlertDismissListener(this, dialog));
            builder.setView(dialogView);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    void showAllPlaylistsDialog(View view, String trackId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_show_allplaylist, null);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setView(dialogView, 0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view_all_playlist);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The load starts before show(), so the list may fill before or after the dialog
            // appears.
            loadPlaylists(recyclerView, trackId);
            builder.setView(dialogView);
            dialog.show();
            // The height is changed after show() so that it replaces the size the window had when
            // shown. The value 1300 is in pixels, not dp.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.height = 1300;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the toggle for the user's track favourite and hands the call, with the tapped button,
     * to FavouriteTask, so the reply can set that button.
     */
    void toggleFavourite(String trackId, SparkButton button) {
        Log.e("API_DOFAVOURITE", "trackid>>>" + trackId);
        String userId = UserSession.getInstance(context).getUser(context).getUserId();
        Call<StatusResponse> call = api.addToFavourite("true", "track", userId, trackId);
        new Thread(new FavouriteTask(this, call, button)).run();
    }

    /**
     * Only the track id and the playlist id are sent with this request; the user id fetched on the
     * next line is not used.
     */
    void addToPlaylist(String trackId, String playlistId) {
        Log.e("API_ADDTO_PLAYLIST", "trackid>>>" + trackId + "playlist>>" + playlistId);
        UserSession.getInstance(context).getUser(context).getUserId();
        Call<StatusResponse> call = api.addToPlaylist("true", trackId, playlistId);
        new Thread(new AddToPlaylistTask(this, call)).run();
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder viewHolder, int position) {
        // Rows index into filteredTracks, not tracks, so positions match whatever the current
        // filter shows.
        Track track = filteredTracks.get(position);
        viewHolder.titleText.setText(track.getTitle());
        viewHolder.artistText.setText(track.getArtist());
        viewHolder.durationText.setText(track.getDuration());

        // The thumbnail is looked up again on every bind and stored on the Track itself, so the
        // Track objects in the list are changed while scrolling.
        track.setThumbnail(ShareHelper.findThumbnail(boxStore,track));

        // Only the value "1" in any case shows as a favourite. Any other value, such as "0",
        // clears the checked state left over from a recycled row.
        if(track.getFavourite().equalsIgnoreCase("1"))
            viewHolder.favouriteButton.setChecked(true);
        else
            viewHolder.favouriteButton.setChecked(false);

        // The tag lets handlers read the bound Track straight from the button view.
        viewHolder.favouriteButton.setTag(track);
        viewHolder.favouriteButton.setOnClickListener(new HomeTrackFavouriteButtonListener(this,track, viewHolder));

        Log.e("TRACK_IMAGE",""+track.getThumbnail());
        viewHolder.thumbImage.setImageURI(track.getThumbnail());
        viewHolder.menuButton.setTag(track);
        // The menu button's tag is the Track, which the menu action handler reads back from the
        // anchor view.
        viewHolder.menuButton.setOnClickListener(new HomeTrackMenuButtonListener(this));
    }

    @Override
    public int getItemCount() {
        return filteredTracks.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter. It writes its result into
        // filteredTracks and then refreshes the list.
        return new HomeTrackFilter(this);
    }
    /**
     * Looks up its child views once per inflated row. Only taps on the whole row are handled here,
     * while the heart and menu buttons get their own listeners on each bind.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleText,artistText,durationText;
        ImageButton menuButton;
        SparkButton favouriteButton;
        public TrackViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tvTitle);
            artistText = (TextView) view.findViewById(R.id.tvArtist);
            durationText = (TextView) view.findViewById(R.id.tvDuration);
            menuButton = (ImageButton) view.findViewById(R.id.btnMenu);
            favouriteButton = (SparkButton) view.findViewById(R.id.btnFavorites);

            thumbImage=(SimpleDraweeView) view.findViewById(R.id.imgThumb);
            view.setOnClickListener(this);
        }

        SimpleDraweeView thumbImage;

        @Override
        public void onClick(View view) {
            if(view==itemView){
                // getAdapterPosition gives the row's current place in the adapter, which is an
                // index into filteredTracks as it stands now.
                fragment.forwardTracks(filteredTracks,getAdapterPosition());
            }
        }
    }
    /**
     * Shows the track menu anchored at the tapped button, using the shared menu_track resource.
     */
    public void showMenu(View view) {

        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener( new HomeTrackMenuActionListener(this,view));
        popupMenu.inflate(R.menu.menu_track);
        popupMenu.show();
        // The download and remove-from-playlist entries are hidden on the home list. The change is
        // made after show() through the popup's own Menu.
        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.item_download).setVisible(false);
        menu.findItem(R.id.item_remove_playlist).setVisible(false);
    }


}
