package dravofen.com.online.mp3player.fragments;

import android.view.View;

import io.objectbox.Box;

import dravofen.com.online.mp3player.models.MyPlaylist;
import dravofen.com.online.mp3player.models.Track;

/**
 * Adds the dialog's track to every selected playlist and raises each one's count by one. Nothing
 * is written when no playlist is selected.
 */
class SaveSelectedClickListener implements View.OnClickListener {
    final PlaylistDialog owner;

    SaveSelectedClickListener(PlaylistDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (!owner.selectedPlaylists.isEmpty()) {
            Box<Track> trackBox = owner.boxStore.boxFor(Track.class);
            Box<MyPlaylist> playlistBox = this.owner.boxStore.boxFor(MyPlaylist.class);

            for (int i = 0; i < this.owner.selectedPlaylists.size(); i++) {
                MyPlaylist playlist = this.owner.selectedPlaylists.get(i);
                playlist.setTrackPath(owner.track.getPath());
                playlist.setTrackCount(playlist.getTrackCount() + 1);
                playlistBox.put(playlist);


                // store the track path relative to the server base address
                owner.track.setPath(owner.track.getPath().replace("http://host.example/demo/app/", ""));
                // The same Track object is written once per playlist, each time carrying that
                // playlist's id; its id is cleared after each write, so the next playlist gets a
                // record of its own.
                owner.track.setPlaylistId(playlist.getId());
                trackBox.put(owner.track);
                owner.track.setId(0);
            }
            owner.dismiss();
        }
    }
}
