/*
 * Runs the title search for HomeStationAdapter in Filter's two steps: performFiltering builds the
 * matching list from adapter.tracks off the UI thread, and publishResults, on the UI thread, swaps
 * it into filteredTracks and redraws. Unlike AlbumFilter, the artist is not searched.
 */
package dravofen.com.online.mp3player.adapters;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.Track;

/**
 * Filters HomeStationAdapter by track title, ignoring case.
 */
class HomeStationFilter extends android.widget.Filter {
    final HomeStationAdapter adapter;

    HomeStationFilter(HomeStationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        ArrayList<Track> filtered;
        if (charString.isEmpty()) {
            // An empty query restores the full list itself, so filteredTracks and tracks are again
            // the same object.
            filtered = adapter.tracks;
        } else {
            filtered = new ArrayList<>();
            for (Track item : adapter.tracks) {
                // Both sides are lowercased, so the query "Jazz" keeps a title "Smooth jazz FM".
                if (item.getTitle().toLowerCase().contains(charString.toLowerCase())) {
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
        adapter.filteredTracks = (ArrayList<Track>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
