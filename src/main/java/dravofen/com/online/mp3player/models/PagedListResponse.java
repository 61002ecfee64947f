/*
 * Gson maps "data" to a list of Artist and "total_pages" to a nullable page count; an absent
 * "data" leaves the empty list.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PagedListResponse {

    @SerializedName("data")
    private List<Artist> data = new ArrayList<>();
    @SerializedName("total_pages")
    private Integer totalPages;

    public List<Artist> getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
