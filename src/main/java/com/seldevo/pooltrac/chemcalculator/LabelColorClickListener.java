/*
 * Click handler for the second color button of SettingsActivity, feeding pickColor with colorSlot2
 * as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot2.
 */
final class LabelColorClickListener implements View.OnClickListener {

	LabelColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Log.w("Button2", "Yes");
		// Raised before pickColor runs, so the flag is already true when the picker opens.
		activity.pickingLabelColor = true;
		
		int colorToPick = activity.colorSlot2;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
