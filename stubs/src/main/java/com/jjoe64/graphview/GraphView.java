package com.jjoe64.graphview;

import android.content.Context;
import android.view.View;

/** Stand-in for the chart library's base chart view, with its data point and legend position. */
public abstract class GraphView extends View {
    public GraphView(Context context) {
        super(context);
    }

    /** A data point: x and y. */
    public static class GraphViewData {
        final double x;
        final double y;

        public GraphViewData(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /** Where the legend stands. */
    public enum LegendAlign {
        TOP, MIDDLE, BOTTOM
    }
}
