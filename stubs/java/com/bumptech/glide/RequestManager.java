// Stands in for Glide's RequestManager: starts a request for a URL or a Bitmap.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.k;

public class RequestManager {

    public RequestBuilder<Drawable> load(String url) {
        return a(url);
    }

    public k<Drawable> a(Object model) {
        k<Drawable> builder = new k<>(Drawable.class);
        builder.model = model;
        return builder;
    }

    public k<Bitmap> c() {
        return new k<>(Bitmap.class);
    }
}
