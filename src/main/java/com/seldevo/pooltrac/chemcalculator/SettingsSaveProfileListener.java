/*
 * Saves the colour profile form on the settings screen. It inserts a new row or updates the row at
 * lastRowId, depending on the newProfile flag set by the new and edit listeners. On success it
 * hides the colour tables, reloads and reselects the spinner, and unlocks the spinner and buttons.
 * On an exception it only shows a toast and leaves the form open.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class SettingsSaveProfileListener implements View.OnClickListener {

	SettingsSaveProfileListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Whitespace is trimmed and single quotes are removed, so " Bob's " becomes "Bobs"; a name
		// made only of spaces and quotes ends up empty.
		String profileNameStr = activity.profileNameField.getText().toString().trim().replace("'", "");
		
		if (profileNameStr.trim().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "Please enter a Profile Name", Toast.LENGTH_SHORT).show();
			activity.profileNameField.requestFocus();
		} else {
			
			if (activity.newProfile) {
				
				// Duplicate names are checked only on insert; the update path does not check them.
				if (activity.chemDatabase.colorProfileExists(profileNameStr)) {	
					Toast.makeText(activity.getApplicationContext(), "Profile Name already exists.  Please choose another one.", Toast.LENGTH_LONG).show();
					activity.profileNameField.requestFocus();
					
				} else {				
					try {
						// The returned row id is used below to select the new profile once the
						// spinner holds it.
						long newId = activity.chemDatabase.insertColorProfile(profileNameStr, activity.colorSlot1, activity.colorSlot2, activity.colorSlot3, activity.colorSlot4, activity.colorSlot5, activity.colorSlot6, activity.colorSlot7, activity.colorSlot8);
						
						activity.color1Table.setVisibility(View.GONE);
						activity.color2Table.setVisibility(View.GONE);
						activity.color3Table.setVisibility(View.GONE);
						
						// The spinner is reloaded before selectProfile so that the new row is
						// present to be selected.
						activity.loadColorThemeSpinner();
						
						activity.selectProfile(newId);
												
						activity.editColorButton.setEnabled(true);
						activity.newColorButton.setEnabled(true);
						activity.deleteColorButton.setEnabled(true);
						
						activity.colorThemeSpinner.setEnabled(true);
						
						Toast.makeText(activity.getApplicationContext(), "Color Profile Saved!", Toast.LENGTH_SHORT).show();
						
					} catch (Exception e) {
						// Any exception from the insert or the UI steps after it lands here; steps
						// that already ran are not undone.
						Toast.makeText(activity.getApplicationContext(), "There was some sort of error while saving your Color Profile.  Please try again.", Toast.LENGTH_LONG).show();
					}
				}
				
			} else {
				
				try {
					activity.chemDatabase.updateColorProfile(activity.lastRowId, profileNameStr, activity.colorSlot1, activity.colorSlot2, activity.colorSlot3, activity.colorSlot4, activity.colorSlot5, activity.colorSlot6, activity.colorSlot7, activity.colorSlot8);
					
					activity.color1Table.setVisibility(View.GONE);
					activity.color2Table.setVisibility(View.GONE);
					activity.color3Table.setVisibility(View.GONE);
					
					activity.loadColorThemeSpinner();
					
					activity.editColorButton.setEnabled(true);
					activity.newColorButton.setEnabled(true);
					activity.deleteColorButton.setEnabled(true);
					
					activity.colorThemeSpinner.setEnabled(true);
					
					// On update the row id does not change, so the same id is reselected after the
					// reload.
					activity.selectProfile(activity.lastRowId);
					
					Toast.makeText(activity.getApplicationContext(), "Color Profile Updated!", Toast.LENGTH_SHORT).show();
					
				} catch (Exception e) {
					Toast.makeText(activity.getApplicationContext(), "There was some sort of error while updating your Color Profile.  Please try again.", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	final SettingsActivity activity;

}
