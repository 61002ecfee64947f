/*
 * Shows the user's playlists with name, cover and track count, each row with a popup menu. The
 * menu button opens a popup whose PlaylistMenuListener receives the row position; renaming sends a
 * request through the Retrofit ApiService, and refreshPlaylists asks the PlaylistListener to
 * reload. Tapping a row opens ActivityTrack for that playlist, but only in the row_item_playlist
 * layout. The horizontal layout hides the menu button, so its rows open neither the menu nor the
 * track screen.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import retrofit2.Call;
import dravofen.com.online.mp3player.ActivityTrack;
import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.settings.UserSession;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    Context context;
    ArrayList<PlaylistItem> playlists;
    /**
     * Set through setListener and used by refreshPlaylists; it holds no value until setListener is
     * called.
     */
    PlaylistListener listener;
    private int layoutId;
    private ApiService api;


    public PlaylistAdapter(Context context, ArrayList<PlaylistItem> playlists, int layoutId) {
        this.context = context;
        this.playlists = playlists;
        this.layoutId = layoutId;
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
    }

    void renamePlaylist(final int position, String id, final String newName) {
        Log.e("API_RENAME_PLAYLIST", "playlist>>" + newName);
        UserSession session = UserSession.getInstance(context);
        session.getUser(context).getUserId();
        // Only the new name and the playlist id go into the request, which is handed to
        // RenamePlaylistRunnable together with this adapter.
        Call<StatusResponse> call = api.renamePlaylist("true", newName, id);
        new Thread(new RenamePlaylistRunnable(this, call)).run();
    }

    void refreshPlaylists() {
        // Requires setListener to have been called first, since listener is dereferenced here.
        listener.onPlaylistsChanged();
    }

    @Override
    public int getItemCount() {

        return playlists.size();
    }

    /**
     * The row position is captured when the menu opens and passed to PlaylistMenuListener.
     */
    public void showMenu(final int position, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PlaylistMenuListener(this, position));
        popup.inflate(R.menu.menu_playlist);
        popup.show();
    }

    public void setListener(PlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        PlaylistItem item = playlists.get(position);
        holder.titleView.setText(item.getPlaylistName());
        holder.thumbView.setImageURI(item.getCoverImage());
        // The count gets a suffix, so 12 is shown as "12 Tracks".
        holder.artistView.setText(item.getTotalSong() + " Tracks");
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PlaylistViewHolder(view);
    }

    /**
     * Lets the owning screen react to playlist changes; this adapter calls onPlaylistsChanged from
     * refreshPlaylists.
     */
    public interface PlaylistListener {
        void onRemoveRequested(String id);

        void onPlaylistsChanged();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView artistView;
        SimpleDraweeView thumbView;
        ImageButton menuButton;

        public PlaylistViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            artistView = (TextView) view.findViewById(R.id.tvArtist);
            thumbView = (SimpleDraweeView) view.findViewById(R.id.imgThumb);
            menuButton = (ImageButton) view.findViewById(R.id.btnMenu);

            view.setOnClickListener(this);
            // The row and the menu button share this holder's onClick, which tells them apart by
            // the view passed in.
            menuButton.setOnClickListener(this);

            // row_playlist_item_horizontal hides the menu button, leaving only the row click
            // there.
            menuButton.setVisibility(layoutId == R.layout.row_playlist_item_horizontal ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            if (view == menuButton) {
                // The position is read when the menu opens and kept by PlaylistMenuListener for
                // the item picked later.
                showMenu(getAdapterPosition(), view);
            } else if (view == itemView) {
                // Row taps open the track list only in this layout; in any other layout they do
                // nothing.
                if (layoutId == R.layout.row_item_playlist) {
                    int position = getAdapterPosition();
                    Bundle bundle = new Bundle();
                    // type 0 marks a playlist for ActivityTrack, where AlbumAdapter uses 1 for
                    // albums.
                    bundle.putInt("type", 0);
                    bundle.putString("id", playlists.get(position).getId());
                    bundle.putString("thumb", playlists.get(position).getCoverImage());
                    bundle.putString("title", playlists.get(position).getPlaylistName());
                    Intent intent = new Intent(context, ActivityTrack.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }
    }
}
