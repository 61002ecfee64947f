// Stands in for the chart library's LineSet: the points of one line.
package com.db.chart.model;

import java.util.ArrayList;

public class LineSet {

    public final ArrayList<Float> values = new ArrayList<>();
    public float thickness;

    public void addPoint(String label, float value) {
        values.add(value);
    }

    public void setSmooth(boolean smooth) {
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }
}
