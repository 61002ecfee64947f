/*
 * Opens the playlist picker for the track the genre screen is currently on, and hands that track
 * to the dialog as its arguments.
 */
package dravofen.com.online.mp3player;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import dravofen.com.online.mp3player.fragments.PlaylistDialog;

class GenreAddToPlaylistClickListener implements View.OnClickListener {
    final Activity_Genre_Details activity_genre_details;

    GenreAddToPlaylistClickListener(Activity_Genre_Details activityGenreDetails) {
        this.activity_genre_details = activityGenreDetails;
    }

    @Override
    public void onClick(View view) {
        DialogFragment newFragment = PlaylistDialog.newInstance();
        Bundle b = new Bundle();
        // The track is stored under "item", so the dialog must read that key. currentIndex must be
        // a valid index into tracks.
        b.putSerializable("item", activity_genre_details.tracks.get(activity_genre_details.currentIndex));
        newFragment.setArguments(b);
        newFragment.show(activity_genre_details.getFragmentManager(), "dialog");
    }
}
