/*
 * Opens a blank colour profile form on the settings screen for pro users, or shows the pro version
 * dialog otherwise.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class SettingsNewProfileListener implements View.OnClickListener {

	SettingsNewProfileListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
 
		// Starts a new profile. Setting newProfile to true makes the save listener insert
		// rather than update.
		if (activity.proFeaturesEnabled){
			
			activity.newProfile = true;
			
			// The name is cleared because the save listener rejects an empty name, which forces a
			// new one to be typed.
			activity.profileNameField.setText("");
			
			activity.color1Table.setVisibility(View.VISIBLE);
			activity.color2Table.setVisibility(View.VISIBLE);
			activity.color3Table.setVisibility(View.VISIBLE);
			
			activity.saveColorButton.setText("Save Profile");
			
			// Locking the spinner and buttons keeps lastRowId and the selection fixed until the
			// profile is saved or cancelled.
			activity.colorThemeSpinner.setEnabled(false);			
			activity.editColorButton.setEnabled(false);
			activity.newColorButton.setEnabled(false);
			activity.deleteColorButton.setEnabled(false);
			
			activity.resetColorFields();
			activity.profileNameField.requestFocus();	
			
		} else {
			activity.showProVersionDialog();
		}
	}

	final SettingsActivity activity;

}
