/*
 * Blurs a bitmap in place with a box blur done as two one-dimensional passes, first along each row
 * and then down each column, each output pixel being the average of its neighbours within radius
 * in that direction. Alpha, red, green and blue are averaged separately. Both passes share one
 * pixel array read from the bitmap and written back once at the end.
 */
package dravofen.com.online.mp3player.utilsfiles.blur;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostprocessor extends BasePostprocessor {
    /**
     * Neighbours taken on each side; 0 leaves pixels as they are, since each window then holds
     * only the pixel itself.
     */
    private final int radius;

    public BlurPostprocessor(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public void process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Row pass: a line has width pixels, consecutive pixels are 1 apart, and rows start width
        // apart.
        blur(pixels, width, height, 1, width);
        // Column pass on the row-blurred result: a line has height pixels, consecutive pixels are
        // width apart, and columns start 1 apart; on a 4x3 bitmap, column 2 reads indices 2, 6 and
        // 10.
        blur(pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private void blur(int[] pixels, int length, int lines, int step, int lineStep) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                // The line is copied first because the loop below overwrites pixels; averaging
                // from the copy keeps already-blurred neighbours out of later windows.
                line[i] = pixels[l * lineStep + i * step];
            }
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    a += line[j] >>> 24;
                    r += (line[j] >> 16) & 0xFF;
                    g += (line[j] >> 8) & 0xFF;
                    b += line[j] & 0xFF;
                }
                // Windows shrink at the edges instead of padding: with radius 2, position 0
                // averages positions 0 to 2, so n is 3, while an inner pixel uses n = 5.
                int n = to - from + 1;
                // Integer division truncates each channel, for example red sums of 100, 101 and
                // 102 over n = 3 give 101.
                pixels[l * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
