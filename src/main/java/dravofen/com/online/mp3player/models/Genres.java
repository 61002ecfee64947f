/*
 * Gson wrapper for the genre list under the key data. It is null if that key is absent.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Genres {

    @SerializedName("data")
    private ArrayList<Genre> data;

    public ArrayList<Genre> getData() {
        return data;
    }
}
