// The endless-scroll listener of the paged lists: asks for the next page when the list nears its end.
package dravofen.com.online.mp3player.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * How many rows from the end the next page is requested.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    /**
     * Item count when the last load finished. A count above it ends the loading state.
     */
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so no request fires until the first items arrive and the count rises above 0.
     */
    private boolean loading = true;

    public EndlessRecyclerListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // A shrinking count means the list was replaced. Paging restarts from zero, and an empty
        // list counts as still loading.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: with 20 items and position 16 the last visible one, 16 + 5 > 20, so the next
        // page is requested. Loading then stays set until the item count grows.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
