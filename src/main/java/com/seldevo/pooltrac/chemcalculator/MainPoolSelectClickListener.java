/*
 * Dialog button handler that makes the main pool current on FAQActivity, then asks for that pool's
 * volume by passing the same value to showVolume.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class MainPoolSelectClickListener implements android.content.DialogInterface.OnClickListener {

	final FAQActivity activity;
	
	MainPoolSelectClickListener(FAQActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	activity.currentPool = "MAIN";
    	activity.showVolume(activity.currentPool);
    }
}
