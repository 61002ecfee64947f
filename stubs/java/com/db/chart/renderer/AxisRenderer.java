// Stands in for the chart library's axis renderer; only its label position is named.
package com.db.chart.renderer;

public class AxisRenderer {

    public enum LabelPosition {
        NONE
    }
}
