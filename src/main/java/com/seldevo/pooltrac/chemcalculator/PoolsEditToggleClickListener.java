package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Starts the GPS prompt when isWaderPool is set, and shows the pro dialog otherwise.
 */
final class PoolsEditToggleClickListener implements View.OnClickListener{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditToggleClickListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}
	@Override
	public final void onClick(View view){
		if(poolsEditActivity.isWaderPool){
			poolsEditActivity.showGetGpsDialog();
		}else{
			poolsEditActivity.showProVersionDialog();
		}
	}
}
