/*
 * Receives a decoded album-art bitmap from Fresco for the genre details screen. It shows a copy as
 * the large thumbnail and tints the mini thumbnail's border with the image's vibrant colour. When
 * Palette finds no vibrant swatch, the border falls back to the notification colour resource.
 * Failures and null bitmaps leave both views unchanged.
 */
package dravofen.com.online.mp3player;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.sekhontech.ituneon.R;

class AlbumArtPaletteSubscriber extends BaseBitmapDataSubscriber {


    final Activity_Genre_Details genreDetails;

    AlbumArtPaletteSubscriber(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }


    @Override
    protected void onNewResultImpl(Bitmap bitmap) {

        if (bitmap != null){
            // The thumbnail gets a copy, since the pipeline frees this bitmap once the call
            // returns. Palette generation runs synchronously on this thread.
            genreDetails.thumbImage.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            Palette.Swatch swatch = Palette.from(bitmap).generate().getVibrantSwatch();
            // getVibrantSwatch returns null when no colour group fits the vibrant profile, such as
            // a greyscale cover, so that case takes the else branch.
            if (swatch != null){
                int vibrantColor = swatch.getRgb();
                swatch.getTitleTextColor();
                swatch.getBodyTextColor();
                genreDetails.miniThumb.setBorderColor(vibrantColor);
            } else {
                genreDetails.miniThumb.setBorderColor(genreDetails.getResources().getColor(R.color.colorNotification));
            }

        }

    }
}
