// Stands in for Fresco's DraweeController: the image request a view shows.
package com.facebook.drawee.interfaces;

import com.facebook.imagepipeline.request.ImageRequest;

public class DraweeController {

    public final ImageRequest imageRequest;

    public DraweeController(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
    }
}
