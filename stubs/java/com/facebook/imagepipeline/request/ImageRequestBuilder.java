// Stands in for Fresco's ImageRequestBuilder.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequestBuilder {

    protected final Uri sourceUri;
    protected BasePostprocessor postprocessor;

    protected ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    /**
     * A null URI is kept here, whereas Fresco's builder rejects it with a NullPointerException.
     */
    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public static ImageRequestBuilder newBuilderWithResourceId(int resId) {
        return new ImageRequestBuilder(Uri.parse("res:///" + resId));
    }

    public ImageRequestBuilder setPostprocessor(BasePostprocessor postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(sourceUri, postprocessor);
    }
}
