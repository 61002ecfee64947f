/*
 * Gson model of one page of albums, holding the "data" list and "total_pages". Neither field has
 * an initializer, so a missing key leaves it null.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumPageResponse {

    @SerializedName("data")
    private ArrayList<Album> data;
    @SerializedName("total_pages")
    private Integer totalPages;

    public ArrayList<Album> getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
