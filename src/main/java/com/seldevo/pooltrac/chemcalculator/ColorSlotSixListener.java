package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Marks the calcium range as edited and opens the picker seeded with colorSlot5.
 */
final class ColorSlotSixListener implements View.OnClickListener {

	ColorSlotSixListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.calciumRangeEdited = true;
		
		int colorToPick = activity.colorSlot5;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
