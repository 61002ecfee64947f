/*
 * RecyclerView adapter for the queue rows, with drag reordering, removal and a per-row popup menu.
 * Moves and removals rewrite the tracks list in place and notify the RecyclerView; showMenu
 * records the row's Track in selectedTrack, which QueueItemMenuListener then acts on. The
 * item-click, play and drag listeners come from the owner through setters and must be in place
 * before the matching user action.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.d.ItemTouchListener;
import dravofen.com.online.mp3player.d.ItemTouchViewHolder;
import dravofen.com.online.mp3player.models.Track;

public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.QueueViewHolder>
        implements ItemTouchListener {

    /**
     * The caller's list, edited in place by moves and removals, so the caller sees the new order.
     */
    ArrayList<Track> tracks;
    QueueItemClickCallback itemClickListener;
    QueuePlayCallback playListener;
    Context context;
    DragStartListener dragListener;
    /**
     * Set by showMenu just before the popup opens and read by the menu listener, so it holds the
     * Track of the most recently opened menu.
     */
    Track selectedTrack;

    public QueueAdapter(Context context, ArrayList<Track> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onItemRemoved(int position) {
        // Removing shifts each later track down one place; the full refresh then rebinds all rows.
        tracks.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Example: [A, B, C, D] moving 0 to 2 removes A to give [B, C, D], then inserts it at 2 to
        // give [B, C, A, D], matching notifyItemMoved(0, 2).
        Track track = tracks.remove(fromPosition);
        tracks.add(toPosition, track);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItemClickListener(QueueItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlayListener(QueuePlayCallback playListener) {
        this.playListener = playListener;
    }

    public void setDragListener(DragStartListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void onBindViewHolder(QueueViewHolder holder, final int position) {

        Track track = tracks.get(position);
        holder.titleView.setText(track.getTitle());
        holder.artistView.setText(track.getArtist());
        holder.durationView.setText(track.getDuration());
        // showMenu finds the row's Track through this tag, so it is set again on each bind as
        // holders are recycled.
        holder.menuButton.setTag(tracks.get(position));
        holder.menuButton.setOnClickListener(new MenuClickListener(this));
        // A new DragTouchListener bound to this holder is attached on every bind.
        holder.dragButton.setOnTouchListener(new DragTouchListener(this,holder));
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_track_in_queue, parent, false);
        return new QueueViewHolder(view);
    }

    public class QueueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemTouchViewHolder {
        TextView titleView;
        TextView artistView;
        TextView durationView;

        ImageButton menuButton;
        ImageButton dragButton;
        public QueueViewHolder(View itemView) {
            super(itemView);


            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            artistView = (TextView) itemView.findViewById(R.id.tvArtist);
            durationView = (TextView) itemView.findViewById(R.id.tvTvDuration);
            menuButton = (ImageButton) itemView.findViewById(R.id.btnMenu);
            dragButton = (ImageButton) itemView.findViewById(R.id.btnDragDrop);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
            // A selected row gets the ripple background; a cleared row returns to plain gray.
            itemView.setBackgroundResource(R.drawable.ripple);
        }

        @Override
        public void onItemCleared() {
            itemView.setBackgroundResource(R.color.colorGray);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public void showMenu(View anchorView) {
        selectedTrack = (Track) anchorView.getTag();
        PopupMenu popup = new PopupMenu(context, anchorView);
        popup.setOnMenuItemClickListener(new QueueItemMenuListener(this));
        // A non-null remote id picks the remote-track menu with its add-to-playlist item hidden;
        // other tracks get the local menu.
        if(selectedTrack.getRemoteId() != null){
            popup.inflate(R.menu.menu_track_while_play);
            popup.getMenu().findItem(R.id.item_to_playlist).setVisible(false);
        }
        else
            popup.inflate(R.menu.menu_track_local_while_play);
        popup.show();
    }

    public interface QueueItemClickCallback {
        void onItemClick(View view, int position);
    }

    public interface QueuePlayCallback {
        void onPlayRequested(int position, ArrayList<Track> tracks);
    }

    public interface DragStartListener {
        void onDragStarted(RecyclerView.ViewHolder viewHolder);
    }
}
