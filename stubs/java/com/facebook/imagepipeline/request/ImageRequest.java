// Stands in for Fresco's ImageRequest: the image's URI (http(s) or res:///id) and its postprocessor.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {

    public final Uri sourceUri;
    public final BasePostprocessor postprocessor;

    public ImageRequest(Uri sourceUri, BasePostprocessor postprocessor) {
        this.sourceUri = sourceUri;
        this.postprocessor = postprocessor;
    }

    public static ImageRequest fromUri(String uri) {
        return uri == null || uri.isEmpty() ? null : new ImageRequest(Uri.parse(uri), null);
    }
}
