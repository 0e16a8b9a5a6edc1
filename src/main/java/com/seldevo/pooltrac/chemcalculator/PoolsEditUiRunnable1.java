package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls updateGpsData on the editor. It is the same as the other PoolsEdit UI
 * runnables.
 */
final class PoolsEditUiRunnable1 implements Runnable{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditUiRunnable1(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void run(){ 
		PoolsEditActivity.onTaskFinished(poolsEditActivity);
		
	}
}
