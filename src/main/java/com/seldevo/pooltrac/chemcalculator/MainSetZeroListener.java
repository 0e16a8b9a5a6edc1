package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Dialog button handler that stores the pool flag as "0" and does nothing else.
 */
final class MainSetZeroListener implements DialogInterface.OnClickListener{
	final MainActivity mainActivity;
	
	MainSetZeroListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * The flag is written as the string "0", the same value MainAddPoolEnglishListener writes.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
            mainActivity.dbHelper.setPoolFlag("0");
	}
}
