/*
 * Dialog button handler whose onClick body is empty; the button index is ignored and no field of
 * PoolsEnterDataActivity is touched.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    EmptyDialogClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
