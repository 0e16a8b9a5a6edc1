/*
 * Dialog button handler holding a PoolsEnterDataActivity reference; neither the dialog nor the
 * button index is consulted when it runs.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Empty button handler. The dialog closes by default and no state changes.
 */
final class CommentsCloseClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	CommentsCloseClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
