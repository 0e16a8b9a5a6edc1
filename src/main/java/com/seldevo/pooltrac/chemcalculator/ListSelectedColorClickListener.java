/*
 * Click handler for the seventh color button of SettingsActivity, feeding pickColor with
 * colorSlot7 as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot7.
 */
final class ListSelectedColorClickListener implements View.OnClickListener {

	ListSelectedColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Set ahead of pickColor so the flag is true when the picker starts.
		activity.pickingListSelectedColor = true;
		
		int colorToPick = activity.colorSlot7;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
