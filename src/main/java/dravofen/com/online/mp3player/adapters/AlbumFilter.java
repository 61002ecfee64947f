/*
 * Narrows AlbumAdapter's rows to albums whose title or artist contains the query text, ignoring
 * case. Android's Filter runs performFiltering off the UI thread and publishResults on it, so the
 * worker step only reads adapter.albums and the UI step alone replaces filteredAlbums and redraws.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.Album;

class AlbumFilter extends android.widget.Filter {
    final AlbumAdapter adapter;

    AlbumFilter(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        ArrayList<Album> filtered;
        // An empty query publishes the full list itself, not a copy, so filteredAlbums and albums
        // become the same list again.
        if (charString.isEmpty()) {
            filtered = adapter.albums;
        } else {
            filtered = new ArrayList<>();
            for (Album item : adapter.albums) {
                Log.e("ARTIST NAME", item.getTitle());
                // Both sides are lowercased, so the query "ROCK" keeps a title "Soft rock" or an
                // artist "Rockers"; a match on either field is enough.
                if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getArtist().toLowerCase().contains(charString.toLowerCase())) {
                    filtered.add(item);
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredAlbums = (ArrayList<Album>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
