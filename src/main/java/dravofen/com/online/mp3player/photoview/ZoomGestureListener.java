/*
 * Feeds PhotoView's gestures into its zoom method. A double tap toggles between the fitted view
 * and 2.5 times zoom at the tapped point, and each pinch step passes its scale factor and focus
 * point.
 */
package dravofen.com.online.mp3player.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private final PhotoView view;

    ZoomGestureListener(PhotoView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A factor of 0 always makes the product 0, which zoom treats as a reset to the fitted
        // view.
        view.zoom(view.scale > 1 ? 0 : 2.5f, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to send onScale events for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
