/*
 * Plays the tapped position through the activity's player service with loadedTracks as the queue,
 * then sets the sliding panel to collapsed.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dravofen.com.online.mp3player.adapters.TrackAdapter;

class TrackListItemClickListener implements TrackAdapter.ItemClickListener {
    final ActivityTrack activity;

    TrackListItemClickListener(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position is used as an index into loadedTracks, so the adapter must show that same list
        // in the same order.
        this.activity.servicePlayer.play(position, this.activity.loadedTracks);
        this.activity.slidingLayout.getPanelState();
        SlidingUpPanelLayout.PanelState state = SlidingUpPanelLayout.PanelState.HIDDEN;
        this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
