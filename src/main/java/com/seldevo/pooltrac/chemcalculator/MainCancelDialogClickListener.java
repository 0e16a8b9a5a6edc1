/*
 * Closes the dialog whose button was pressed by cancelling it, which also runs the dialog's cancel
 * listener if one is set.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class MainCancelDialogClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainCancelDialogClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
