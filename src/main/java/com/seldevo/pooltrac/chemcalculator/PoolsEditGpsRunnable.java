/*
 * Holds one PoolsEditActivity and, when run, passes it to the static onTaskFinished. Nothing else
 * happens, so run order is the caller's concern.
 */
package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls onTaskFinished on the editor. It is the same as the other PoolsEdit
 * runnables.
 */
final class PoolsEditGpsRunnable implements Runnable{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditGpsRunnable(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void run(){ 
		PoolsEditActivity.onTaskFinished(poolsEditActivity);
		
	}
}
