package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks the range as edited, then opens the picker seeded with colorSlot4.
 */
final class ColorSlotFourListener implements View.OnClickListener {

	ColorSlotFourListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.alkRangeEdited = true;
		
		int colorToPick = activity.colorSlot4;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
