/*
 * Dialog button handler for PoolsEditActivity that finishes the editor at once, without calling
 * savePool first.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class PoolsEditFinishListener implements DialogInterface.OnClickListener {
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditFinishListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		poolsEditActivity.finish();
	}
}
