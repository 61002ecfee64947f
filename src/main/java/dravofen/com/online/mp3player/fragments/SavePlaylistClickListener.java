/*
 * Positive-button handler of CreatePlaylistDialog. With a non-empty name it creates the playlist
 * and files the dialog's track under it, then updates the playlist's track path and count, shows a
 * toast and closes the dialog.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;
import android.widget.Toast;

import com.sekhontech.ituneon.R;

import io.objectbox.Box;

import dravofen.com.online.mp3player.models.MyPlaylist;
import dravofen.com.online.mp3player.models.Track;

class SavePlaylistClickListener implements View.OnClickListener {
    final CreatePlaylistDialog dialog;

    SavePlaylistClickListener(CreatePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty name does nothing and the dialog stays open, because this listener replaced the
        // button's default dismiss.
        if (this.dialog.input.getText().length() != 0) {
            Box<MyPlaylist> playlistBox = this.dialog.boxStore.boxFor(MyPlaylist.class);
            MyPlaylist playlist = new MyPlaylist();
            playlist.setName(this.dialog.input.getText().toString());
            // The playlist is stored first so that put returns its new id, which the track needs
            // as its playlistId before it is stored.
            long id = playlistBox.put(playlist);
            Box<Track> trackBox = this.dialog.boxStore.boxFor(Track.class);
            this.dialog.track.setPath(this.dialog.track.getPath());
            this.dialog.track.setPlaylistId(id);
            trackBox.put(this.dialog.track);
            playlist.setTrackPath(this.dialog.track.getPath());
            playlist.setTrackCount(playlist.getTrackCount() + 1);
            playlistBox.put(playlist);
            Toast.makeText(this.dialog.getActivity(), this.dialog.track.getTitle() + " " + this.dialog.getString(R.string.song_had_been_saved) + " " + playlist.getName(), Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
        }
    }
}
