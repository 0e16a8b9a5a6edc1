/*
 * Logs a warning-level "Click DateTime" message on each click, then calls showDateTimeChoiceDialog
 * on PoolsEnterDataActivity; the click changes no field itself.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class DateTimeClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    DateTimeClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.w("DateTime", "Click DateTime");
        PoolsEnterDataActivity.showDateTimeChoiceDialog(this.enterDataActivity);
    }
}
