package dravofen.com.online.mp3player.utilsfiles.transformations;

import android.graphics.Bitmap;

import c.b.a.c.o;

public class BlurTransformation implements o {
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurRows(blurRows(pixels, width, height), height, width);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // Box blur along each row, written out transposed, so a second call blurs the columns.
    private int[] blurRows(int[] in, int width, int height) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius); i++, n++) {
                    int c = in[y * width + i];
                    a += c >>> 24;
                    r += c >> 16 & 0xff;
                    g += c >> 8 & 0xff;
                    b += c & 0xff;
                }
                out[x * height + y] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
        return out;
    }
}
