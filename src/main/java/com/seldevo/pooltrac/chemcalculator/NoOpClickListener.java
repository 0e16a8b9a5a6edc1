/*
 * Dialog click listener whose onClick does nothing, so the button it is attached to runs no code
 * of its own.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	NoOpClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
