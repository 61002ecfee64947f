package dravofen.com.online.mp3player;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.sekhontech.ituneon.R;

/**
 * Shows the decoded art as the home thumbnail, then tints the center disc and the mini-thumb
 * border with the swatch's getRgb() color.
 */
class PalettePhotoSubscriber extends BaseBitmapDataSubscriber {
  final ActivityHome activity;

  PalettePhotoSubscriber(final ActivityHome activity) {
    this.activity = activity;
  }

  @Override
  protected void onNewResultImpl(final Bitmap bitmap) {
    // A null bitmap leaves every view unchanged.
    if (bitmap != null) {

      // A copy, since the pipeline frees this bitmap once the call returns.
      activity.thumb.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
      Palette.Swatch swatch = Palette.from(bitmap).generate().getVibrantSwatch();
      if (swatch != null) {
        int vibrantColor = swatch.getRgb();
        swatch.getTitleTextColor();
        swatch.getBodyTextColor();
        activity.centerDiscImage.setColorFilter(vibrantColor);
        activity.miniThumb.setBorderColor(vibrantColor);
      }else{
        activity.miniThumb.setBorderColor(activity.getResources().getColor(R.color.colorNotification));
        activity.centerDiscImage.setColorFilter(activity.getResources().getColor(R.color.colorNotification));
      }
    }
  }

  /**
   * A failed image load is ignored.
   */
  @Override
  protected void onFailureImpl(final DataSource<CloseableReference<CloseableImage>> dataSource) {

  }
}
