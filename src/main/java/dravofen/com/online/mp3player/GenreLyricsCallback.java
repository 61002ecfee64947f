/*
 * Handles the lyrics response for the genre screen. It stores the text on the screen's lyricsText,
 * renders it as HTML into the given TextView and hides the progress view. A null body is sent to
 * onFailure, which shows a not-found string instead, so both paths end with the progress view
 * gone.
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

class GenreLyricsCallback implements Callback<JsonObject> {
    final GenreLyricsClickListener holder;
    final TextView lyricsView;
    final LinearLayout progressView;

    GenreLyricsCallback(GenreLyricsClickListener holder, TextView lyricsView, LinearLayout progressView) {
        this.holder = holder;
        this.lyricsView = lyricsView;
        this.progressView = progressView;
    }

    @Override
    public void onResponse(Call<JsonObject> request,
                  Response<JsonObject> result) {
        // Retrofit reports HTTP errors through onResponse with a null body. Wrapping the response
        // in an HttpException lets onFailure handle them the same way as network errors.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        JsonObject data = result.body();
        Log.e("F", data.toString());
        // The "lyrics" value is stored in lyricsText.
        JsonElement lyrics = data.get("lyrics");
        // A missing key and a JSON null both become "", which triggers the fallback below.
        holder.genreDetails.lyricsText = lyrics == null || lyrics.isJsonNull() ? "" : lyrics.getAsString();
        // A missing or empty value falls back to the current track's description; currentIndex
        // must be valid.
        if (holder.genreDetails.lyricsText.equalsIgnoreCase("")) {
            holder.genreDetails.lyricsText = holder.genreDetails.tracks.get(holder.genreDetails.currentIndex).getLyrics();
        }
        // The fromHtml overload that takes flags exists from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.lyricsText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.lyricsText));
        }
        this.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<JsonObject> request, Throwable throwable) {
        // The not-found resource is also parsed as HTML, so it renders the same way as real
        // lyrics.
        holder.genreDetails.lyricsText = holder.genreDetails.getString(R.string.not_found_lyrics);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.lyricsText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.lyricsText));
        }
        progressView.setVisibility(View.GONE);
    }
}
