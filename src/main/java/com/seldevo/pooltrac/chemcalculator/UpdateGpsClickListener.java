/*
 * Button handler for PoolsEditActivity that checks isProVersion at click time, so a change to that
 * flag takes effect on the next press.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Starts the GPS prompt when isProVersion is set, and shows the pro dialog otherwise.
 */
final class UpdateGpsClickListener implements View.OnClickListener{
	final PoolsEditActivity poolsEditActivity;
	
	UpdateGpsClickListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}
	@Override
	public final void onClick(View view){
		if(poolsEditActivity.isProVersion){
			poolsEditActivity.showGetGpsDialog();
		}else{
			poolsEditActivity.showProVersionDialog();
		}
	}
}
