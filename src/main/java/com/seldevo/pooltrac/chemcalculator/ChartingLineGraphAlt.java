package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

// === ChartingLineGraphAlt.java ===
final class ChartingLineGraphAlt extends LineGraphView
{
  final ChartingActivity activity;

  /**
   * Same construction as ChartingLineGraph: context and s go to LineGraphView.
   */
  ChartingLineGraphAlt(ChartingActivity chartingactivity, Context context, String s)
  {
    super(context, s);
    activity = chartingactivity;
  }
}
// === END ChartingLineGraphAlt.java ===
