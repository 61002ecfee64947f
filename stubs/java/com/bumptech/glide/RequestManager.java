// Stands in for Glide's RequestManager: starts a request for a URL or a Bitmap.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {

    public RequestBuilder<Drawable> load(Object model) {
        RequestBuilder<Drawable> builder = new RequestBuilder<>(Drawable.class);
        builder.model = model;
        return builder;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(Bitmap.class);
    }
}
