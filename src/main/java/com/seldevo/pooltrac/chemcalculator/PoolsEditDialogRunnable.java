/*
 * Wraps one PoolsEditActivity so that the static onTaskFinished can be posted as a Runnable.
 * Running it makes only that single call.
 */
package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls onTaskFinished on the editor. It is the same as the other PoolsEdit
 * runnables.
 */
final class PoolsEditDialogRunnable implements Runnable{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditDialogRunnable(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void run(){ 
		PoolsEditActivity.onTaskFinished(poolsEditActivity);
		
	}
}
