/*
 * Line chart type for ChartingActivity; the title string passes straight to LineGraphView and the
 * activity is only stored.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;

import com.jjoe64.graphview.LineGraphView;

/**
 * LineGraphView subclass that only keeps a reference to its charting activity.
 */
final class CombinedChlorineGraphView extends LineGraphView {

	CombinedChlorineGraphView(ChartingActivity activity, Context context, String title) {
		super(context, title);
		this.activity = activity;
	}

	final ChartingActivity activity;
}
