package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks the range as edited, then opens the picker seeded with colorSlot3.
 */
final class ColorSlotThreeListener implements View.OnClickListener {

	ColorSlotThreeListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.combChRangeEdited = true;
		
		int colorToPick = activity.colorSlot3;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
