/*
 * Gson model of one remote playlist entry; every field is a String, including the song count from
 * "total_song", so a caller would need to parse it to use it as a number. Only getters are
 * offered.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistItem {

    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("playlist_name")
    private String playlistName;
    @Expose
    @SerializedName("coverImage")
    private String coverImage;
    @Expose
    @SerializedName("total_song")
    private String totalSong;

    public String getCoverImage() {
        return coverImage;
    }

    public String getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getTotalSong() {
        return totalSong;
    }
}
