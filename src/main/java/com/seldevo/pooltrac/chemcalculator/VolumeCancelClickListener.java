/*
 * Cancel handler for the volume prompt: it shows a long toast saying a volume is required and
 * reopens the pool chooser, without saving any volume.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class VolumeCancelClickListener implements android.content.DialogInterface.OnClickListener {

	final FAQActivity activity;
	
	VolumeCancelClickListener(FAQActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	Toast.makeText(activity.getApplicationContext(), "You canceled Volume...\nYou must enter a Volume to Calculate with.", Toast.LENGTH_LONG).show();
    	activity.showPoolChooser();
    }
}
