/*
 * The shared model for songs and stations. Gson fills it from API JSON, intents carry it as a
 * Serializable extra, and ObjectBox stores it through TrackCursor. The local id comes from the
 * JSON key local_id, while the server's id key goes to remoteId. ArtistConverter turns the artists
 * list into JSON text for the database and back.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import io.objectbox.converter.PropertyConverter;

public class Track implements Serializable {

    /**
     * Local database id. 0 means not yet stored, and TrackCursor.put then assigns one.
     */
    @SerializedName("local_id")
    long id;
    String artist;
    ArrayList<Artist> artists;
    String description;
    @SerializedName("id")
    String remoteId;
    String title;
    String path;
    String thumb;
    String track_artist_id;
    String artist_name;
    String views;
    String favourite_check;
    String realPath;
    long playlistId;
    String size;
    String duration;
    String extension;
    int albumId;
    Boolean selected;
    Boolean checked;
    /**
     * Boolean favourite flag set by setFavourite(boolean). It is separate from favourite_check,
     * which setFavourite(String) sets and getFavourite returns.
     */
    boolean favoriest;
    String album;

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getArtistId() {
        return track_artist_id;
    }

    public String getThumbnail() {
        return thumb;
    }

    public void setThumbnail(String thumbnail) {
        this.thumb = thumbnail;
    }

    public String getRemoteId() {
        return remoteId;
    }

    /**
     * Lyrics are held in description, which Gson fills from the key of the same name.
     */
    public String getLyrics() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns realPath, not path. path is the URL that DownloadService fetches.
     */
    public String getDownloadPath() {
        return realPath;
    }

    public String getFavourite() {
        return favourite_check;
    }

    public void setFavourite(String favourite) {
        this.favourite_check = favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favoriest = favourite;
    }

    public String getAlbum() {
        return album;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public static class ArtistConverter implements PropertyConverter<ArrayList<Artist>, String> {

        @Override
        public ArrayList<Artist> convertToEntityProperty(String databaseValue) {
            // Gson reads the list with the type from ArtistListTypeToken. A null database value
            // gives a null list.
            return new Gson().fromJson(databaseValue, new ArtistListTypeToken(this).getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<Artist> entityProperty) {
            // A null list is written as the text null.
            return new Gson().toJson(entityProperty);
        }
    }
}
