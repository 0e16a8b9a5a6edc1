/*
 * Graph type that adds no drawing of its own. LineGraphView renders it from the context and title
 * string passed through the constructor.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

/**
 * Line graph that keeps a reference to the charting activity that owns it.
 */
final class PhGraphView extends LineGraphView {
	final ChartingActivity activity;
	PhGraphView(ChartingActivity activity, Context context, String title) {
		super(context, title);
		this.activity = activity;
	}
}
