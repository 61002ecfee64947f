// Stands in for Glide's Transformation: turns a decoded bitmap into the one shown in a target of the given size.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {

    Bitmap transform(Bitmap bitmap, int outWidth, int outHeight);
}
