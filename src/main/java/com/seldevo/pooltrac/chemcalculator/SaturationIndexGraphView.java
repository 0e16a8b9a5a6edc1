/*
 * Graph type whose class marks the saturation index chart. All rendering is inherited from
 * LineGraphView, and the title is whatever string s the caller gives.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

final class SaturationIndexGraphView extends LineGraphView
{
  final ChartingActivity activity;

  /**
   * Same construction as TemperatureGraphView: context and s go to LineGraphView.
   */
  SaturationIndexGraphView(ChartingActivity activity, Context context, String s)
  {
    super(context, s);
    this.activity = activity;
  }
}
