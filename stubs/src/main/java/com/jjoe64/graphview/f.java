package com.jjoe64.graphview;

/** Stand-in for the chart library's legend position. */
public enum f {
    TOP, MIDDLE, BOTTOM
}
