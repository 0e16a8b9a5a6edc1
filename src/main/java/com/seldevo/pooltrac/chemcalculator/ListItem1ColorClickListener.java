/*
 * Click handler for the fifth color button of SettingsActivity, feeding pickColor with colorSlot5
 * as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot5.
 */
final class ListItem1ColorClickListener implements View.OnClickListener {

	ListItem1ColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Set ahead of pickColor so the flag is true when the picker starts.
		activity.pickingListItem1Color = true;
		
		int colorToPick = activity.colorSlot5;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
