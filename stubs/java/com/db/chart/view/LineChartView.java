// Stands in for the chart library's LineChartView: draws each set's line, no axes or labels.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;

import java.util.ArrayList;

public class LineChartView extends View {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final ArrayList<LineSet> sets = new ArrayList<>();
    float min, max;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * These axis and label setters are ignored.
     */
    public void setXAxis(boolean xAxis) {
    }

    public void setYAxis(boolean yAxis) {
    }

    public void setXLabels(AxisRenderer.LabelPosition xLabels) {
    }

    public void setYLabels(AxisRenderer.LabelPosition yLabels) {
    }

    public void setAxisBorderValues(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public void addData(LineSet set) {
        sets.add(set);
    }

    public void show() {
        invalidate();
    }

    public void updateValues(int setIndex, float[] values) {
        for (int i = 0; i < values.length; i++) {
            sets.get(setIndex).values.set(i, values[i]);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (LineSet set : sets) {
            Path path = new Path();
            int n = set.values.size();
            float px = 0, py = 0;
            for (int i = 0; i < n; i++) {
                float x = getWidth() * (i + 0.5f) / n;
                float y = getHeight() * (max - set.values.get(i)) / (max - min);
                if (i == 0) path.moveTo(x, y);
                else path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                px = x;
                py = y;
            }
            paint.setStrokeWidth(set.thickness);
            canvas.drawPath(path, paint);
        }
    }
}
