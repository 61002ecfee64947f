/*
 * Toggles playback on the track screen and swaps the mini and main button icons to match: play
 * while paused, stop while playing.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

class PlayPauseClickListener implements View.OnClickListener
{
    //region Fields
    private final ActivityTrack activity;
    //endregion

    PlayPauseClickListener(ActivityTrack activity)
    {
        this.activity = activity;
    }

    //region onClick() Override Method
    @Override
    public void onClick(View v)
    {
        // servicePlayer is used without a null check, so the service must already be bound.
        if(activity.servicePlayer.isPlaying())
        {
            activity.servicePlayer.pause();
            activity.btnMiniPlayPause.setImageResource(R.drawable.ic_play_no_circle);
            activity.btnPlay.setImageResource(R.drawable.ic_play);

        }
        else
        {
            activity.servicePlayer.resume();
            activity.btnMiniPlayPause.setImageResource(R.drawable.ic_stop_no_circle);
            activity.btnPlay.setImageResource(R.drawable.ic_stop);
        }

    }
    //endregion
}
