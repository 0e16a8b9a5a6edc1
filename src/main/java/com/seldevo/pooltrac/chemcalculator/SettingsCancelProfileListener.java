/*
 * Cancels colour profile editing on the settings screen: it hides the three colour tables, unlocks
 * the profile spinner and the edit, new and delete buttons, and confirms with a short toast.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class SettingsCancelProfileListener implements View.OnClickListener {

	SettingsCancelProfileListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		activity.color1Table.setVisibility(View.GONE);
		activity.color2Table.setVisibility(View.GONE);
		activity.color3Table.setVisibility(View.GONE);
	
		// This undoes the locking done by the new and edit listeners.
		activity.colorThemeSpinner.setEnabled(true);
		activity.editColorButton.setEnabled(true);		
		activity.newColorButton.setEnabled(true);
		activity.deleteColorButton.setEnabled(true);
		
		Toast.makeText(activity.getApplicationContext(), "Color Profile Canceled!", Toast.LENGTH_SHORT).show();
	}

	final SettingsActivity activity;

}
