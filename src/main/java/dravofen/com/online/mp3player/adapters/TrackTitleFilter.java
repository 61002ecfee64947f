/*
 * Narrows StationAdapter's track list to tracks whose title contains the search string, ignoring
 * case. The result is computed in performFiltering, then set as the adapter's filteredTracks in
 * publishResults, which redraws the whole list.
 */
package dravofen.com.online.mp3player.adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import dravofen.com.online.mp3player.models.Track;

class TrackTitleFilter extends Filter {
    final StationAdapter adapter;

    TrackTitleFilter(StationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        ArrayList<Track> result;
        // An empty query makes filteredTracks the same list object as tracks.
        if (charString.isEmpty()) {
            result = this.adapter.tracks;
        } else {
            ArrayList<Track> filtered = new ArrayList<>();
            Iterator it = this.adapter.tracks.iterator();
            while (it.hasNext()) {
                Track item = (Track) it.next();
                // Only the title is checked, unlike the track search, which also matches artist.
                // For example, query "love" keeps "Lovely Day" and drops a track whose only match
                // is in its artist.
                if (item.getTitle().toLowerCase().contains(charString.toLowerCase())) {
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
        this.adapter.filteredTracks = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
