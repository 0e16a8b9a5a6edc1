/*
 * Dialog button handler that ends the FAQActivity it was built with, whichever dialog or button
 * triggers it.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class CloseActivityClickListener implements android.content.DialogInterface.OnClickListener {

	final FAQActivity activity;
	
	CloseActivityClickListener(FAQActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	activity.finish();
    }
}
