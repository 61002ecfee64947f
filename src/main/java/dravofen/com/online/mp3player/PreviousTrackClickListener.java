/*
 * Moves to the previous track, wrapping from the first to the last, or picks a random index when
 * shuffle is on. It then plays currentIndex from tracks.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import java.util.Random;

class PreviousTrackClickListener implements View.OnClickListener
{
    //region Fields
    final ActivityTrack activity;
    //endregion

    PreviousTrackClickListener(ActivityTrack activity)
    {
        this.activity = activity;
    }

    //region onClick() Override Method
    @Override
    public void onClick(View v)
    {
        activity.seekTrack.setProgress(0);
        if(!activity.shuffleEnabled)
        {

            // With 5 tracks, index 0 becomes 5 and then 4, and index 3 becomes 2. An empty list
            // gives -1.
            activity.currentIndex = (activity.currentIndex != 0) ?
                    activity.currentIndex : activity.tracks.size();
            activity.currentIndex--;
        }
        else
        {
            Random random = new Random();
            // The bound is tracks.size(), so any index from 0 to size - 1 can come up, including
            // the current one. An empty list makes nextInt throw.
            activity.currentIndex = random.nextInt(activity.tracks.size() - 1 + 1);
        }
        activity.servicePlayer.play(activity.currentIndex, activity.tracks);
    }
    //endregion
}
