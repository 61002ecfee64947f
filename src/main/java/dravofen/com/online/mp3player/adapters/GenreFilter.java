/*
 * Narrows a GenreAdapter's full list to genres whose names contain the query, ignoring case, and
 * publishes the result as the adapter's displayed list. performFiltering runs off the main thread
 * and publishResults runs on it.
 */
package dravofen.com.online.mp3player.adapters;

import android.widget.Filter;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.Genre;

class GenreFilter extends Filter {
    final GenreAdapter adapter;

    GenreFilter(GenreAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        final String inputText = constraint.toString();
        ArrayList<Genre> result;
        // An empty query returns the full list object itself, so both adapter fields name one list
        // again.
        if (inputText.isEmpty()) {
            result = this.adapter.genres;
        } else {
            final ArrayList<Genre> filteredGenres = new ArrayList<>();
            for (Genre genre:this.adapter.genres) {
                // Both sides are lowercased, so "rock" matches "Rock" and "Punk Rock".
                if (genre.getName().toLowerCase().contains(inputText.toLowerCase())) {
                    filteredGenres.add(genre);
                }
            }
            result = filteredGenres;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.filteredGenres = (ArrayList<Genre>) results.values;
        // A full rebind, since any row may have changed.
        adapter.notifyDataSetChanged();
    }
}
