package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Dialog button handler that stores the pool flag as "1" and does nothing else.
 */
final class MainSetOneListener implements DialogInterface.OnClickListener{
	final MainActivity mainActivity;
	
	MainSetOneListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * The flag is written as the string "1", the same value MainAddPoolMetricListener writes.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
            mainActivity.dbHelper.setPoolFlag("1");
	}
}
