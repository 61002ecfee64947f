/*
 * Gson wrapper for a list of PlaylistItem under "data"; an absent key leaves the empty list.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaylistListResponse {

    @SerializedName("data")
    private

    ArrayList<PlaylistItem> data = new ArrayList<>();


    public ArrayList<PlaylistItem> getData() {
        return data;
    }
}
