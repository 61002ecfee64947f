/*
 * Static fields shared by every class that uses them: one track list, a shuffle flag that starts
 * false, and the current source string.
 */
package dravofen.com.online.mp3player.playback;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.Track;

/**
 * Holds shared playback state.
 */
public class PlaybackState {
    public static ArrayList<Track> tracks = new ArrayList<>();
    public static boolean shuffle = false;
    public static String currentSource = "";
}
