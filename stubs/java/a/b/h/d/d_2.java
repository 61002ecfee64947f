// Stands in for the support library's Palette and its Swatch under their obfuscated names.
package a.b.h.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

public class d_2 extends Palette {

    d_2(Bitmap bitmap) {
        super(bitmap);
    }

    public static d_2 a(Bitmap bitmap) {
        return new d_2(bitmap);
    }

    public d_2 a() {
        generate();
        return this;
    }

    @Override
    public c_2 b() {
        return rgb == 0 ? null : new c_2(rgb);
    }

    public static class c_2 extends Palette.Swatch {

        c_2(int rgb) {
            super(rgb);
        }
    }
}
