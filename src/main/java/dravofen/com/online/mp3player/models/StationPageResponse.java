/*
 * Gson response for one page of Track objects under "data" with "total_pages"; totalPages stays
 * null when its key is missing.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StationPageResponse {

    @SerializedName("data")
    private ArrayList<Track> tracks = new ArrayList<>();
    @SerializedName("total_pages")
    private Integer totalPages;

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
