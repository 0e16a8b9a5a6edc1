package com.jjoe64.graphview;

/** Stand-in for the chart library's series: a name, a style and its points. */
public class d {
    final String name;
    final e style;
    final c[] values;

    public d(String name, e style, c[] values) {
        this.name = name;
        this.style = style;
        this.values = values;
    }
}
