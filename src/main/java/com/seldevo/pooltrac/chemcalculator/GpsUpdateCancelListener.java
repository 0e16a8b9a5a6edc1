/*
 * Dialog button handler for PoolsEditActivity that declines a GPS update: a short canceled toast,
 * then the dialog is canceled and no location updates start.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class GpsUpdateCancelListener implements DialogInterface.OnClickListener 
{		
    final PoolsEditActivity poolsEditActivity;

    GpsUpdateCancelListener(PoolsEditActivity activity) {
        poolsEditActivity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(poolsEditActivity.getApplicationContext(), "GPS Update Canceled...", Toast.LENGTH_SHORT).show();
        dialog.cancel();
    }
}
