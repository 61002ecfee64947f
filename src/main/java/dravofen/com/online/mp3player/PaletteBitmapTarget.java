package dravofen.com.online.mp3player;

import android.graphics.Bitmap;

import android.support.v7.graphics.Palette;

import com.sekhontech.ituneon.R;

 /**
  * Shows a loaded bitmap in thumbImage and tints miniThumb's border from a swatch taken from it.
  */
 class PaletteBitmapTarget extends c.e.h.f.c_2 {
    final ActivityTrack track;

    PaletteBitmapTarget(ActivityTrack track) {
        this.track = track;
    }

    @Override
    protected void a(Bitmap bitmap) {
        // A null bitmap leaves both views unchanged.
        if (bitmap != null) {
            // A copy, since the pipeline frees this bitmap once the call returns.
            track.thumbImage.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            Palette swatches = Palette.from(bitmap).generate();
            Palette.Swatch swatch = swatches.getVibrantSwatch();
            // With no swatch, the border falls back to colorNotification.
            if (swatch != null) {

                int color = swatch.getRgb();
                int textColor = swatch.getTitleTextColor();
                int bodyTextColor = swatch.getBodyTextColor();
                track.miniThumb.setBorderColor(color);

            } else {
                track.miniThumb.setBorderColor(track.getResources().getColor(R.color.colorNotification));
            }


        }
    }

    @Override
    protected void e(c.e.d.e_2<c.e.c.h.b_2<c.e.h.i.b_2>> dataSource) {

    }
}
