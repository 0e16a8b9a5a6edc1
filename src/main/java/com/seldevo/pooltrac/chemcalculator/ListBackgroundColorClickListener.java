/*
 * Click handler for the fourth color button of SettingsActivity, feeding pickColor with colorSlot4
 * as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot4.
 */
final class ListBackgroundColorClickListener implements View.OnClickListener {

	ListBackgroundColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Set ahead of pickColor so the flag is true when the picker starts.
		activity.pickingListBackgroundColor = true;
		
		int colorToPick = activity.colorSlot4;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
