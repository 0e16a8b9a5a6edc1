package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

/**
 * Marks the range as edited, then opens the picker seeded with colorSlot2.
 */
final class ColorSlotTwoListener implements View.OnClickListener {

	ColorSlotTwoListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Log.w("Button2", "Yes");
		activity.chRangeEdited = true;
		
		int colorToPick = activity.colorSlot2;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;

}
