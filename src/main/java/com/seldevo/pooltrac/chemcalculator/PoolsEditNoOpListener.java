/*
 * Dialog button handler for PoolsEditActivity with an empty click method, so a press only triggers
 * the dialog's own behaviour.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class PoolsEditNoOpListener implements DialogInterface.OnClickListener {
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditNoOpListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){}
}
