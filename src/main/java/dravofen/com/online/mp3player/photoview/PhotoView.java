// The artist picture's full-screen viewer: fits the picture and zooms with a pinch or a double tap.
package dravofen.com.online.mp3player.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /**
     * Current zoom relative to the fitted image. 1 means fitted, and zoom never lets it drop below
     * 1.
     */
    float scale = 1;
    /**
     * One listener serves both detectors, so pinch steps and double taps both end in zoom.
     */
    private final ZoomGestureListener listener = new ZoomGestureListener(this);
    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), listener);
    private final GestureDetector tapDetector = new GestureDetector(getContext(), listener);

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and the base ImageView then handles it as usual.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    void zoom(float factor, float x, float y) {
        // A zoom that would reach 1 or less snaps back to the fitted view. For example, scale 2
        // with factor 0.4 gives 0.8, so scale becomes 1 and FIT_CENTER replaces the custom matrix.
        if (scale * factor <= 1) {
            scale = 1;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        scale *= factor;
        // The factor is applied on top of the current image matrix around the focus point, so
        // steps compound: 1.5 then 2 gives 3.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(factor, factor, x, y);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
