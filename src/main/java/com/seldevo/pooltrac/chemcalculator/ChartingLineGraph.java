package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

// === ChartingLineGraph.java ===
final class ChartingLineGraph extends LineGraphView
{
  final ChartingActivity activity;

  /**
   * Passes context and s to LineGraphView and keeps the charting activity.
   */
  ChartingLineGraph(ChartingActivity chartingactivity, Context context, String s)
  {
    super(context, s);
    activity = chartingactivity;
  }
}
// === END ChartingLineGraph.java ===
