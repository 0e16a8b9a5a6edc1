/*
 * Logs "Click Save 2" and calls showSaveDialog with false, exactly like the first save button;
 * unlike the picture buttons, it needs no pro version.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class SaveSecondClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    SaveSecondClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.w("ENTER DATA", "Click Save 2");
        PoolsEnterDataActivity.showSaveDialog(this.enterDataActivity, false);
    }
}
