package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Album {

    @SerializedName("data")
    private ArrayList<Album2> data;
    @SerializedName("total_pages")
    private Integer totalPages;

    public ArrayList<Album2> getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
