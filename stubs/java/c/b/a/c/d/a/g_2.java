// Stands in for Glide's CenterCrop under its obfuscated name: scales the bitmap to cover the target and crops the rest.
package c.b.a.c.d.a;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import c.b.a.c.o;

public class g_2 implements o {

    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        return ThumbnailUtils.extractThumbnail(bitmap, outWidth, outHeight);
    }
}
