/*
 * Expands the track screen's sliding panel on click unless it is already expanded. Collapsed,
 * anchored and other states all go to expanded.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class TrackPanelExpandListener implements View.OnClickListener {

    final ActivityTrack activity;

    TrackPanelExpandListener(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED){
            activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }
}
