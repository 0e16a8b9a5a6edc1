/*
 * Dialog button handler for PoolsEnterDataActivity that hands off to the static startCameraCapture
 * with the stored activity; the dialog and the button index are not consulted.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * "From Camera" button of the picture source dialog: starts the camera capture for the saved check.
 */
final class CameraSourceClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	CameraSourceClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The qualified CameraSourceClickListener.this.activity reads the same field a plain
		// activity reference would.
		PoolsEnterDataActivity.startCameraCapture(CameraSourceClickListener.this.activity);
	}
}
