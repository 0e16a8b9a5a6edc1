/*
 * Line chart type that adds nothing to LineGraphView except a final reference to the
 * ChartingActivity creating it; plotting behavior is entirely the library's.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

/**
 * Second line chart of ChartingActivity; s is passed to LineGraphView as the graph title.
 */
final class CalciumHardnessGraphView extends LineGraphView
{

    final ChartingActivity activity;

    /**
     * The reference is stored only after the parent constructor finishes.
     */
    CalciumHardnessGraphView( ChartingActivity cartingactivity, Context context, String s )
    {
        super(context, s);
        
        activity = cartingactivity;
    }
}
