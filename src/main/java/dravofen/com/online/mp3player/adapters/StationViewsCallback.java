package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import g.b_2;
import g.d_2;
import g.u;

/**
 * Handles the result of the station view-count request. Both outcomes are only logged, so nothing
 * here changes the UI.
 */
class StationViewsCallback implements d_2<Object> {
    final StationViewsRunnable owner;

    StationViewsCallback(StationViewsRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2<Object> request, u<Object> result) {
        Log.e("API_Update_views", "" + result);
    }

    @Override
    public void a(b_2<Object> request, Throwable t) {
        Log.e("API_Update_views", "" + t + request);
    }
}
