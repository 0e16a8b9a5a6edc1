/*
 * Logs "Click Save 1" and calls showSaveDialog with false, the flag value that the picture click
 * listeners pass as true; no pro-version check is made here.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class SaveFirstClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    SaveFirstClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.w("ENTER DATA", "Click Save 1");
        PoolsEnterDataActivity.showSaveDialog(this.enterDataActivity, false);
    }
}
