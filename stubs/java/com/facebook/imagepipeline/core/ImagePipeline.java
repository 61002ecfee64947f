// Stands in for Fresco's ImagePipeline: fetchDecodedImage under its obfuscated name.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import c.e.d.e_2;

public class ImagePipeline {

    final Context context;

    public ImagePipeline(Context context) {
        this.context = context;
    }

    public e_2<CloseableReference<CloseableImage>> a(ImageRequest imageRequest, Object callerContext) {
        return new e_2<>(context, imageRequest);
    }
}
