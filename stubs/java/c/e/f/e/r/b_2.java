// Stands in for Fresco's ScaleType constants under their obfuscated names (a = FIT_XY, h = FOCUS_CROP).
package c.e.f.e.r;

import android.widget.ImageView;

public interface b_2 {

    ImageView.ScaleType a = ImageView.ScaleType.FIT_XY;
    ImageView.ScaleType h_3 = ImageView.ScaleType.CENTER_CROP;
}
