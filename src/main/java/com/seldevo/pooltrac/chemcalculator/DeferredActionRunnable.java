package com.seldevo.pooltrac.chemcalculator;

/**
 * Wraps runDeferredAction so it can be passed wherever a Runnable is expected.
 */
final class DeferredActionRunnable implements Runnable {
    final PoolsEnterDataActivity enterDataActivity;
    DeferredActionRunnable(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void run() {
        PoolsEnterDataActivity.handleGpsResult(this.enterDataActivity);
    }
}
