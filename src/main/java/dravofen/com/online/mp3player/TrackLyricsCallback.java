/*
 * Fills the lyrics dialog from a JSON lookup response. It takes the "lyrics" string, falls back to
 * the track's stored lyrics when that is missing or empty, renders the text as HTML and hides the
 * loading indicator. A response with no body goes to onFailure, which shows the not-found string
 * instead. The shown text is also kept in the activity's lyricsText.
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

class TrackLyricsCallback implements Callback<JsonObject>
{
    //region Fields
    private final TrackLyricsClickListener owner;
    private final TextView lyricsView;
    private final LinearLayout indicatorLayout;
    //endregion

    TrackLyricsCallback(TrackLyricsClickListener owner, TextView lyricsView,
                           LinearLayout indicatorLayout)
    {
        this.owner = owner;
        this.lyricsView = lyricsView;
        this.indicatorLayout = indicatorLayout;
    }

    //region Override Callback Methods
    @Override
    public void onResponse(Call<JsonObject> request,
                  Response<JsonObject> result)
    {
        // Retrofit gives no body for a non-success status. Wrapping the response in an
        // HttpException sends both failure paths through the same display code.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        JsonObject response = result.body();
        Log.e("F", response.toString());
        JsonElement lyrics = response.get("lyrics");
        // A missing key or a JSON null both become an empty string, which triggers the fallback
        // below.
        owner.activity.lyricsText = lyrics == null || lyrics.isJsonNull() ? "" : lyrics.getAsString();
        // A missing or empty result falls back to the lyrics stored on the current track, which
        // must be at a valid currentIndex.
        if(owner.activity.lyricsText.equalsIgnoreCase(""))
        {
            owner.activity.lyricsText = owner.activity.tracks.get
                    (owner.activity.currentIndex).getLyrics();
        }

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older
        // devices use the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            lyricsView.setText(Html.fromHtml(owner.activity.lyricsText,
                    Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            lyricsView.setText(Html.fromHtml(owner.activity.lyricsText));
        }
        indicatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<JsonObject> request, Throwable error)
    {
        // The error itself is not shown; the not-found string replaces whatever lyricsText held.
        owner.activity.lyricsText = owner.activity.getString(R.string.not_found_lyrics);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            lyricsView.setText(Html.fromHtml(owner.activity.lyricsText,
                    Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            lyricsView.setText(Html.fromHtml(owner.activity.lyricsText));
        }
        indicatorLayout.setVisibility(View.GONE);
    }
    //endregion
}
