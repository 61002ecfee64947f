// Stands in for the Croller knob: a ring whose arc shows the progress, turned by dragging around its
// centre over a 270 degree sweep; the listener hears every change.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int progress;
    int max = 100;
    onProgressChangedListener listener;

    /**
     * Croller's own XML attributes, such as its colours and max, are not read here, whereas the
     * library's knob takes them from attrs.
     */
    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        paint.setColor(Color.GRAY);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 135, 270, false, paint);
        paint.setColor(Color.BLACK);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 135, 270f * progress / max, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        double sweep = (angle + 225) % 360;
        if (sweep <= 270) {
            setProgress((int) Math.round(sweep / 270 * max));
        }
        return true;
    }

    public interface onProgressChangedListener {

        void onProgressChanged(int progress);
    }
}
