/*
 * Puts the settings screen into edit mode for the selected colour profile when pro features are
 * on. It clears newProfile so the save listener updates instead of inserting, and locks the
 * spinner and profile buttons until save or cancel. It then reads the row at lastRowId into the
 * activity's eight colour slots, applies them, and shows the colour tables with the profile name
 * filled in. Without pro features it only shows the pro version dialog.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

final class SettingsEditProfileListener implements View.OnClickListener {

	SettingsEditProfileListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		if (activity.proFeaturesEnabled) {
			
			// Position 0 is the default profile, which stays read-only; the user must create a new
			// profile instead.
			if (activity.colorThemeSpinner.getSelectedItemPosition() == 0) {
				Toast.makeText(activity.getApplicationContext(), "You cannot Edit the Default Profile. \nPlease create a New Profile to edit.", Toast.LENGTH_LONG).show();
			} else {
				activity.newProfile = false;
				activity.saveColorButton.setText("Update Profile");
				
				activity.colorThemeSpinner.setEnabled(false);
				activity.editColorButton.setEnabled(false);
				activity.newColorButton.setEnabled(false);
				activity.deleteColorButton.setEnabled(false);

				Cursor profileCursor = activity.chemDatabase.fetchColor(activity.lastRowId);
		
				if (profileCursor != null) {
					// The cursor is expected to hold the row for lastRowId, and moveToFirst
					// positions it before any column is read.
					profileCursor.moveToFirst();
					String profileName = profileCursor.getString(profileCursor.getColumnIndexOrThrow("str_colors_name"));

					// The slots come from the columns str_colors_1 to str_colors_8, in that order,
					// and are the values the save listener writes back on update.
					activity.colorSlot1 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_1"));
					activity.colorSlot2 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_2"));
					activity.colorSlot3 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_3"));
					activity.colorSlot4 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_4"));
					activity.colorSlot5 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_5"));
					activity.colorSlot6 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_6"));
					activity.colorSlot7 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_7"));
					activity.colorSlot8 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_8"));
							
					// This runs after all eight slots are set, so the applied theme is the loaded
					// profile's.
					activity.applyColorTheme();
			
					activity.profileNameField.setText(profileName);
						
					activity.color1Table.setVisibility(View.VISIBLE);
					activity.color2Table.setVisibility(View.VISIBLE);
					activity.color3Table.setVisibility(View.VISIBLE);
					activity.saveColorButton.setText("Update Profile");
				}
			
				profileCursor.close();	
			}
			
		} else {
			activity.showProVersionDialog();
		}
	}

	final SettingsActivity activity;

}
