/*
 * Handles a click on the charting screen's exit dialog. It dismisses the dialog, then either
 * finishes the activity or, when isProVersion is set, shows the pool selection dialog again.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class ChartExitDialogListener implements DialogInterface.OnClickListener 
{	ChartExitDialogListener(final ChartingActivity argChartingActivity) 
{
	this.chartingActivity = argChartingActivity;
}
	@Override
	public final void onClick(final DialogInterface argDialog, final int argID) 
	{
		try 
		{
			argDialog.cancel();
			if (!chartingActivity.isProVersion) 
			{
				chartingActivity.finish();
			} 
			else 
			{
				chartingActivity.showPoolSelectDialog();
			}
		} 
		catch (final Exception e)
		{
			
		}
	}

	private final ChartingActivity chartingActivity;
}
