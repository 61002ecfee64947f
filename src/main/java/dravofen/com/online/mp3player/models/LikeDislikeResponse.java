/*
 * Gson model of a like or dislike reply: a status string and a VideoItem under data.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

public class LikeDislikeResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private VideoItem data;

    public String getStatus() {
        return status;
    }

    public VideoItem getData() {
        return data;
    }
}
