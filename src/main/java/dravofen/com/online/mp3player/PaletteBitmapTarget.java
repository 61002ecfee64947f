/*
 * Receives a decoded cover bitmap from the Fresco pipeline and shows a copy in the track screen's
 * thumbnail. It colors the mini thumbnail's border from the bitmap's vibrant palette swatch,
 * falling back to the notification color.
 */
package dravofen.com.online.mp3player;

import android.graphics.Bitmap;

import android.support.v7.graphics.Palette;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.sekhontech.ituneon.R;

 class PaletteBitmapTarget extends BaseBitmapDataSubscriber {
    final ActivityTrack activity;

    PaletteBitmapTarget(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        // A null bitmap leaves both views unchanged.
        if (bitmap != null) {
            // A copy, since the pipeline frees this bitmap once the call returns.
            activity.thumbImage.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            // The palette is built synchronously from the pipeline's own bitmap, which stays valid
            // until this method returns.
            Palette.Swatch swatch = Palette.from(bitmap).generate().getVibrantSwatch();
            if (swatch != null) {

                int color = swatch.getRgb();
                int textColor = swatch.getTitleTextColor();
                int bodyTextColor = swatch.getBodyTextColor();
                activity.miniThumb.setBorderColor(color);

            } else {
                // Used when the palette finds no vibrant swatch in the image.
                activity.miniThumb.setBorderColor(activity.getResources().getColor(R.color.colorNotification));
            }


        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
