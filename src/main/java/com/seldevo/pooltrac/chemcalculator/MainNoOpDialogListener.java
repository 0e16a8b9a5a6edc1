/*
 * Dialog button handler for MainActivity whose click does nothing; pressing it only triggers
 * whatever the dialog itself does.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class MainNoOpDialogListener implements DialogInterface.OnClickListener{
	final MainActivity mainActivity;
            
	MainNoOpDialogListener(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){}
        
}
