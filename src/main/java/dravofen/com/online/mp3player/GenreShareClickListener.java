/*
 * Shares the genre screen's current track through ShareHelper, either as the track object or as
 * its title only.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.d.ShareHelper;

class GenreShareClickListener implements View.OnClickListener {
    final Activity_Genre_Details activity_genre_details;

    GenreShareClickListener(Activity_Genre_Details activityGenreDetails) {
        this.activity_genre_details = activityGenreDetails;
    }


    @Override
    public void onClick(View view) {
        // With no download path the track itself is shared; otherwise its title is shared.
        if (activity_genre_details.tracks.get(activity_genre_details.currentIndex).getDownloadPath() == null) {
            ShareHelper.shareTrack(activity_genre_details, activity_genre_details.tracks.get(activity_genre_details.currentIndex));
        } else {
            ShareHelper.shareText(activity_genre_details, activity_genre_details.tracks.get(activity_genre_details.currentIndex).getTitle());

        }
    }
}
