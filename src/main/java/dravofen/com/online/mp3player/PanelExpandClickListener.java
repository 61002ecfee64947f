/*
 * Expands the home player's sliding panel on click. When the panel is already expanded nothing is
 * called, so a repeated tap leaves it as it is.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelExpandClickListener implements View.OnClickListener {
    final ActivityHome activity;

    PanelExpandClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }
}
