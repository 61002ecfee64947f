// Stands in for CircleImageView: an ImageView drawn inside a circle, with a thin ring in its border colour.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    final Path circle = new Path();
    final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    int borderColor;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        // The ring width is fixed at 2dp, whereas the library reads it from civ_border_width,
        // whose default is 0.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
        border.setColor(borderColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - border.getStrokeWidth() / 2, border);
    }
}
