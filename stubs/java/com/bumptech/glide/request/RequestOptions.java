// Stands in for Glide's RequestOptions: placeholder, error drawable and the bitmap transformations;
// the stand-in keeps no caches, so the cache settings change nothing. The targets of
// circleCropTransform() are CircleImageViews, which draw round themselves, so it centre-crops like
// centerCrop().
package com.bumptech.glide.request;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RequestOptions {

    public int placeholder;
    public int error;
    public Transformation[] transformations = {};

    public static RequestOptions circleCropTransform() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions centerCropTransform() {
        return new RequestOptions().centerCrop();
    }

    public RequestOptions centerCrop() {
        transformations = new Transformation[]{new CenterCrop()};
        return this;
    }

    public RequestOptions transforms(Transformation... transformations) {
        this.transformations = transformations;
        return this;
    }

    public RequestOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestOptions error(int error) {
        this.error = error;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return this;
    }
}
