/*
 * Gson model of one album, read from the keys id, title, artist and thumb. The title-only
 * constructor leaves the other three fields null.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

public class Album {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("artist")
    private String artist;
    @SerializedName("thumb")
    private String thumb;

    public Album(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getThumb() {
        return thumb;
    }
}
