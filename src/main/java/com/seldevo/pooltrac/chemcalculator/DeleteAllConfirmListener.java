/*
 * Positive-button handler for the delete-all dialog: it deletes every record through the
 * activity's dbHelper, confirms with a long toast, then reloads both data lists and resets the
 * title.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteAllConfirmListener implements android.content.DialogInterface.OnClickListener {

final PoolsViewDataActivity activity;

DeleteAllConfirmListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
    activity.dbHelper.deleteAllRecords();
    Toast.makeText(activity.getApplicationContext(), "All Records have been deleted.", Toast.LENGTH_LONG).show();
    // Reload after deleting so the lists stop showing removed rows; both loads use the activity's
    // current poolId with fixed keys "PH" and "CHTABS".
    activity.loadChemData(activity.poolId, "PH");
    activity.loadInvData(activity.poolId, "CHTABS");
    activity.setTitleText("View Pool Records");
}
}
