package dravofen.com.online.mp3player.fragments;

import android.view.View;

class DismissClickListener2 implements android.view.View.OnClickListener {

    final ArtistDetailFragment fragment;

    DismissClickListener2(ArtistDetailFragment artistDetailVideo)
    {
        fragment = artistDetailVideo;
    }

    @Override
    public void onClick(View view)
    {
        // popupWindow is read at click time, so it must already be set when the click arrives.
        fragment.popupWindow.dismiss();
    }
}
