// Stands in for Fresco's ImagePipeline: fetchDecodedImage.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.CloseableProducerToDataSourceAdapter;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class ImagePipeline {

    final Context context;

    public ImagePipeline(Context context) {
        this.context = context;
    }

    /**
     * Ignores callerContext and caches nothing, so each subscription fetches and decodes anew.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest imageRequest, Object callerContext) {
        return new CloseableProducerToDataSourceAdapter<>(context, imageRequest);
    }
}
