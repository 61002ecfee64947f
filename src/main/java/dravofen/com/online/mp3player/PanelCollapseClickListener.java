/*
 * Collapses the track screen's sliding panel on click.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelCollapseClickListener implements View.OnClickListener
{
    //region Fields
    private final ActivityTrack activity;
    //endregion

    PanelCollapseClickListener(ActivityTrack activity)
    {
        this.activity = activity;
    }

    //region Overridden onClick() Method
    @Override
    public void onClick(View v)
    {
        // Every state other than COLLAPSED, including HIDDEN and EXPANDED, is set to COLLAPSED; an
        // already collapsed panel is left alone.
        if(activity.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED)
        {
            activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
    //endregion
}
