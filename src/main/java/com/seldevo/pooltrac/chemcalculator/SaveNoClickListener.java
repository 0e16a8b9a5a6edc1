/*
 * Dialog click handler for PoolsEnterDataActivity. It never consults the dialog or which, so
 * whichever button it is bound to, the outcome is the same finish call.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Closes the activity on any button press, without saving anything first.
 */
final class SaveNoClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	SaveNoClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
