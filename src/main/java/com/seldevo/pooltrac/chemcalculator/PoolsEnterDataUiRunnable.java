package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls updateGpsData on the data entry screen.
 */
final class PoolsEnterDataUiRunnable implements Runnable{
	final PoolsEnterDataActivity poolsEnterDataActivity;
	
	PoolsEnterDataUiRunnable(PoolsEnterDataActivity activity) {
		poolsEnterDataActivity = activity;
	}

	@Override
	public final void run(){ 
		PoolsEnterDataActivity.handleGpsResult(poolsEnterDataActivity);
		
	}
}
