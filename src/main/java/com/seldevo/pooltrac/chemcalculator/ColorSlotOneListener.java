package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

/**
 * Marks the range as edited, then opens the picker seeded with colorSlot1.
 */
final class ColorSlotOneListener implements View.OnClickListener {

	ColorSlotOneListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Log.w("Button1", "Yes");
		activity.phRangeEdited = true;
		
		int colorToPick = activity.colorSlot1;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;
}
