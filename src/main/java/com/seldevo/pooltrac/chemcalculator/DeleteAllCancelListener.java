/*
 * Negative-button handler for the delete-all dialog: it cancels the dialog and shows a long toast
 * saying the delete was canceled, without touching any records.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteAllCancelListener implements android.content.DialogInterface.OnClickListener {

final PoolsViewDataActivity activity;

DeleteAllCancelListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
    dialoginterface.cancel();
    Toast.makeText(activity.getApplicationContext(), "Records delete canceled.", Toast.LENGTH_LONG).show();
}
}
