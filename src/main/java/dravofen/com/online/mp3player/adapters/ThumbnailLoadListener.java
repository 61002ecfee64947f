/*
 * Glide request listener for TrackAdapter thumbnails. Both methods return false, so Glide handles
 * the result in its usual way: it puts the bitmap into the target on success and uses the normal
 * error path on failure.
 */
package dravofen.com.online.mp3player.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ThumbnailLoadListener implements RequestListener<Bitmap> {
    final TrackAdapter adapter;

    ThumbnailLoadListener(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning true here would tell Glide that the target was already handled, and the image
        // would not be set.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
