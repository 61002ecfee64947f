/*
 * Gson model of the favourites reply: a status string plus separate lists of tracks, stations and
 * videos. Stations are parsed as Track objects and use Track's keys. A missing list key yields
 * null, not an empty list.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FavouriteList {

    @SerializedName("status")
    private String status;
    @SerializedName("tracks")
    private ArrayList<Track> tracks;
    @SerializedName("stations")
    private ArrayList<Track> stations;
    @SerializedName("videos")
    private ArrayList<VideoItem> videos;

    public String getStatus() {
        return status;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public ArrayList<Track> getStations() {
        return stations;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }
}
