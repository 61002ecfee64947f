/*
 * Shares the current track on click. When the track has no artist id, the track itself is shared;
 * otherwise only the artist name is shared as text. currentIndex must be a valid index into
 * tracks.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.d.ShareHelper;

class TrackShareClickListener implements View.OnClickListener {

    final ActivityTrack activity;

    TrackShareClickListener(ActivityTrack activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        String artistID = activity.tracks.get(activity.currentIndex).getArtistId();
        if (artistID == null){
            ShareHelper.shareTrack(activity, activity.tracks.get(activity.currentIndex));
        } else {
            String artist = activity.tracks.get(activity.currentIndex).getArtist();
            ShareHelper.shareText(activity, artist);
        }

    }
}
