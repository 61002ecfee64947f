/*
 * Toggles playback on the home screen and keeps three buttons in step: the mini player, the main
 * play button and the menu play button. They show a play icon while paused and a stop icon while
 * playing.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

class HomePlayPauseClickListener implements View.OnClickListener
{
    //region Fields
    private final ActivityHome activity;
    //endregion

    HomePlayPauseClickListener(ActivityHome activity)
    {
        this.activity = activity;
    }

    //region onClick() Override Method
    @Override
    public void onClick(View v)
    {
        // The state is read from the service at click time. playerService is not null-checked, so
        // it must already be bound.
        if(activity.playerService.isPlaying())
        {
            activity.playerService.pause();
            activity.btnMiniPlayPause.setImageResource(R.drawable.ic_play_no_circle);
            activity.btnPlay.setImageResource(R.drawable.ic_play);
            activity.btnPlayOnMenu.setImageResource(R.drawable.ic_play);

        }
        else
        {
            activity.playerService.resume();
            activity.btnMiniPlayPause.setImageResource(R.drawable.ic_stop_no_circle);
            activity.btnPlay.setImageResource(R.drawable.ic_stop);
            activity.btnPlayOnMenu.setImageResource(R.drawable.ic_stop);
        }

    }
    //endregion
}
