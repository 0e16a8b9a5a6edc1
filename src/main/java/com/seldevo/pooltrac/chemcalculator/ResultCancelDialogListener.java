/*
 * Dialog button handler for the result screen whose click runs no code, leaving the activity as it
 * is.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class ResultCancelDialogListener implements DialogInterface.OnClickListener {

	ResultCancelDialogListener(ResultActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		
	}

	final ResultActivity activity;
}
