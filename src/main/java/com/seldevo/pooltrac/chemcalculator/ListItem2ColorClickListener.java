/*
 * Click handler for the sixth color button of SettingsActivity, feeding pickColor with colorSlot6
 * as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot6.
 */
final class ListItem2ColorClickListener implements View.OnClickListener {

	ListItem2ColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Set ahead of pickColor so the flag is true when the picker starts.
		activity.pickingListItem2Color = true;
		
		int colorToPick = activity.colorSlot6;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
