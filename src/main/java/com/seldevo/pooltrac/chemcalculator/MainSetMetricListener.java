/*
 * Dialog button handler on MainActivity that writes the unit setting through dbHelper and stops
 * there, unlike MainAddPoolMetricListener, which also opens the editor.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Dialog button handler that stores the unit setting as "1" and does nothing else.
 */
final class MainSetMetricListener implements DialogInterface.OnClickListener{
	final MainActivity mainActivity;
	
	MainSetMetricListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * The flag is written as the string "1", the same value MainAddPoolMetricListener writes.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
            mainActivity.dbHelper.setUnitSettings("1");
	}
}
