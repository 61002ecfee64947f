/*
 * Activity that crops an image file to a requested aspect and returns the saved JPEG's path.
 * onCreate hands itself to CropUtils.runWithProgress as the job, with a "Saving image..." message
 * and a new Handler; run reads the extras, crops, writes the file and finishes.
 */
package dravofen.com.online.mp3player.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Crops the image at "image-path" to its centre at the aspect asked and returns the new file's path.
public class CropImage extends TaskHost implements Runnable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropUtils.runWithProgress(this, null, "Saving image...", this, new Handler());
    }

    @Override
    public void run() {
        Bundle extras = getIntent().getExtras();
        Bitmap source = BitmapFactory.decodeFile(extras.getString("image-path"));
        int aspectX = extras.getInt("aspectX", 1);
        int aspectY = extras.getInt("aspectY", 1);
        // Widest width that fits the aspect: 1200x800 at 1:1 gives min(1200, 800)=800 and height
        // 800. Integer division truncates, and an aspectY of zero throws ArithmeticException.
        int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
        int height = width * aspectY / aspectX;
        Bitmap cropped = CropUtils.cropBitmap(new Matrix(), source, width, height, extras.getBoolean("scale"));
        // The fixed name makes each crop overwrite the previous cached file.
        File file = new File(getCacheDir(), "cropped.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("image-path", file.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CropUtils.closeSilently(out);
        }
        // Runs after success and failure alike; after an IOException no result was set, so the
        // caller gets the Activity default of RESULT_CANCELED.
        finish();
    }
}
