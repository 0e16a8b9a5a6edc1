/*
 * Dialog button handler with an empty onClick, so the press changes nothing in
 * PoolsEnterDataActivity and only the dialog's own click behavior applies.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    DismissDialogClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
