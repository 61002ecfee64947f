/*
 * Receives the lyrics lookup started by HomeLyricsClickListener and renders the resulting text as
 * HTML in the dialog's TextView, reaching the activity through the owner listener. A response with
 * no body is routed to onFailure, so the progress indicator is hidden and some text is shown
 * whichever way the request ends.
 */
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
 * Fills the lyrics dialog's text. Both success and failure store the shown text in lyricsText
 * and hide wrapIndicator.
 */
class HomeLyricsCallback implements Callback<JsonObject> {
    final HomeLyricsClickListener owner;
    final TextView lyricsView;
    final LinearLayout wrapIndicator;

    HomeLyricsCallback(HomeLyricsClickListener listener, TextView lyricsView, LinearLayout wrapIndicator) {
        this.owner = listener;
        this.lyricsView = lyricsView;
        this.wrapIndicator = wrapIndicator;
    }
    @Override
    public void onResponse(Call<JsonObject> request, Response<JsonObject> response) {
        // Retrofit gives a null body for an unsuccessful status or an empty reply; wrapping the
        // response in HttpException lets onFailure show the not-found text.
        if (response.body() == null) {
            onFailure(request, new HttpException(response));
            return;
        }
        Log.e("F", response.body().toString());
        // The value read under "lyrics" is stored first. A missing or empty value falls back to
        // the current track's own lyrics.
        JsonElement lyrics = response.body().get("lyrics");
        this.owner.activity.lyricsText = lyrics == null || lyrics.isJsonNull() ? "" : lyrics.getAsString();
        if (this.owner.activity.lyricsText .equalsIgnoreCase(""))
        {
            this.owner.activity.lyricsText = this.owner.activity.tracks.get(this.owner.activity.currentTrackIndex).getLyrics();
        }
        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older versions fall back to the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.lyricsView.setText(Html.fromHtml(this.owner.activity.lyricsText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.lyricsView.setText(Html.fromHtml(this.owner.activity.lyricsText));
        }
        this.wrapIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<JsonObject> request, Throwable error) {

        Log.e("F", "check");
        // lyricsText is overwritten with the not_found_lyrics string, so any later read of it sees
        // this message and not lyrics from an earlier track.
        this.owner.activity.lyricsText = this.owner.activity.getString(R.string.not_found_lyrics);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.lyricsView.setText(Html.fromHtml(this.owner.activity.lyricsText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.lyricsView.setText(Html.fromHtml(this.owner.activity.lyricsText));
        }
        this.wrapIndicator.setVisibility(View.GONE);
    }
}
