/*
 * Tracks the track screen's sliding panel. While the panel slides, it fades the top player layout
 * by the slide offset. On each state change, it decides whether the top player or the mini
 * playback view takes clicks and records the state on the activity.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class TrackPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {

    final ActivityTrack activity;

    TrackPanelSlideListener(ActivityTrack activity) {
        this.activity = activity;

    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Round the offset to one decimal; a fixed locale keeps the text parseable as a float.
        DecimalFormat decimalFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));
        // For example, 0.46 formats as "0.5". Appending f gives "0.5f", which Float.parseFloat
        // accepts, so panelOffset becomes 0.5.
        float f = Float.parseFloat(decimalFormat.format(slideOffset));
        String dex = String.format("%sf", f);

        activity.panelOffset = Float.parseFloat(dex);
        activity.topPlayerLayout.setAlpha(activity.panelOffset);

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

        Log.e("STATE", previousState + "NEW STATE" + newState);

        // The anchored state is not kept: it is recorded as collapsed and the panel is sent to
        // collapsed.
        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED){
            activity.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
            activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        // Only one of the two layouts is clickable at a time: the mini playback view when
        // collapsed, the top player when expanded.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED){
            activity.topPlayerLayout.setAlpha(activity.panelOffset);
            activity.topPlayerLayout.setClickable(false);
            activity.miniPlayback.setClickable(true);
            activity.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
        }


        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED){
            activity.topPlayerLayout.setAlpha(activity.panelOffset);
            activity.topPlayerLayout.setClickable(true);
            activity.miniPlayback.setClickable(false);
            activity.panelState = SlidingUpPanelLayout.PanelState.EXPANDED;
        }


    }
}
