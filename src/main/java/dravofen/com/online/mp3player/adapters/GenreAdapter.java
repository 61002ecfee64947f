/*
 * Shows Genre rows from a caller-given layout, filters them by name with GenreFilter, and opens
 * Activity_Genre_Details for a tapped genre. genres is the full list and filteredGenres the
 * displayed one. They are the same list until the filter publishes a separate result, and
 * GenreFilter reads and writes both fields directly.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.Activity_Genre_Details;
import dravofen.com.online.mp3player.models.Genre;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> implements Filterable {
    private Context context;
    /**
     * Full list that GenreFilter searches.
     */
    ArrayList<Genre> genres;
    /**
     * Displayed list; the item count and every row come from here.
     */
    ArrayList<Genre> filteredGenres;
    private int layoutId;

    public GenreAdapter(Context context, ArrayList<Genre> items, int layoutId){
        this.context = context;
        this.genres = items;
        this.filteredGenres = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return filteredGenres.size();
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        // position indexes the filtered list.
        Genre genre = filteredGenres.get(position);
        holder.title.setText(genre.getName());
        Log.e("GENRE_NAMES",genre.getName()+"");
        holder.thumb.setImageURI(genre.getThumbUrl());
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new GenreViewHolder(itemView);
    }
    @Override
    public Filter getFilter() {
        // Each call makes a new filter bound to this adapter.
        return new GenreFilter(this);
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        SimpleDraweeView thumb;

        GenreViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.tvTitle);
            thumb = (SimpleDraweeView)itemView.findViewById(R.id.imgThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v == itemView) {
                // The position indexes the displayed list, so the genre_id, thumb and title extras
                // describe the filtered row that was tapped.
                int pos = getAdapterPosition();
                Bundle bundle = new Bundle();
                bundle.putString("genre_id", filteredGenres.get(pos).getId());
                bundle.putString("thumb", filteredGenres.get(pos).getThumbUrl());
                bundle.putString("title",filteredGenres.get(pos).getName());
                Intent intent = new Intent (context,Activity_Genre_Details.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
