/*
 * Positive-button handler for deleting one record: it deletes the record id given at construction
 * through dbHelper, reports the outcome in a toast, then reloads the lists and resets the title.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteRecordConfirmListener implements android.content.DialogInterface.OnClickListener {

private final long recordId;
final PoolsViewDataActivity activity;

DeleteRecordConfirmListener(PoolsViewDataActivity activity, long l)
{
    this.activity = activity;
    recordId = l;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
    // deleteRecord's boolean result only picks the toast text; the reload below runs whether or
    // not the delete succeeded.
    if(activity.dbHelper.deleteRecord(recordId))
        Toast.makeText(activity.getApplicationContext(), "Record has been deleted.", Toast.LENGTH_SHORT).show();
    else
        Toast.makeText(activity.getApplicationContext(), "Error removing record.", Toast.LENGTH_SHORT).show();
    activity.loadChemData(activity.poolId, "PH");
    activity.loadInvData(activity.poolId, "CHTABS");
    activity.setTitleText("View Pool Records");
}
}
