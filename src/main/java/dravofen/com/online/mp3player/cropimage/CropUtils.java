/*
 * Bitmap helpers for image cropping, plus a runner that shows a blocking progress dialog while a
 * task runs on a new thread. runWithProgress opens the dialog and starts a thread running
 * ProgressTask. ProgressTask registers itself as a lifecycle listener on the host, so the dialog
 * hides on stop and shows again on start. When the task ends, cleanup is posted back through the
 * given handler, or it runs at once if the host is destroyed first. cropBitmap scales and
 * center-crops a source to an exact size, and the other helpers map display rotation to degrees,
 * rotate bitmaps and close streams quietly.
 */
package dravofen.com.online.mp3player.cropimage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Surface;

import java.io.Closeable;

public class CropUtils {
    static class ProgressTask extends TaskHost.TaskListener implements Runnable {
        private final Handler handler;
        final ProgressDialog dialog;
        final TaskHost host;
        private final Runnable task;
        /**
         * Removes the listener and dismisses the dialog; it runs either from the handler queue
         * after the task or directly from onDestroy.
         */
        private final Runnable finishCallback = new Runnable() {
            public void run() {
                ProgressTask.this.host.removeListener(ProgressTask.this);
                ProgressTask.this.dialog.dismiss();
            }
        };

        public ProgressTask(TaskHost host, Runnable task, ProgressDialog dialog, Handler handler) {
            this.host = host;
            this.dialog = dialog;
            this.task = task;
            this.host.addListener(this);
            this.handler = handler;
        }

        @Override
        public void onStop(TaskHost host) {
            this.dialog.hide();
        }

        @Override
        public void onDestroy(TaskHost host) {
            // Cleans up at once because the host is going away, then drops any queued copy so the
            // listener removal and dismiss don't run a second time.
            this.finishCallback.run();
            this.handler.removeCallbacks(this.finishCallback);
        }

        @Override
        public void onStart(TaskHost host) {
            this.dialog.show();
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } finally {
                this.handler.post(this.finishCallback);
            }
        }
    }

    public static int getScreenRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
            // Unknown rotation values fall back to 0 degrees.
            default:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new rotated, filtered bitmap sized to the rotated bounds; the input bitmap is
        // not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap cropBitmap(Matrix scaler, Bitmap source, int targetWidth, int targetHeight, boolean scaleUp) {
        Matrix matrix = scaler;
        Bitmap scaled = source;
        int deltaX = source.getWidth() - targetWidth;
        int deltaY = source.getHeight() - targetHeight;
        if (!scaleUp && (deltaX < 0 || deltaY < 0)) {
            // Source is smaller than the target and may not be scaled up: draw it centered on a blank bitmap
            Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Example: a 200x100 source with a 300x300 target gives deltaX -100 and deltaY -200,
            // so both halves are 0, src is (0,0,200,100), dstX is 50 and dstY is 100, and the
            // image sits centered. If one side is larger, e.g. width 400, deltaXHalf is 50 and the
            // middle 300 columns are taken.
            int deltaXHalf = Math.max(0, deltaX / 2);
            int deltaYHalf = Math.max(0, deltaY / 2);
            Rect src = new Rect(deltaXHalf, deltaYHalf, Math.min(targetWidth, source.getWidth()) + deltaXHalf,
                    Math.min(targetHeight, source.getHeight()) + deltaYHalf);
            int dstX = (targetWidth - src.width()) / 2;
            int dstY = (targetHeight - src.height()) / 2;
            canvas.drawBitmap(source, src, new Rect(dstX, dstY, targetWidth - dstX, targetHeight - dstY), null);
            return result;
        }
        float bitmapWidth = source.getWidth();
        float bitmapHeight = source.getHeight();
        float viewWidth = targetWidth;
        float viewHeight = targetHeight;
        // Only rescale when the factor is outside [0.9, 1.0]
        if (bitmapWidth / bitmapHeight > viewWidth / viewHeight) {
            float scale = viewHeight / bitmapHeight;
            if (!(scale < 0.9F) && !(scale > 1.0F)) {
                matrix = null;
            } else {
                scaler.setScale(scale, scale);
            }
        } else {
            float scale = viewWidth / bitmapWidth;
            if (!(scale < 0.9F) && !(scale > 1.0F)) {
                matrix = null;
            } else {
                scaler.setScale(scale, scale);
            }
        }
        if (matrix != null) {
            scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        // Example: 800x600 into 200x200 fits the height at scale 1/3, giving about 267x200, so
        // there are about 67 extra columns and the crop starts near x 33.
        int cropX = Math.max(0, scaled.getWidth() - targetWidth);
        int cropY = Math.max(0, scaled.getHeight() - targetHeight);
        Bitmap result = Bitmap.createBitmap(scaled, cropX / 2, cropY / 2, targetWidth, targetHeight);
        // Only the intermediate scaled copy is recycled; the source stays owned by the caller.
        if (scaled != source) {
            scaled.recycle();
        }
        return result;
    }

    public static void closeSilently(Closeable closeable) {
        // Null is ignored, and any Throwable from close is swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void runWithProgress(TaskHost host, String title, String message, Runnable task, Handler handler) {
        // The dialog is indeterminate and not cancelable, and it uses host as its context.
        new Thread(new ProgressTask(host, task, ProgressDialog.show(host, title, message, true, false), handler)).start();
    }
}
