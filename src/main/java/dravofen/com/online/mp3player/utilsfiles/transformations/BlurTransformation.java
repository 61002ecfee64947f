/*
 * Blurs a bitmap for the image loader by running the box blur on a mutable ARGB_8888 copy and
 * returning that copy. The source bitmap is left unchanged, and the requested output size is not
 * used, so the result keeps the source's dimensions.
 */
package dravofen.com.online.mp3player.utilsfiles.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;

public class BlurTransformation implements Transformation {
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        // The copy is mutable, which setPixels in the blur requires, and is fixed to one 32-bit
        // format for every source config.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The blur's constructor does not use the context, so none is passed.
        new BlurPostprocessor(null, radius).process(result);
        return result;
    }
}
