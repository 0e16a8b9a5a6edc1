package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks the range as edited and opens the picker seeded with colorSlot7.
 */
final class ColorSlotEightListener implements View.OnClickListener {

	ColorSlotEightListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.satIndexRangeEdited = true;
		
		int colorToPick = activity.colorSlot7;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
