/*
 * Opens an expanded dialog for the current track's lyrics and fills it from a remote lookup or
 * straight from the track. When the track has an artist, the artist and title are sent through
 * apiClient.lookupTrack and HomeLyricsCallback fills the text later. Otherwise the track's stored
 * lyrics are written to lyricsText and rendered at once.
 */
package dravofen.com.online.mp3player;

import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.sekhontech.ituneon.R;

class HomeLyricsClickListener implements View.OnClickListener {
    final ActivityHome activity;

    HomeLyricsClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogPlusBuilder builder = DialogPlus.newDialog(this.activity);
        builder.setContentHolder(new ViewHolder(R.layout.layout_lyrics));
        builder.setContentBackgroundResource(R.drawable.border_white);
        builder.setExpanded(true, 800);
        DialogPlus dialog = builder.create();
        // The holder view is cast to ScrollView, so the root of layout_lyrics must be a ScrollView
        // or this line throws ClassCastException.
        View view = (ScrollView) dialog.getHolderView();
        TextView textView = (TextView) view.findViewById(R.id.tvContent);
        LinearLayout wrapIndicator =(LinearLayout)view.findViewById(R.id.wrapIndicator);
        String title = this.activity.tracks.get(activity.currentTrackIndex).getTitle();
        String artistName = this.activity.tracks.get(activity.currentTrackIndex).getArtist();
        Log.e("CHECK_VALUES","TITLE>>"+title+"ARTISTNAME>>>"+artistName);
        // Shown before the request. HomeLyricsCallback hides it on both success and failure.
        wrapIndicator.setVisibility(View.VISIBLE);
        // Only a non-null artist starts the lookup, and the request is only enqueued, so
        // dialog.show() below runs first and the callback fills the text afterwards.
        if (artistName != null) {
            this.activity.apiClient.lookupTrack("http://music-api.example/demo/lyrics.php", "json", artistName, title).enqueue(new HomeLyricsCallback(this, textView, wrapIndicator));
        } else {
            activity.lyricsText = this.activity.tracks.get(activity.currentTrackIndex).getLyrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(activity.lyricsText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(activity.lyricsText));
            }
        }
        dialog.show();
    }


}
