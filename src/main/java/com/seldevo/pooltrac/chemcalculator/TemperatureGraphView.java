/*
 * Graph type that marks the temperature chart by its class. The title and all drawing are handled
 * by LineGraphView.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

final class TemperatureGraphView extends LineGraphView
{
  final ChartingActivity activity;

  /**
   * Passes context and s to LineGraphView and keeps the charting activity.
   */
  TemperatureGraphView(ChartingActivity activity, Context context, String s)
  {
    super(context, s);
    this.activity = activity;
  }
}
