/*
 * Collapses the genre screen's sliding panel on click and skips the call when it is already
 * collapsed. Expanded, anchored and other states all go to collapsed.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class GenrePanelCollapseListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenrePanelCollapseListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {
        if (genreDetails.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED){
            genreDetails.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

    }


}
