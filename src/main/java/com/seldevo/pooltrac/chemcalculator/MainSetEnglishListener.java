/*
 * Dialog button handler on MainActivity that writes the unit setting through dbHelper and opens
 * nothing, unlike MainAddPoolEnglishListener, which goes on to the pool editor.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Dialog button handler that stores the unit setting as "0" and does nothing else.
 */
final class MainSetEnglishListener implements DialogInterface.OnClickListener{
	final MainActivity mainActivity;
	
	MainSetEnglishListener(MainActivity activity) {
		mainActivity = activity;
	}

	/**
	 * The flag is written as the string "0", the same value MainAddPoolEnglishListener writes.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
            mainActivity.dbHelper.setUnitSettings("0");
	}
}
