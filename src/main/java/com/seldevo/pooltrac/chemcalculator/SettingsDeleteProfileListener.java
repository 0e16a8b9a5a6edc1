/*
 * Deletes the selected colour profile from the database when pro features are on; otherwise it
 * only shows the pro version dialog.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class SettingsDeleteProfileListener implements View.OnClickListener {

	SettingsDeleteProfileListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.proFeaturesEnabled) {
			
			// Spinner position 0 is treated as the default profile and is never deleted.
			if (activity.colorThemeSpinner.getSelectedItemPosition() == 0) {
				Toast.makeText(activity.getApplicationContext(), "You cannot Delete the Default Profile.", Toast.LENGTH_LONG).show();
			} else {
				// lastRowId is the row id stored by the profile spinner listener; the spinner is
				// reloaded afterwards so the removed row drops out of it.
				activity.chemDatabase.deleteColorProfile(activity.lastRowId);
				activity.loadColorThemeSpinner();
				Toast.makeText(activity.getApplicationContext(), "Color Profile Removed!", Toast.LENGTH_SHORT).show();
			}
			
		} else {
			activity.showProVersionDialog();
		}
	}

	final SettingsActivity activity;
}
