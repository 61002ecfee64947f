/*
 * Gson wrapper with a string "status" and a list of VideoItem under "data"; a missing "data"
 * leaves the empty list.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoListResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<VideoItem> data = new ArrayList<>();

    public ArrayList<VideoItem> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

}
