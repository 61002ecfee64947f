/*
 * A user playlist record that is stored through MyPlaylistCursor. Its fields are package-private,
 * and that cursor reads and sets id directly. setTrackPath writes into thumb, and the track-count
 * accessors use total_track.
 */
package dravofen.com.online.mp3player.models;

public class MyPlaylist {

    long id;
    String name;
    int total_track;
    String thumb;
    Boolean checked;
    Boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTrackCount() {
        return total_track;
    }

    public void setTrackCount(int trackCount) {
        this.total_track = trackCount;
    }

    public void setTrackPath(String trackPath) {
        this.thumb = trackPath;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
