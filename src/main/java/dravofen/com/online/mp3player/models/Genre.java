/*
 * Gson model of one genre: its id, its name, and the thumbnail URL read from the key thumb into
 * thumbUrl.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("thumb")
    private String thumbUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
