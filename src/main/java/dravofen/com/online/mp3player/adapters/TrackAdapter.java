/*
 * Shows tracks in a RecyclerView and wires each row's favourite button and menu to server requests
 * built from one ApiService. Rows come from filteredTracks, which starts as the very same list as
 * tracks and is replaced by the search filter. Positions passed to click, menu and removal
 * handlers index that displayed list. Favourite state is re-read from the local BoxStore on every
 * bind. Toggling, loading playlists, adding and removing each build a Retrofit call and hand it,
 * with what the reply needs, to a helper object. The mode given at construction decides which
 * playlist action the menu offers.
 */
package dravofen.com.online.mp3player.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.objectbox.BoxStore;

import java.util.ArrayList;

import dravofen.com.online.mp3player.MainApplication;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.d.ShareHelper;
import retrofit2.Call;
import retrofit2.Response;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> implements Filterable {

    TrackListener listener;
    TabsFragment playerHelper = null;
    /**
     * filteredTracks is what is displayed and indexed by position; until a filter result replaces
     * it, it is the same object as tracks, so removeItem then shrinks tracks too.
     */
    ArrayList<Track> tracks,filteredTracks;
    ArrayList<PlaylistItem> playlists = new ArrayList<>();

    Context context;
    int layoutId;


    private int mode;
    ItemClickListener itemClickListener;
    BoxStore boxStore;

    private ApiService apiService;

    public TrackAdapter(Context context, ArrayList<Track> tracks,int layoutId,int mode) {
        this.context = context;
        this.tracks = tracks;
        this.filteredTracks = tracks;
        this.layoutId = layoutId;
        // The context must implement TrackListener, or this cast throws ClassCastException while
        // the adapter is built.
        this.listener = (TrackListener) context;
        this.boxStore = MainApplication.getInstance().getBoxStore();

        // One ApiService is created per adapter and shared by every request method below.
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return filteredTracks.size();
    }


    @Override
    public Filter getFilter() {
        return new TrackSearchFilter(this);
    }

    /**
     * Caches the row's views once per inflated layout so binding only sets their contents.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText;
        TextView artistText;
        TextView durationText;
        ImageView thumbImage;
        ImageButton menuButton;
        SparkButton favouriteButton;



        TrackViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            artistText = (TextView) itemView.findViewById(R.id.tvArtist);
            durationText = (TextView) itemView.findViewById(R.id.tvDuration);
            menuButton = (ImageButton) itemView.findViewById(R.id.btnMenu);
            favouriteButton = (SparkButton) itemView.findViewById(R.id.btnFavorites);
            // With row_track_item the thumbnail is cast to CircleImageView, so that layout must
            // hold one there; any other layout only needs an ImageView.
            if(layoutId == R.layout.row_track_item)
                thumbImage = (CircleImageView) itemView.findViewById(R.id.imgThumb);
            else
                thumbImage = (ImageView) itemView.findViewById(R.id.imgThumb);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click callback fires only when a listener has been set, so clicks are silently
            // dropped before setItemClickListener is called.
            if(v == itemView && itemClickListener != null){
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Anchors a popup at the tapped view whose item clicks go to TrackMenuActionListener with the
     * same position; the two playlist items are toggled on the same Menu after show().
     */
    public void showTrackMenu(View view,int position){
        PopupMenu menu = new PopupMenu(context,view);
        menu.setOnMenuItemClickListener(new TrackMenuActionListener(this,view,position));
        menu.inflate(R.menu.menu_track);
        menu.show();
        // mode 1 lists the tracks of a playlist, so only removal is offered
        if(mode == 1){
            menu.getMenu().findItem(R.id.item_to_playlist).setVisible(false);
            menu.getMenu().findItem(R.id.item_remove_playlist).setVisible(true);
        }
        else {
            menu.getMenu().findItem(R.id.item_to_playlist).setVisible(true);
            menu.getMenu().findItem(R.id.item_remove_playlist).setVisible(false);
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        Track track = filteredTracks.get(position);
        holder.titleText.setText(track.getTitle());
        holder.artistText.setText(track.getArtist());
        holder.durationText.setText(track.getDuration());
        // The flag is looked up by remote id and overwrites whatever the Track held, so a recycled
        // row always reflects the stored state.
        track.setFavourite(ShareHelper.getFavouriteFlag(boxStore,track.getRemoteId()));

        // Only a flag equal to "1", ignoring case, shows as checked.
        if(track.getFavourite().equalsIgnoreCase("1"))
            holder.favouriteButton.setChecked(true);
        else
            holder.favouriteButton.setChecked(false);
        // The track rides on the button as its tag, and a new listener is set on each bind because
        // holders are reused for other tracks.
        holder.favouriteButton.setTag(track);
        holder.favouriteButton.setOnClickListener(new TrackFavouriteButtonListener(this,track,holder));
        int placeHolder;
        // Grid rows fall back to the avatar drawable while loading; list rows use ic_play.
        if(layoutId == R.layout.row_track_item_grid){
            placeHolder = R.drawable.avatar;
        }
        else {
            placeHolder = R.drawable.ic_play;
        }

        // The thumbnail loads as a bitmap, center-cropped and cached on disk for both source and
        // result; calling into() on a reused view replaces that view's earlier request.
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap();
        requestBuilder.load(track.getThumbnail());
        requestBuilder.apply(RequestOptions
                    .centerCropTransform()
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL));
        requestBuilder.listener(new ThumbnailLoadListener(this));
        requestBuilder.into(holder.thumbImage);

        holder.menuButton.setTag(track);
        // The position is captured at bind time; removeItem rebinds the rows after a removal so
        // this value stays current.
        holder.menuButton.setOnClickListener(new TrackMenuButtonListener(this,position));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new TrackViewHolder(view);
    }
    /**
     * Fetches the current user's playlists. The dialog's RecyclerView and the track id travel with
     * the call so the result can fill that list for this track.
     */
    private void loadPlaylists(RecyclerView recyclerView,String trackId) {
        String user = UserSession.getInstance(context).getUser(context).getUserId();
        Call<PlaylistListResponse> call = apiService.getPlaylist("true", user);
        new Thread(new PlaylistFetchRunnable(this,call,recyclerView,trackId)).run();

    }
    /**
     * Reads the list straight from the body, so it expects a response whose body is present.
     */
    ArrayList<PlaylistItem> parsePlaylists(Response<PlaylistListResponse> response) {
        return response.body().getData();
    }

    void addToPlaylist(String trackId,String playlistId)
    {
        Log.e("API_ADDTO_PLAYLIST", "trackid>>>"+trackId+"playlist>>"+playlistId);

        String user = UserSession.getInstance(context).getUser(context).getUserId();
        Call<StatusResponse> call = apiService.addToPlaylist("true", trackId, playlistId);

        new Thread(new AddTrackToPlaylistRunnable(this,call)).run();
    }

    void removeFromPlaylist(int position,String trackId,String playlistId)
    {
        Log.e("API_REMOVED_PLAYLIST", "trackid>>>"+trackId+"playlist>>"+playlistId);

        String user = UserSession.getInstance(context).getUser(context).getUserId();
        // The arguments go as playlistId then trackId, the reverse of the order used in
        // addToPlaylist.
        Call<StatusResponse> call = apiService.removeFromPlaylist("true", playlistId, trackId);

        // The row position travels with the call to RemoveTrackRunnable.
        new Thread(new RemoveTrackRunnable(this,call,position)).run();
    }

    /**
     * Shows the popup_show_alert layout centred with the keyboard hidden; its dismiss text gets a
     * listener holding this dialog. Any exception while building it is printed and no dialog
     * appears.
     */
    void showAlertDialog(View view)
    {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.popup_show_alert, null);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setView(dialogView, 0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            TextView dialogButton = dialogView.findViewById(R.id.Tv_dismiss);
            dialogButton.setOnClickListener(new TrackAlertDismissListener(this,dialog));
            builder.setView(dialogView);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    // add playlist
    @SuppressLint("InflateParams")
    void showAllPlaylistsDialog(View view,String trackId)
    {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.popup_show_allplaylist, null);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setView(dialogView, 0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            // The list gets its vertical layout manager before loadPlaylists is called, so fetched
            // playlists have somewhere to be laid out.
            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view_all_playlist);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            loadPlaylists(recyclerView,trackId);
            builder.setView(dialogView);
            dialog.show();
            // The height is applied after show(), by copying the shown window's attributes and
            // setting the height to 1300 pixels, so the other attributes are kept.
            WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.height=1300;
            dialog.getWindow().setAttributes(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Sends the item type "track" with the user id and track id; the button goes along so the
     * reply can set its state.
     */
    void toggleFavourite(String trackId, SparkButton button){
        Log.e("API_DOFAVOURITE", "trackid>>>"+trackId);

        String user = UserSession.getInstance(context).getUser(context).getUserId();
        Call<StatusResponse> call = apiService.addToFavourite("true","track",user, trackId);

        new Thread(new AdapterFavouriteRequest(this,call,button)).run();
    }

    /**
     * Removes from the displayed list and notifies from that position on. Example: removing
     * position 2 of 5 rows leaves 4 and calls notifyItemRangeChanged(2, 4), which rebinds the rows
     * now at 2 and 3 so their stored positions are refreshed.
     */
    public void removeItem(int position){
        filteredTracks.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,filteredTracks.size());
    }


    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Implemented by the context given to the constructor.
     */
    public interface TrackListener {
        void onTrackSelected(Track track);

        void onPlayRequested(int position,ArrayList<Track> trackArrayList);
    }
}
