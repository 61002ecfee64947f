/*
 * RecyclerView adapter that shows tracks in a caller-chosen row layout, list or grid. Each bind
 * reads the track's favourite flag from the ObjectBox store, loads its thumbnail with Glide and
 * wires the favourite and menu buttons. Row taps go to clickListener by position; menu actions
 * reach either playbackController or queueCallback through LocalFavouriteMenuActionListener, which
 * reads this adapter's fields.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.objectbox.BoxStore;

import java.util.ArrayList;

import dravofen.com.online.mp3player.MainApplication;
import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.d.ShareHelper;
import dravofen.com.online.mp3player.models.Track;

public class LocalFavouriteAdapter extends RecyclerView.Adapter<LocalFavouriteAdapter.TrackViewHolder> {

    /**
     * The caller's list, kept without copying; the menu listener looks up positions in it.
     */
    ArrayList<Track> tracks;
    TrackClickCallback clickListener;
    /**
     * Row layout id; row_track_item gives round thumbnails and row_track_item_grid changes the
     * placeholder image.
     */
    int layoutRes;
    Context context;
    /**
     * While null, play and queue menu actions go to queueCallback instead.
     */
    TabsFragment playbackController = null;
    /**
     * Taken from the context in the constructor, so that context must implement TrackQueueCallback
     * or construction throws ClassCastException.
     */
    TrackQueueCallback queueCallback;
    BoxStore boxStore;

    public LocalFavouriteAdapter(Context context, ArrayList<Track> tracks, int layoutRes) {
        this.context = context;
        this.tracks = tracks;
        this.layoutRes = layoutRes;
        queueCallback = (TrackQueueCallback) context;
        boxStore = MainApplication.getInstance().getBoxStore();
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void setClickListener(TrackClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        Track track = tracks.get(position);
        holder.titleView.setText(track.getTitle());

        track.getAlbum();
        holder.artistView.setText(track.getArtist());

        holder.durationView.setText(track.getDuration());
        // The stored favourite state is read again on every bind and written onto the Track, so a
        // recycled row shows this track's state rather than the previous one's.
        boolean favourite = ShareHelper.isFavourite(boxStore, track.getRemoteId());
        track.setFavourite(favourite);
        holder.favoriteButton.setChecked(favourite);
        holder.favoriteButton.setTag(track);
        holder.favoriteButton.setOnClickListener(new ToggleFavouriteListener(this, holder));
        // The same image serves as placeholder and error image: bg_two for the grid layout,
        // ic_play otherwise.
        int placeHolder = R.drawable.ic_play;

        if (layoutRes == R.layout.row_track_item_grid)
            placeHolder = R.drawable.bg_two;

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(track.getThumbnail());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeHolder)
                .error(placeHolder);

        requestBuilder.apply(options);
        requestBuilder.into(holder.thumbView);

        // The tag carries the row's Track and is set again on each bind because holders are
        // recycled.
        holder.menuButton.setTag(track);
        holder.menuButton.setOnClickListener(new LocalFavouriteMenuButtonListener(this));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses layoutRes, so there is one view type; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new TrackViewHolder(view);
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView artistView;
        TextView durationView;
        ImageView thumbView;
        ImageButton menuButton;
        SparkButton favoriteButton;


        public TrackViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            artistView = (TextView) itemView.findViewById(R.id.tvArtist);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
            menuButton = (ImageButton) itemView.findViewById(R.id.btnMenu);
            favoriteButton = (SparkButton) itemView.findViewById(R.id.btnFavorites);

            // The list layout shows a round thumbnail
            if(layoutRes == R.layout.row_track_item)
            thumbView = (CircleImageView) itemView.findViewById(R.id.imgThumb);
            else
            thumbView = (ImageView) itemView.findViewById(R.id.imgThumb);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending,
            // and the callback receives it unchanged.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Builds a fresh popup on each call, bound to the given anchor, whose tag must hold the row's
     * Track for the actions to work.
     */
    public void showMenu(View anchorView) {
        PopupMenu popup = new PopupMenu(context, anchorView);
        popup.setOnMenuItemClickListener(new LocalFavouriteMenuActionListener(this, anchorView));
        popup.inflate(R.menu.menu_track);
        popup.show();
    }

    public interface TrackClickCallback {
        void onItemClick(View v, int p);
    }

    /**
     * Fallback target for menu actions while playbackController is null: one Track to queue, or a
     * start position and list to play.
     */
    public interface TrackQueueCallback {
        void onQueueRequested(Track tempTrack);
        void onPlayRequested(int position, ArrayList<Track> tracks);
    }
}
