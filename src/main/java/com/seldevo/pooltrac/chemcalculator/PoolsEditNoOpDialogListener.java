/*
 * Dialog button handler for PoolsEditActivity whose click does nothing; a press only triggers
 * whatever the dialog itself does.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class PoolsEditNoOpDialogListener implements DialogInterface.OnClickListener{
	final PoolsEditActivity poolsEditActivity;
            
	PoolsEditNoOpDialogListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){}
        
}
