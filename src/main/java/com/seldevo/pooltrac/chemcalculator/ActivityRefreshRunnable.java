package com.seldevo.pooltrac.chemcalculator;

// === ActivityRefreshRunnable.java ===
final class ActivityRefreshRunnable implements Runnable {

	final PoolsEnterDataActivity activity;

	ActivityRefreshRunnable(final PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Defers PoolsEnterDataActivity.handleGpsResult for this activity until the runnable is run.
		PoolsEnterDataActivity.handleGpsResult(this.activity);
	}
}
// === END ActivityRefreshRunnable.java ===
