/*
 * Wraps a PoolsEnterDataActivity so its static handleGpsResult can be posted or scheduled as a
 * Runnable.
 */
package com.seldevo.pooltrac.chemcalculator;

final class TaskUpdateRunnable implements Runnable {

	final PoolsEnterDataActivity activity;

	TaskUpdateRunnable(final PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Defers PoolsEnterDataActivity.handleGpsResult for this activity until the runnable is run.
		PoolsEnterDataActivity.handleGpsResult(this.activity);
	}
}
