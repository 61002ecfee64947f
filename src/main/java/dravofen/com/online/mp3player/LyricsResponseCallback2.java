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
 * Shows the lyrics for the current genre track, or a fallback text, then hides the progress view.
 */
class LyricsResponseCallback2 implements Callback<JsonObject> {
    final LyricsRequestHolder holder;
    final TextView lyricsView;
    final LinearLayout progressView;

    LyricsResponseCallback2(LyricsRequestHolder holder, TextView lyricsView, LinearLayout progressView) {
        this.holder = holder;
        this.lyricsView = lyricsView;
        this.progressView = progressView;
    }

    @Override
    public void onResponse(Call<JsonObject> request,
                  Response<JsonObject> result) {
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        JsonObject data = result.body();
        Log.e("F", data.toString());
        // The "lyrics" value is stored in emptyStringA.
        JsonElement lyrics = data.get("lyrics");
        holder.genreDetails.emptyStringA = lyrics == null || lyrics.isJsonNull() ? "" : lyrics.getAsString();
        // A missing or empty value falls back to the current track's description; currentIndex
        // must be valid.
        if (holder.genreDetails.emptyStringA.equalsIgnoreCase("")) {
            holder.genreDetails.emptyStringA = holder.genreDetails.tracks.get(holder.genreDetails.currentIndex).getLyrics();
        }
        // The flag form of fromHtml needs API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.emptyStringA, Html.FROM_HTML_MODE_COMPACT));
        } else {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.emptyStringA));
        }
        // The progress view is hidden on success and on failure, so it never stays up.
        this.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<JsonObject> request, Throwable throwable) {
        // On failure the not_found_lyrics text is shown instead.
        holder.genreDetails.emptyStringA = holder.genreDetails.getString(R.string.not_found_lyrics);
        if (Build.VERSION.SDK_INT >= 24) {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.emptyStringA, Html.FROM_HTML_MODE_COMPACT));
        } else {
            lyricsView.setText(Html.fromHtml(holder.genreDetails.emptyStringA));
        }
        progressView.setVisibility(View.GONE);
    }
}
