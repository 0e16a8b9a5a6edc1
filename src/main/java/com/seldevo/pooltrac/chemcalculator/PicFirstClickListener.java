package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class PicFirstClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    PicFirstClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.w("ENTER DATA", "Click Pic 1");
        // Saving with a picture is pro-only. Without the pro version, the prompt is shown and
        // showSaveDialog is never called.
        if(this.enterDataActivity.isProVersion) {
            PoolsEnterDataActivity.showSaveDialog(this.enterDataActivity, true);
        }
        else {
            this.enterDataActivity.showProVersionDialog();
        }
    }
}
