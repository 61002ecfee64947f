/*
 * Gson model of one video record with twelve String fields and a getter for each; counts such as
 * total_views, thumbs_up and thumbs_down arrive as strings and are not parsed here. Serializable
 * lets an instance be written with Java serialization, which works because every field is a
 * String.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {

    /**
     * id and videoId come from separate keys, "id" and "video_id", and neither is derived from the
     * other.
     */
    @Expose
    @SerializedName("id")
    private String id;


    @Expose
    @SerializedName("video_title")
    private String videoTitle;
    @Expose
    @SerializedName("video_type")
    private String videoType;
    @Expose
    @SerializedName("video_description")
    private String videoDescription;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("video_id")
    private String videoId;
    @Expose
    @SerializedName("video_thumbnail")
    private String videoThumbnail;
    @Expose
    @SerializedName("total_views")
    private String totalViews;
    @Expose
    @SerializedName("favourite_check")
    private String favouriteCheck;
    @Expose
    @SerializedName("userlike")
    private String userLike;
    @Expose
    @SerializedName("thumbs_up")
    private String thumbsUp;
    @Expose
    @SerializedName("thumbs_down")
    private String thumbsDown;

    /**
     * favourite_check and userlike are kept as raw strings; no boolean meaning is applied in this
     * class.
     */
    public String getFavouriteCheck() {
        return favouriteCheck;
    }
    public String getId() {
        return id;
    }
    public String getThumbsDown() {
        return thumbsDown;
    }
    public String getThumbsUp() {
        return thumbsUp;
    }
    public String getTotalViews() {
        return totalViews;
    }
    public String getUserLike() {
        return userLike;
    }
    public String getVideoDescription() {
        return videoDescription;
    }
    public String getVideoId() {
        return videoId;
    }
    public String getVideoThumbnail() {
        return videoThumbnail;
    }
    public String getVideoTitle() {
        return videoTitle;
    }
    public String getVideoType() {
        return videoType;
    }
    public String getVideoUrl() {
        return videoUrl;
    }

}
