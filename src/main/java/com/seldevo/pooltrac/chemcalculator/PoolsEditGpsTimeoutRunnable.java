/*
 * Runnable form of PoolsEditActivity.onTaskFinished for a single editor instance. Running it twice
 * makes the call twice, since no state is kept between runs.
 */
package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls onTaskFinished on the editor. It is the same as the other PoolsEdit
 * runnables.
 */
final class PoolsEditGpsTimeoutRunnable implements Runnable{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditGpsTimeoutRunnable(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void run(){ 
		PoolsEditActivity.onTaskFinished(poolsEditActivity);
		
	}
}
