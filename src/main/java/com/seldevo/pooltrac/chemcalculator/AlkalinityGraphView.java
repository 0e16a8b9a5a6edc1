/*
 * Line chart type whose only addition to LineGraphView is a final link back to the
 * ChartingActivity that builds it; all drawing and series handling come from the library class.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

/**
 * GraphView line chart owned by ChartingActivity; s is passed to LineGraphView as the title.
 */
final class AlkalinityGraphView extends LineGraphView
{

    final ChartingActivity activity;

    /**
     * The activity is assigned after super returns, so the parent constructor never sees it.
     */
    AlkalinityGraphView( ChartingActivity cartingactivity, Context context, String s )
    {
        super( context, s);
        
        activity = cartingactivity;
    }
}
