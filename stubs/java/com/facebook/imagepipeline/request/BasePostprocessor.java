// Stands in for Fresco's BasePostprocessor: process() changes, in place, a mutable copy of the decoded bitmap.
package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;

public abstract class BasePostprocessor {

    public abstract void process(Bitmap bitmap);
}
