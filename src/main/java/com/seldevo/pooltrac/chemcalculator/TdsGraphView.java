/*
 * Graph type used for the TDS chart, told apart by its class. LineGraphView does all the drawing
 * from the given context and title.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

/**
 * Fifth line chart of ChartingActivity; s is passed to LineGraphView as the graph title.
 */
final class TdsGraphView extends LineGraphView
{
	final ChartingActivity activity;

    TdsGraphView( ChartingActivity cartingactivity, Context context, String s )
    {
        super(context, s);
        
        activity = cartingactivity;
    }
}
