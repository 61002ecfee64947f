// Stands in for Fresco's GenericDraweeHierarchy: how the view scales its image.
package com.facebook.drawee.generic;

import android.widget.ImageView;

public class GenericDraweeHierarchy {

    public final ImageView.ScaleType scaleType;

    GenericDraweeHierarchy(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
