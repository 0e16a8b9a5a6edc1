/*
 * Dialog button handler whose onClick is empty: pressing the button changes no data, shows no
 * message and makes no call.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {

final PoolsViewDataActivity activity;

NoOpDialogClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
}
}
