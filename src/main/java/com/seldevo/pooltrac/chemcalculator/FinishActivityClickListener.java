/*
 * Dialog button handler that calls finish() on PoolsEnterDataActivity for any button index,
 * closing that screen.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    FinishActivityClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish() returns at once; the activity is torn down after this callback ends.
        this.enterDataActivity.finish();
    }
}
