package com.jjoe64.graphview;

/** Stand-in for the chart library's data point: x and y. */
public class c {
    final double x;
    final double y;

    public c(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
