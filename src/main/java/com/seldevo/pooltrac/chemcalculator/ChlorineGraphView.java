/*
 * Line chart type that only adds a final reference to its ChartingActivity; everything it draws
 * comes from LineGraphView.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

/**
 * A line graph that keeps a reference to its charting activity. s is the graph title.
 */
final class ChlorineGraphView extends LineGraphView {

final ChartingActivity activity;

ChlorineGraphView(ChartingActivity activity, Context context, String s)
{
    super(context, s);
    this.activity = activity;
}
}
