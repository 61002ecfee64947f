// Stands in for Fresco's GenericDraweeHierarchyBuilder under its obfuscated name.
package c.e.f.f;

import android.content.res.Resources;
import android.widget.ImageView;

public class b_2 {

    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public static b_2 a(Resources resources) {
        return new b_2();
    }

    public b_2 a(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public a_2 a() {
        return new a_2(scaleType);
    }
}
