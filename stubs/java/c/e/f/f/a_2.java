// Stands in for Fresco's GenericDraweeHierarchy under its obfuscated name: how the view scales its image.
package c.e.f.f;

import android.widget.ImageView;

public class a_2 {

    public final ImageView.ScaleType scaleType;

    a_2(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
