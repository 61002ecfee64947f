/*
 * Gson model of an artist's detail reply. It holds profile text, social links, follower data, and
 * the first page of albums and videos with their total page counts. Every field is a String, a
 * list or a boxed Integer, so any key absent from the JSON reads back as null.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArtistDetail {

    /**
     * success and follow keep the raw strings the server sends; nothing here turns them into
     * booleans.
     */
    @SerializedName("success")
    private String success;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("followers")
    private String followers;
    @SerializedName("follow")
    private String follow;
    @SerializedName("albums")
    private ArrayList<Album> albums;
    /**
     * Number of album pages. It is null, not 0, when the key is absent, so unboxing it to an int
     * then throws.
     */
    @SerializedName("album_total_pages")
    private Integer albumTotalPages;
    @SerializedName("videos")
    private ArrayList<VideoItem> videos;
    /**
     * Number of video pages, with the same null case as albumTotalPages.
     */
    @SerializedName("video_total_pages")
    private Integer videoTotalPages;

    public String getSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getFollowers() {
        return followers;
    }

    public String getFollow() {
        return follow;
    }

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public Integer getAlbumTotalPages() {
        return albumTotalPages;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    public Integer getVideoTotalPages() {
        return videoTotalPages;
    }
}
