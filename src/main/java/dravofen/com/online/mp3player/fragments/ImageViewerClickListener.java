/*
 * Click listener that holds the artist fragment; its onClick body is empty, so the clicks it
 * receives change nothing.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

class ImageViewerClickListener implements android.view.View.OnClickListener {

    final ArtistDetailFragment fragment;

    ImageViewerClickListener(ArtistDetailFragment artistDetailFragment)
    {
        fragment = artistDetailFragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
