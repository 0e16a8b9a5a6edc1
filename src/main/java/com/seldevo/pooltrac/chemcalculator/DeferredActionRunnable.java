package com.seldevo.pooltrac.chemcalculator;

/**
 * Wraps handleGpsResult so it can be posted to gpsHandler.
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
