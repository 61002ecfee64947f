/*
 * Keeps the home screen's player panel in step with the sliding layout. The slide offset, rounded
 * to one decimal, sets the alpha of playerTopLayout. Each settled state decides whether
 * playerTopLayout or miniPlayback takes clicks. panelOffset and panelState on the activity are
 * written here for the activity's other code to read.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class HomePanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final ActivityHome activity;

    HomePanelSlideListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        Log.i(ActivityHome.TAG, "onPanelSlide, offset " + this.activity.panelState);
        Log.i(ActivityHome.TAG, "onPanelSlide, offset " + slideOffset);
        // a fixed locale keeps the "." separator that Float.parseFloat expects
        String value = String.format("%sf", Float.valueOf(Float.parseFloat(new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US)).format(slideOffset))));
        // Example: an offset of 0.46 is formatted as "0.5", becomes "0.5f", and Float.parseFloat
        // accepts the trailing f, giving 0.5. Alpha therefore moves in steps of 0.1.
        this.activity.panelOffset = Float.parseFloat(value);
        this.activity.playerTopLayout.setAlpha(this.activity.panelOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Log.e("STATE", previousState + "NEW STATE" + newState);
        // An anchored panel is not kept: it is sent back to collapsed, and panelState is recorded
        // as COLLAPSED straight away.
        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            this.activity.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
            this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            this.activity.playerTopLayout.setAlpha(this.activity.panelOffset);
            this.activity.playerTopLayout.setClickable(false);
            this.activity.miniPlayback.setClickable(true);
            this.activity.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
        }
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.activity.playerTopLayout.setAlpha(this.activity.panelOffset);
            this.activity.playerTopLayout.setClickable(true);
            this.activity.miniPlayback.setClickable(false);
            this.activity.panelState = SlidingUpPanelLayout.PanelState.EXPANDED;
        }
    }
}
