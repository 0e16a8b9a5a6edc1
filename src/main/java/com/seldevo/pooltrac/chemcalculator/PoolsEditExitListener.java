/*
 * Dialog button handler for PoolsEditActivity that closes the editor only when savePool returns
 * true; on false the editor stays open.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class PoolsEditExitListener implements DialogInterface.OnClickListener {
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditExitListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(poolsEditActivity.savePool()){
            poolsEditActivity.finish();}
	}
}
