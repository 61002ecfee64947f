// Stands in for Fresco's AbstractDraweeControllerBuilder: builds a controller for one image request.
// Old controllers are not reused here.
package com.facebook.drawee.controller;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeControllerBuilder {

    ImageRequest imageRequest;

    public AbstractDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public AbstractDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public DraweeController build() {
        return new DraweeController(imageRequest);
    }
}
