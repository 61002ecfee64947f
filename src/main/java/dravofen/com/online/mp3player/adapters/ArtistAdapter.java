/*
 * Shows Artist rows in a RecyclerView, with an optional progress row at the end, and filters them
 * by name through ArtistFilter. Two list fields drive it: artists is the full list and
 * filteredArtists is what the rows show. They are the same object until the filter publishes a
 * separate result list, and addArtist keeps both in step. showLoader appends a placeholder Artist
 * with a null id that getItemViewType turns into a progress row, and hideLoader takes it off
 * again, so the two are called as a pair. Tapping an artist row opens ArtistDetailFragment through
 * the hosting ActivityHome.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;

import java.util.List;

import dravofen.com.online.mp3player.ActivityHome;
import dravofen.com.online.mp3player.fragments.ArtistDetailFragment;
import dravofen.com.online.mp3player.models.Artist;

public class ArtistAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full list that ArtistFilter searches; it holds the caller's list object itself.
     */
    List<Artist> artists;
    /**
     * Starts as the same list as artists until a filter assigns a new list; adds go into both.
     */
    List<Artist> filteredArtists;
    private Context context;

    /**
     * View type for artist rows; onCreateViewHolder inflates row_artist_item for it.
     */
    private final int viewTypeItem = 1;
    /**
     * View type for the trailing loader row; onCreateViewHolder gives any type other than
     * viewTypeItem the progress layout.
     */
    private final int viewTypeProgress = 0;
    /**
     * True between showLoader and hideLoader; while false, a null-id entry at the end is shown as
     * a normal artist row.
     */
    private boolean hasLoader = false;

    public ArtistAdapter(Context context, List<Artist> artists) {
        this.context = context;
        this.artists = artists;
        this.filteredArtists = artists;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so a loader placeholder counts as one item.
        return  filteredArtists.size();
    }

    /**
     * Each artist goes through addArtist, so each item gets its own insertion notification at the
     * end of the displayed list.
     */
    public void addAll(List<Artist> artistList) {
        for (Artist artist : artistList) {
            addArtist(artist);
        }
    }

    public void addArtist(Artist artist) {
        // While a filter result is shown the two fields are different lists, so the full list gets
        // the artist too; otherwise both fields name one list and a single add covers both. For
        // example, with 10 artists and a filter showing 2, adding one gives 11 in artists and 3
        // shown, with an insertion at position 2.
        if (filteredArtists != artists) {
            artists.add(artist);
        }
        filteredArtists.add(artist);
        // The new row is always the last one of the displayed list.
        notifyItemInserted(filteredArtists.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        // i is the value from getItemViewType, so the placeholder row gets the progress layout.
        if (i == viewTypeItem) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_artist_item, viewGroup, false);
            vh = new ArtistViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progressbar_item, viewGroup, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ArtistViewHolder) {
            ArtistAdapter.ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
            // Rows bind from the displayed list, so i is an index into the filtered result, not
            // the full list.
            viewHolder.title.setText(filteredArtists.get(i).getName());
            Log.e("ARTIST ALL",filteredArtists.get(i).getName()+"");
            viewHolder.thumb.setImageURI(filteredArtists.get(i).getThumbUrl());
        } else {
            ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always an artist row, so a placeholder that is the only entry is bound as
        // an artist row.
        if (position == 0) {
            return viewTypeItem;
        } else if (position == filteredArtists.size() - 1 && hasLoader && filteredArtists.get(position).getId() == null) {
            return viewTypeProgress;
        } else {
            return viewTypeItem;
        }
    }

    /**
     * The placeholder goes through addArtist, so it lands at the end of both lists and is inserted
     * as a row.
     */
    public void showLoader() {
        hasLoader = true;
        addArtist(new Artist());
    }

    public void hideLoader() {
        hasLoader = false;
        // Removes the placeholder from the end of both lists. On an empty list the position is -1
        // and getArtist throws.
        int position = filteredArtists.size() - 1;
        Artist item = getArtist(position);

        // Only a null-id last entry is removed; if a real artist was added after showLoader, the
        // placeholder stays inside the list, so hideLoader must run before the next page is added.
        if (item.getId() == null) {
            filteredArtists.remove(position);
            notifyItemRemoved(position);
        }
        // When both fields name one list, the removal above already took the placeholder out of
        // artists, so this step only matters for separate lists.
        if (filteredArtists != artists && artists.get(artists.size() - 1).getId() == null) {
            artists.remove(artists.size() - 1);
        }
    }

    /**
     * Indexes the displayed list, not the full one.
     */
    Artist getArtist(int position) {
        return filteredArtists.get(position);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView thumb;
        TextView title;

        ArtistViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            thumb = (SimpleDraweeView) itemView.findViewById(R.id.imgThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position indexes the displayed list, so the detail opened is for the
            // filtered row that was tapped; the context must be an ActivityHome for the cast.
            if(v == itemView) {
                int position = getAdapterPosition();
                ((ActivityHome)context).openFragment(ArtistDetailFragment.newInstance(filteredArtists.get(position).getId()));
            }
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter bound to this adapter.
        return new ArtistFilter(this);
    }

}
