/*
 * Opens an expanded DialogPlus dialog showing lyrics for the genre screen's current track, after
 * storing that track's lyrics in the screen's lyricsText. With a title, it looks lyrics up
 * remotely by artist and title, and hands the text view and loading indicator to a
 * GenreLyricsCallback. Without a title, it renders the not-found string as HTML instead.
 */
package dravofen.com.online.mp3player;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.sekhontech.ituneon.R;

class GenreLyricsClickListener implements View.OnClickListener {
    final Activity_Genre_Details genreDetails;


    GenreLyricsClickListener(Activity_Genre_Details details) {
        this.genreDetails = details;

    }

    @Override
    public void onClick(View view) {
        DialogPlusBuilder builder = DialogPlus.newDialog(genreDetails);
        builder.setContentHolder(new ViewHolder(R.layout.layout_lyrics));

        builder.setContentBackgroundResource(R.drawable.border_white);
        // Expanded, with a default content height of 800 pixels.
        builder.setExpanded(true, 800);
        DialogPlus dialog = builder.create();
        // The holder's root is cast to a ScrollView, so layout_lyrics must have one at its root;
        // the text and indicator views are looked up inside it.
        ScrollView scroll = (ScrollView) dialog.getHolderView();
        final TextView textView=(TextView)scroll.findViewById(R.id.tvContent);
        final LinearLayout wrapIndicator = (LinearLayout) scroll.findViewById(R.id.wrapIndicator);


        //get current value
        genreDetails.lyricsText=genreDetails.tracks.get(genreDetails.currentIndex).getLyrics();
        String artistName= genreDetails.tracks.get(genreDetails.currentIndex).getArtist();
        String trackName = genreDetails.tracks.get(genreDetails.currentIndex).getTitle();
        genreDetails.tracks.get(genreDetails.currentIndex).getRemoteId();


        //shows loading indicator
        wrapIndicator.setVisibility(View.VISIBLE);

        // Only the title is checked; the artist is passed to the lookup as it is, even when null.
        if (trackName != null) {
            genreDetails.apiClient.lookupTrack("http://music-api.example/lyrics.php", "json", artistName, trackName)
                    .enqueue(new GenreLyricsCallback(this, textView, wrapIndicator));
        }
        //no lyrics found
        else {

            // The not-found resource string overwrites lyricsText and is then rendered.
            genreDetails.lyricsText=genreDetails.getString(R.string.not_found_lyrics);
            // The fromHtml overload with a mode flag exists only from API 24 (N); older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // for 24 api and more
                textView.setText(Html.fromHtml(genreDetails.lyricsText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                // or for older api
                textView.setText(Html.fromHtml(genreDetails.lyricsText));
            }
        }

        // The dialog is shown at once in both branches; a remote lookup fills it later through the
        // callback.
        dialog.show();
    }



}
