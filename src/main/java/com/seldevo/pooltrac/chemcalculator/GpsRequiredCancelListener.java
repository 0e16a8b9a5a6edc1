/*
 * Dialog button handler for PoolsEditActivity that shows a short "GPS is required" toast and
 * cancels the dialog without changing any GPS state.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class GpsRequiredCancelListener implements DialogInterface.OnClickListener {
	final PoolsEditActivity poolsEditActivity;
	
	GpsRequiredCancelListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
            Toast.makeText(poolsEditActivity.getApplicationContext(), "GPS is required.", Toast.LENGTH_SHORT).show();
            dialog.cancel();
	}
}
