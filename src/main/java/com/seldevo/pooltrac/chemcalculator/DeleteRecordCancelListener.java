/*
 * Negative-button handler for the single-record delete dialog: it cancels the dialog and shows a
 * short toast, leaving the record in place.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteRecordCancelListener implements android.content.DialogInterface.OnClickListener {

final PoolsViewDataActivity activity;

DeleteRecordCancelListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
    dialoginterface.cancel();
    Toast.makeText(activity.getApplicationContext(), "Record deleted canceled.", Toast.LENGTH_SHORT).show();
}
}
