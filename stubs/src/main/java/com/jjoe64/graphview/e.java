package com.jjoe64.graphview;

/** Stand-in for the chart library's series style: line colour and thickness. */
public class e {
    final int color;
    final int thickness;

    public e(int color, int thickness) {
        this.color = color;
        this.thickness = thickness;
    }
}
