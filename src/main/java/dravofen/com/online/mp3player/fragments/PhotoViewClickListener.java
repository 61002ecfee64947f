/*
 * A click listener that keeps the ArtistDetailFragment passed to its constructor, for a view in
 * that fragment.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

class PhotoViewClickListener implements android.view.View.OnClickListener
{

    final ArtistDetailFragment fragment;

    PhotoViewClickListener(ArtistDetailFragment artistDetailFragment)
    {
        fragment = artistDetailFragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
