/*
 * Filters TrackAdapter's full track list by a search string, matching either title or artist.
 * Following Android's Filter contract, performFiltering builds the result off the UI thread, and
 * publishResults then installs it as the adapter's filteredTracks and refreshes every row.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import dravofen.com.online.mp3player.models.Track;

class TrackSearchFilter extends Filter {
    final TrackAdapter adapter;

    TrackSearchFilter(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        ArrayList<Track> result;
        // An empty query returns the tracks list object itself, so filteredTracks points to the
        // full list again rather than a copy.
        if (charString.isEmpty()) {
            result = this.adapter.tracks;
        } else {
            ArrayList<Track> filtered = new ArrayList<>();
            Iterator it = this.adapter.tracks.iterator();
            while (it.hasNext()) {
                Track item = (Track) it.next();
                Log.e("ARTIST NAME", item.getTitle());
                // The match is a case-insensitive substring test on title or artist. For example,
                // query "Ro" matches title "Rock Song" and also artist "Aerosmith", because
                // "aerosmith" contains "ro". Both fields must be non-null.
                if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getArtist().toLowerCase().contains(charString.toLowerCase())) {
                    filtered.add(item);
                }
            }
            result = filtered;
        }
        FilterResults results = new FilterResults();
        results.values = result;
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replacing the whole list and calling notifyDataSetChanged makes every row bind again
        // against the new filtered list.
        this.adapter.filteredTracks = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
