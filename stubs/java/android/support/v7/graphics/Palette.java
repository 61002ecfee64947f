// Stands in for the support library's Palette: takes the dominant colour of a bitmap as its vibrant swatch.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Palette {

    final Bitmap bitmap;
    protected int rgb;

    protected Palette(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Palette from(Bitmap bitmap) {
        return new Palette(bitmap);
    }

    public Palette generate() {
        int[] counts = new int[4096];
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100);
        int best = -1;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int color = bitmap.getPixel(x, y);
                if (Color.alpha(color) < 128) continue;
                int bucket = (Color.red(color) >> 4) << 8 | (Color.green(color) >> 4) << 4 | Color.blue(color) >> 4;
                if (++counts[bucket] > (best < 0 ? 0 : counts[best])) best = bucket;
            }
        }
        rgb = best < 0 ? 0 : Color.rgb((best >> 8) * 17, (best >> 4 & 15) * 17, (best & 15) * 17);
        return this;
    }

    public Swatch getVibrantSwatch() {
        // Gives the most frequent sampled colour, not the library's saturation- and
        // lightness-scored vibrant pick; null only when no sampled pixel reached alpha 128.
        return rgb == 0 ? null : new Swatch(rgb);
    }

    public static class Swatch {

        final int rgb;

        protected Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }

        public int getTitleTextColor() {
            return Color.luminance(rgb) > 0.5f ? Color.BLACK : Color.WHITE;
        }

        public int getBodyTextColor() {
            return getTitleTextColor() & 0xB3FFFFFF;
        }
    }
}
