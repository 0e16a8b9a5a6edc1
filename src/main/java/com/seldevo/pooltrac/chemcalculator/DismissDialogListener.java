/*
 * Dialog button handler for the volume calculator screen whose click runs no code; it only holds
 * the activity it was built with.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	DismissDialogListener(PoolsVolCalcActivity activity) { 
		this.activity = activity; 
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final PoolsVolCalcActivity activity;
}
