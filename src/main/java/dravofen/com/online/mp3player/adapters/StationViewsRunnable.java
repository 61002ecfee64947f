package dravofen.com.online.mp3player.adapters;

import g.b_2;

/**
 * Wraps a station view-count call for a Thread and gives the call a new StationViewsCallback.
 */
class StationViewsRunnable implements Runnable {
    final TrackAdapter3 adapter;
    final b_2 call;

    StationViewsRunnable(TrackAdapter3 adapter, b_2 call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new StationViewsCallback(this));
    }
}
