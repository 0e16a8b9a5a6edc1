/*
 * run does nothing; an instance only keeps a reference to the activity.
 */
package com.seldevo.pooltrac.chemcalculator;

final class EmptyRunnable implements Runnable {

	final PoolsEnterDataActivity activity;

	EmptyRunnable(final PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	}
}
