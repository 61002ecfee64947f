package dravofen.com.online.mp3player.fragments;

import android.view.View;

class NoOpClickListener2 implements android.view.View.OnClickListener {

    final ArtistDetailFragment fragment;

    NoOpClickListener2(ArtistDetailFragment artistDetailVideo)
    {
        fragment = artistDetailVideo;
    }

    /**
     * A click here changes nothing. The fragment reference is kept but never read.
     */
    @Override
    public void onClick(View view)
    {
    }
}
