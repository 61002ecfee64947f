// Stands in for Fresco's ScalingUtils: the ScaleType constants named by the app (FIT_XY, FOCUS_CROP),
// as the framework's scale types; FOCUS_CROP about the default centre focus point crops like CENTER_CROP.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    public interface ScaleType {

        ImageView.ScaleType FIT_XY = ImageView.ScaleType.FIT_XY;
        ImageView.ScaleType FOCUS_CROP = ImageView.ScaleType.CENTER_CROP;
    }
}
