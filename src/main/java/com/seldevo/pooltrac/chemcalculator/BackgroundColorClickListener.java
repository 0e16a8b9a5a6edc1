/*
 * Click handler for the first color button of SettingsActivity, feeding the shared pickColor flow
 * with colorSlot1 as the starting color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

/**
 * Marks this slot as the one being picked, then opens the picker seeded with colorSlot1.
 */
final class BackgroundColorClickListener implements View.OnClickListener {

	BackgroundColorClickListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Log.w("Button1", "Yes");
		// Set before pickColor runs, so the flag is already true when the picker starts.
		activity.pickingBackgroundColor = true;
		
		int colorToPick = activity.colorSlot1;
		activity.pickColor(colorToPick);
		
	}

	final SettingsActivity activity;
}
