/*
 * Finishes the charting activity it was built with whenever the attached view is clicked, and
 * keeps no other state.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class ChartFinishClickListener implements View.OnClickListener 
{
	ChartFinishClickListener(final ChartingActivity argChartingActivity) 
	{
		this.chartingActivity = argChartingActivity;
	}

	@Override
	public final void onClick(final View argView) 
	{
		chartingActivity.finish();
	}

	private final ChartingActivity chartingActivity;
}
