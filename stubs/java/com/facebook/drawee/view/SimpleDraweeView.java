// Stands in for Fresco's SimpleDraweeView.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class SimpleDraweeView extends DraweeView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a fresh controller each time, where Fresco reuses the old one.
     */
    public void setImageURI(String uri) {
        setController(new DraweeController(ImageRequest.fromUri(uri)));
    }
}
