/*
 * Dialog button handler that only cancels the dialog it belongs to, with no message and no data
 * change.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {

final PoolsViewDataActivity activity;

DialogCancelListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
    dialoginterface.cancel();
}
}
