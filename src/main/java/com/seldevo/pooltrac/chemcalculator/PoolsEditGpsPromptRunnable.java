/*
 * Lets the static PoolsEditActivity.onTaskFinished be handed to anything that takes a Runnable.
 * Each run makes exactly that one call for the wrapped activity.
 */
package com.seldevo.pooltrac.chemcalculator;

/**
 * Runnable that calls onTaskFinished on the editor. It is the same as the other PoolsEdit
 * runnables.
 */
final class PoolsEditGpsPromptRunnable implements Runnable{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditGpsPromptRunnable(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void run(){ 
		PoolsEditActivity.onTaskFinished(poolsEditActivity);
		
	}
}
