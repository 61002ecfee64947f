/*
 * Filters VideoAdapter's full list by a case-insensitive title substring and publishes the result
 * as the adapter's displayed list. An empty query publishes the full list object itself, not a
 * copy.
 */
package dravofen.com.online.mp3player.adapters;

import android.widget.Filter;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.VideoItem;

class VideoFilter extends Filter {
    final VideoAdapter adapter;

    VideoFilter(VideoAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Android's Filter calls this off the UI thread, so it only reads the adapter's list and
     * builds a new one.
     */
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        // The query must not be null, since toString() is called on it directly.
        String charString = charSequence.toString();
        ArrayList<VideoItem> result;
        if (charString.isEmpty()) {
            result = adapter.videos;
        } else {
            ArrayList<VideoItem> filteredList = new ArrayList<>();
            for (VideoItem row : adapter.videos) {

                // case-insensitive match on the video title
                if (row.getVideoTitle().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults results) {
        // Filter delivers this on the UI thread, so swapping the list and refreshing every row
        // happens there.
        adapter.filteredVideos = (ArrayList<VideoItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
