// Stands in for the chart library's LineSet (obfuscated member names): the points of one line.
package com.db.chart.model;

import java.util.ArrayList;

public class LineSet {

    public final ArrayList<Float> values = new ArrayList<>();
    public float thickness;

    public void a(String label, float value) {
        values.add(value);
    }

    public void b(boolean smooth) {
    }

    public void a(float thickness) {
        this.thickness = thickness;
    }
}
