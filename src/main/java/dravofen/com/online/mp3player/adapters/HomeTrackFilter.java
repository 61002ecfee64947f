/*
 * Android's Filter runs performFiltering on a worker thread and then publishResults on the UI
 * thread, so the adapter's shown list and its refresh only change on the UI thread.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.Track;

/**
 * Filters HomeTrackAdapter's full track list into filteredTracks with a case-insensitive substring
 * match on title or artist.
 */
class HomeTrackFilter extends Filter {
    final HomeTrackAdapter adapter;

    HomeTrackFilter(HomeTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        // The constraint must be non-null, since toString is called on it directly.
        String filterPattern = charSequence.toString();
        ArrayList<Track> result;
        // An empty query returns adapter.tracks itself, not a copy, so filteredTracks then shares
        // the full list object.
        if (filterPattern.isEmpty()) {
            result = adapter.tracks;
        } else {
            ArrayList<Track> filteredList = new ArrayList<>();
            for (Track track : adapter.tracks) {
                Log.e("ARTIST NAME", track.getTitle());
                // Both sides are lowercased on each check; for example the query "beat" matches
                // the title "Beat It" and also the artist "The Beatles".
                if (track.getTitle().toLowerCase().contains(filterPattern.toLowerCase())
                        || track.getArtist().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(track);
                }
            }

            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredTracks = (ArrayList<Track>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
