package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls handleGpsResult on the data entry screen.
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
