/*
 * Opens a lyrics dialog for the current track and shows it at once. When the track has an artist,
 * it sends the artist and title to the lyrics service and leaves TrackLyricsCallback to fill the
 * text and hide the indicator. Otherwise it writes the not-found string straight into the dialog.
 * Either way, lyricsText on the activity ends up holding the text that was shown.
 */
package dravofen.com.online.mp3player;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import com.google.gson.JsonObject;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import retrofit2.Call;

class TrackLyricsClickListener implements View.OnClickListener
{
    //region Fields
    final ActivityTrack activity;
    //endregion

    TrackLyricsClickListener(ActivityTrack activity) { this.activity = activity; }

    //region Override onClick() Method
    @Override
    public void onClick(View v)
    {
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(R.layout.layout_lyrics));
        builder.setContentBackgroundResource(R.drawable.border_white);
        builder.setExpanded(true, 800);
        DialogPlus dialog = builder.create();
        ScrollView layoutView = (ScrollView) dialog.getHolderView();
        final TextView contentTextView = layoutView.findViewById(R.id.tvContent);
        final LinearLayout indicatorLayout = layoutView.findViewById(R.id.wrapIndicator);
        // lyricsText starts as the track's stored lyrics, and the callback may replace it.
        // currentIndex must be a valid index into tracks.
        activity.lyricsText = activity.tracks.get(activity.currentIndex).getLyrics();
        // Title, artist and album are all read from the same current track.
        String songName = activity.tracks.get(activity.currentIndex).getTitle();
        String artistName = activity.tracks.get(activity.currentIndex).getArtist();
        String albumName = activity.tracks.get(activity.currentIndex).getAlbum();
        // The indicator is shown before the request so it covers the wait. Only the callback hides
        // it.
        indicatorLayout.setVisibility(View.VISIBLE);

        // Only the artist is checked; the title is sent without a check.
        if(artistName != null)
        {
            Call<JsonObject> request =
                    activity.apiClient.lookupTrack
                            ("http://lyrics.example/lyrics.php",
                                    "json",
                                    artistName, songName);
            // The callback gets this listener, to reach the activity, plus the two views it
            // updates.
            request.enqueue(new TrackLyricsCallback(TrackLyricsClickListener.this,
                    contentTextView, indicatorLayout));
        }
        else
        {
            activity.lyricsText = activity.getString(R.string.not_found_lyrics);
            // Same API 24 split as in the callback: compact HTML mode on N and later, the
            // one-argument form before.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                contentTextView.setText(Html.fromHtml(activity.lyricsText,
                        Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                contentTextView.setText(Html.fromHtml(activity.lyricsText));
            }
        }
        // The dialog opens before the lookup finishes, so the text may appear after it is shown.
        dialog.show();
    }
    //endregion
}
