/*
 * Narrows an ArtistAdapter's full list to artists whose names contain the query, ignoring case,
 * and hands the result to the adapter as its displayed list. As an Android Filter,
 * performFiltering runs off the main thread and publishResults runs on it.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import dravofen.com.online.mp3player.models.Artist;

class ArtistFilter extends Filter {
    final ArtistAdapter adapter;

    ArtistFilter(ArtistAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        final String inputText = constraint.toString();
        List<Artist> result;
        // An empty query returns the full list object itself, so the adapter's two fields name one
        // list again and addArtist adds only once.
        if (inputText.isEmpty()) {
            result = this.adapter.artists;
        } else {
            final List<Artist> filteredArtists = new ArrayList<>();
            for (Artist artist:this.adapter.artists) {
                Log.e("ARTIST NAME",artist.getName());
                // Both sides are lowercased, so "ad" matches "Adele" and "Brad".
                if (artist.getName().toLowerCase().contains(inputText.toLowerCase())) {
                    filteredArtists.add(artist);
                }
            }
            result = filteredArtists;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.filteredArtists = (ArrayList<Artist>) results.values;
        // A full rebind, since any row may have changed.
        adapter.notifyDataSetChanged();
    }
}
