/*
 * Draws a three-point chevron whose tips slide between pointing down and pointing up as fraction
 * runs from 0 to 1, with the stroke colour blended from the theme's secondary text colour to its
 * accent colour. setState drives fraction through a ValueAnimator whose update listener is given
 * this view. The path depends on the view's size, so it is rebuilt in onSizeChanged. The paint and
 * path are reused on every draw rather than allocated there.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arrow that points down in state 0 (more) and up in state 1 (less), turning from the
 * secondary text colour to the accent colour on the way.
 */
public class ExpandIconView extends View {
    /**
     * Position between the two states: 0 is down (more), 1 is up (less), and values in between
     * give a flatter arrow and a blended colour.
     */
    float fraction;
    boolean switchColor;
    private final int moreColor, lessColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueAnimator animator = new ValueAnimator();

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        moreColor = colors.getColor(0, Color.GRAY);
        lessColor = colors.getColor(1, moreColor);
        colors.recycle();
        // True only when the theme gives two different colours, so a blend between them would
        // change something.
        switchColor = moreColor != lessColor;
        paint.setColor(moreColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        animator.addUpdateListener(new ExpandIconUpdateListener(this));
    }

    public void setState(int state, boolean animate) {
        animator.cancel();
        // Starting from the current fraction rather than the old target lets a reversal
        // mid-animation continue smoothly from wherever the arrow is.
        animator.setFloatValues(fraction, state);
        // A zero duration still runs the animator, so a non-animated change reaches the end value
        // through the same update path in one step.
        animator.setDuration(animate ? 150 : 0);
        animator.start();
    }

    void updateArrowPath() {
        float width = getWidth();
        float y = getHeight() / 2f;
        // Tip offset from the middle line: at fraction 0 on a 40px-high view, rise is 6, so the
        // outer points sit at y 14 and the middle at 26, a downward V; at 0.5 rise is 0 and the
        // line is flat; at 1 it is -6 and the V points up.
        float rise = getHeight() * 0.15f * (1 - 2 * fraction);
        // Stroke scales with the view, for example 2px on a 24px-wide icon.
        paint.setStrokeWidth(width / 12);
        path.reset();
        path.moveTo(width * 0.2f, y - rise);
        path.lineTo(width * 0.5f, y + rise);
        path.lineTo(width * 0.8f, y - rise);
    }

    void updateColor(ArgbEvaluator evaluator) {
        paint.setColor((Integer) evaluator.evaluate(fraction, moreColor, lessColor));
    }

    void refreshView() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The points are fractions of width and height, so a new size needs a new path before the
        // next draw.
        updateArrowPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
