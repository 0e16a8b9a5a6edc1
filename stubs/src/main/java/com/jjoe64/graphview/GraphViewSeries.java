package com.jjoe64.graphview;

import com.jjoe64.graphview.GraphView.GraphViewData;

/** Stand-in for the chart library's series: a name, a style and its points. */
public class GraphViewSeries {
    final String name;
    final GraphViewSeriesStyle style;
    final GraphViewData[] values;

    public GraphViewSeries(String name, GraphViewSeriesStyle style, GraphViewData[] values) {
        this.name = name;
        this.style = style;
        this.values = values;
    }

    /** The series style: line colour and thickness. */
    public static class GraphViewSeriesStyle {
        final int color;
        final int thickness;

        public GraphViewSeriesStyle(int color, int thickness) {
            this.color = color;
            this.thickness = thickness;
        }
    }
}
