/*
 * Records which colour profile the settings spinner shows by storing its position, and its row id
 * both as a long and as a string, on the activity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class SettingsProfileSpinnerListener implements AdapterView.OnItemSelectedListener {

	SettingsProfileSpinnerListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
		
		activity.colorThemeIndex = activity.colorThemeSpinner.getSelectedItemPosition();
		activity.colorThemeSpinner.getSelectedItemPosition();
		activity.colorThemeId = String.valueOf(id);
		// The edit, delete and update paths use lastRowId to address the profile's database row.
		activity.lastRowId = id;	
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
		
	}

	
	final SettingsActivity activity;

}
