/*
 * Dialog button handler that sets FAQActivity's current pool to "WADER", then asks for that pool's
 * volume by passing the value to showVolume.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class WaderSelectClickListener implements android.content.DialogInterface.OnClickListener {

	final FAQActivity activity;
	
	WaderSelectClickListener(FAQActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	activity.currentPool = "WADER";
    	activity.showVolume(activity.currentPool);
    }
}
