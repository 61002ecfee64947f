/*
 * Shows a list of albums in a RecyclerView, each row with title, artist and thumbnail, and lets
 * the list be narrowed by a text filter. Rows are bound from filteredAlbums, which starts as the
 * same list as albums and is replaced by AlbumFilter when a query result is published. Tapping a
 * row first sends a view-count update for that album through the Retrofit ApiService, then starts
 * ActivityTrack with the album's id, thumb and title in a Bundle.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

import retrofit2.Call;
import dravofen.com.online.mp3player.ActivityTrack;
import dravofen.com.online.mp3player.models.Album;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> implements Filterable {
    /**
     * albums holds the full list and filteredAlbums the shown one, which row positions index into;
     * AlbumFilter reads the first and replaces the second.
     */
    ArrayList<Album> albums, filteredAlbums;
    ApiService api;
    private Context context;
    private int layoutId;

    public AlbumAdapter(Context context, ArrayList<Album> albums, int layoutId) {
        this.context = context;
        this.albums = albums;
        // Both fields refer to the same list until a filter result is published, so changes the
        // caller makes to the passed list show up here too once notifyDataSetChanged is called.
        filteredAlbums = albums;
        this.layoutId = layoutId;
        // One ApiService is built per adapter and reused for every view-count request.
        api = ItuneClient.createItuneRetrofit().create(ApiService.class);
    }

    private void requestAlbumViews(String id) {
        Log.d("UPDATEVIEW", "STATIONID>>>" + id);
        // The request is tagged with the kind "album", where HomeStationAdapter sends "station".
        // The runnable enqueues it, and AlbumViewsCallback only logs the outcome.
        Call<Object> call = api.updateViews("true", id, "album");
        new Thread(new AlbumViewsRunnable(this, call)).run();
    }

    @Override
    public int getItemCount() {
        // Counts only the rows that passed the current filter.
        return filteredAlbums.size();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = filteredAlbums.get(position);
        holder.titleView.setText(album.getTitle());
        holder.artistView.setText(album.getArtist());
        holder.thumbView.setImageURI(album.getThumb());
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new AlbumFilter(this);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView artistView;
        SimpleDraweeView thumbView;

        AlbumViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            artistView = (TextView) view.findViewById(R.id.tvArtist);
            thumbView = (SimpleDraweeView) view.findViewById(R.id.imgThumb);
            view.setOnClickListener(this);
            // This adapter attaches no handlers to the favourite and menu buttons, so in the
            // row_track_below_genre layout both are hidden.
            if (layoutId == R.layout.row_track_below_genre) {
                SparkButton favouriteButton = (SparkButton) view.findViewById(R.id.btnFavorites);
                ImageButton menuButton = (ImageButton) view.findViewById(R.id.btnMenu);
                menuButton.setVisibility(View.GONE);
                favouriteButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                // The adapter position is read at click time, so it indexes into filteredAlbums as
                // it stands then, not as it was at bind time.
                int position = getAdapterPosition();
                requestAlbumViews(filteredAlbums.get(position).getId());
                Bundle bundle = new Bundle();
                // type 1 marks an album for ActivityTrack; PlaylistAdapter starts the same
                // activity with type 0.
                bundle.putInt("type", 1);
                bundle.putString("id", filteredAlbums.get(position).getId());
                bundle.putString("thumb", filteredAlbums.get(position).getThumb());
                bundle.putString("title", filteredAlbums.get(position).getTitle());
                Intent intent = new Intent(context, ActivityTrack.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
