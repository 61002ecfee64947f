// Stands in for Fresco's GenericDraweeHierarchyBuilder.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.widget.ImageView;

public class GenericDraweeHierarchyBuilder {

    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * Resources are ignored; only the actual-image scale type is kept.
     */
    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder();
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(scaleType);
    }
}
