package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Dialog button handler that reloads the activity's data, whichever button was pressed.
 */
final class RefreshOnClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	RefreshOnClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PoolsEnterDataActivity.startCameraCapture(RefreshOnClickListener.this.activity);
	}
}
