// Stands in for Glide's CenterCrop: scales the bitmap to cover the target and crops the rest.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.bumptech.glide.load.Transformation;

public class CenterCrop implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        return ThumbnailUtils.extractThumbnail(bitmap, outWidth, outHeight);
    }
}
