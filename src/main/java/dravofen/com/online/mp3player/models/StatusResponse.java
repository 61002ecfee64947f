/*
 * Gson model of a status reply: "status" and "data" are both read as plain strings and stay null
 * when absent.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("status")
    @Expose
    private String status;

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
