/*
 * Holds a station view-count call with its HomeStationAdapter; run() enqueues the call with a
 * StationViewsCallback, which Retrofit invokes once the request finishes.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class StationViewsRunnable implements Runnable {
    final HomeStationAdapter adapter;
    final Call call;

    StationViewsRunnable(HomeStationAdapter adapter, Call call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new StationViewsCallback(this));
    }
}
