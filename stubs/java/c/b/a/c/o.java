// Stands in for Glide's Transformation: turns a decoded bitmap into the one shown in a target of the given size.
package c.b.a.c;

import android.graphics.Bitmap;

public interface o {

    Bitmap transform(Bitmap bitmap, int outWidth, int outHeight);
}
