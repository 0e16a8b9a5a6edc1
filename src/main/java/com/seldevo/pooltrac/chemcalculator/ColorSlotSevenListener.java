package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks the range as edited and opens the picker seeded with colorSlot6.
 */
final class ColorSlotSevenListener implements View.OnClickListener {

	ColorSlotSevenListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.stabRangeEdited = true;
		
		int colorToPick = activity.colorSlot6;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
