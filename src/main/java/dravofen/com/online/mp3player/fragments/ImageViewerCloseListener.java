/*
 * Closes the artist fragment's popup window on click; fragment.popupWindow must already be set, or
 * dismiss throws NullPointerException.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

class ImageViewerCloseListener implements android.view.View.OnClickListener {

    final ArtistDetailFragment fragment;

    ImageViewerCloseListener(ArtistDetailFragment artistDetailFragment)
    {
        fragment = artistDetailFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.popupWindow.dismiss();
    }
}
