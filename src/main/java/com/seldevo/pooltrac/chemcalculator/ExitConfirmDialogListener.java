/*
 * Dialog button handler that finishes the volume calculator activity when clicked, whichever
 * button index it receives, closing that screen.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class ExitConfirmDialogListener implements DialogInterface.OnClickListener {
	
	ExitConfirmDialogListener(PoolsVolCalcActivity activity) { 
		this.activity = activity; 
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.finish();
	}

	final PoolsVolCalcActivity activity;
}
