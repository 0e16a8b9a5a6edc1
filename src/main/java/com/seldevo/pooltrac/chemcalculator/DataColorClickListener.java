/*
 * Click handler for the third color button of SettingsActivity, feeding pickColor with colorSlot3
 * as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot3.
 */
final class DataColorClickListener implements View.OnClickListener {

	DataColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Raised before pickColor is called, so the picker starts with this flag already true.
		activity.pickingDataColor = true;
		
		int colorToPick = activity.colorSlot3;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
