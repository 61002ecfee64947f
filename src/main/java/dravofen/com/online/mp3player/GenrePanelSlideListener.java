/*
 * Keeps the genre screen's mini player in step with the sliding panel. While the panel is dragged,
 * the mini player's alpha follows the slide offset rounded to one decimal. On state changes, the
 * screen's panelState and the clickability of miniPlayerLayout and miniPlayerBar are updated, and
 * an anchored panel is not kept as a resting state.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class GenrePanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final Activity_Genre_Details activity_genre_details;

    GenrePanelSlideListener(Activity_Genre_Details activityGenreDetails) {
        this.activity_genre_details = activityGenreDetails;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Locale.US forces a dot as the decimal separator, which Float.parseFloat needs. For
        // example, an offset of 0.37 rounds to 0.4 and becomes the alpha.
        DecimalFormat format = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
        // Float.parseFloat accepts a trailing f suffix, so the appended f does not change the
        // value.
        String d = String.format("%sf", Float.parseFloat(format.format(slideOffset)));
        activity_genre_details.slideOffset = Float.parseFloat(d);
        activity_genre_details.miniPlayerLayout.setAlpha(activity_genre_details.slideOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Log.e("STATE", previousState + "NEW STATE" + newState);
        // An anchored panel is collapsed instead
        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            // In this call newState stays ANCHORED, so the collapsed branch below does not run
            // here; only panelState and the panel itself are switched.
            activity_genre_details.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
            activity_genre_details.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // Update alpha and clickability according to state
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            // When collapsed, the bar takes taps and the full layout does not; the expanded branch
            // reverses both.
            activity_genre_details.miniPlayerLayout.setAlpha(activity_genre_details.slideOffset);
            activity_genre_details.miniPlayerLayout.setClickable(false);
            activity_genre_details.miniPlayerBar.setClickable(true);
            activity_genre_details.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;

        }
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            activity_genre_details.miniPlayerLayout.setAlpha(activity_genre_details.slideOffset);
            activity_genre_details.miniPlayerLayout.setClickable(true);
            activity_genre_details.miniPlayerBar.setClickable(false);
            activity_genre_details.panelState = SlidingUpPanelLayout.PanelState.EXPANDED;

        }

    }
}
