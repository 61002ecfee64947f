package dravofen.com.online.mp3player;

import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sekhontech.ituneon.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Fills the lyrics dialog's text. Both success and failure store the shown text in pendingPlaylist
 * and hide wrapIndicator.
 */
class LyricsCallback implements Callback<JsonObject> {
    final LyricsClickListener activity;
    final TextView lyricsView;
    final LinearLayout wrapIndicator;

    LyricsCallback(LyricsClickListener listener, TextView lyricsView, LinearLayout wrapIndicator) {
        this.activity = listener;
        this.lyricsView = lyricsView;
        this.wrapIndicator = wrapIndicator;
    }
    @Override
    public void onResponse(Call<JsonObject> request, Response<JsonObject> response) {
        if (response.body() == null) {
            onFailure(request, new HttpException(response));
            return;
        }
        Log.e("F", response.body().toString());
        // The value read under "lyrics" is stored first. A missing or empty value falls back to
        // the current track's own lyrics.
        JsonElement lyrics = response.body().get("lyrics");
        this.activity.activity.pendingPlaylist = lyrics == null || lyrics.isJsonNull() ? "" : lyrics.getAsString();
        if (this.activity.activity.pendingPlaylist .equalsIgnoreCase(""))
        {
            this.activity.activity.pendingPlaylist = this.activity.activity.tracks.get(this.activity.activity.currentTrackIndex).getLyrics();
        }
        TextView textView;
        // The two-argument Html.fromHtml exists only from API 24, so older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textView = this.lyricsView;
            String str = this.activity.activity.pendingPlaylist;

            textView.setText(Html.fromHtml(str, 63));
        } else {
            textView = this.lyricsView;
            String str2 = this.activity.activity.pendingPlaylist;

            textView.setText(Html.fromHtml(str2));
        }
        this.wrapIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<JsonObject> request, Throwable error) {

        Log.e("F", "check");
        // On failure the not_found_lyrics string is shown in place of lyrics.
        this.activity.activity.pendingPlaylist = this.activity.activity.getString(R.string.not_found_lyrics);
         TextView textView;
        if (Build.VERSION.SDK_INT >= 24) {
            textView = this.lyricsView;
            String str = this.activity.activity.pendingPlaylist ;

            textView.setText(Html.fromHtml(str, 63));
        } else {
            textView = this.lyricsView;
            String str2 = this.activity.activity.pendingPlaylist ;

            textView.setText(Html.fromHtml(str2));
        }
        this.wrapIndicator.setVisibility(View.GONE);
    }
}
