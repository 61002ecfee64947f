/*
 * Expands the genre screen's sliding panel when the view is clicked, and leaves it alone if it is
 * already expanded.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class GenrePanelExpandClickListener implements View.OnClickListener {
    final Activity_Genre_Details activity_genre_details;

    GenrePanelExpandClickListener(Activity_Genre_Details activityGenreDetails) {
        this.activity_genre_details = activityGenreDetails;
    }

    @Override
    public void onClick(View view) {
        // Any state other than expanded, such as collapsed or anchored, is switched to expanded;
        // an already expanded panel gets no set call.
        if (activity_genre_details.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
            activity_genre_details.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }
}
