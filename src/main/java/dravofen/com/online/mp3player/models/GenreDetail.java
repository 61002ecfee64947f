/*
 * Gson model of a genre's detail reply with four lists: tracks, stations, albums and videos.
 * Stations share the Track model. None of the lists has an initializer, so each is null when its
 * key is missing.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenreDetail {

    @SerializedName("tracks")
    private ArrayList<Track> tracks;
    @SerializedName("stations")
    private ArrayList<Track> stations;
    @SerializedName("albums")
    private ArrayList<Album> albums;
    @SerializedName("videos")
    private ArrayList<VideoItem> videos;

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public ArrayList<Track> getStations() {
        return stations;
    }

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }
}
