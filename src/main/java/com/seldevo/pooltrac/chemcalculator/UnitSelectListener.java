/*
 * Keeps SettingsActivity.unitFlag equal to the index of the unit spinner's current item. The
 * spinner passed in must be the one this listener is attached to, because the callback ignores
 * argParent and argPosition.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Copies the unit spinner's choice into unitFlag.
 */
final class UnitSelectListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Held so that each callback reads the position from the exact spinner given at construction.
	 */
	private final Spinner spinner;
	UnitSelectListener(final SettingsActivity argSettingsActivity, final Spinner argSpinner)
	{
		settingsActivity = argSettingsActivity;
		spinner = argSpinner;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{
		// Reads the held spinner rather than argPosition.
		final int newPosition = spinner.getSelectedItemPosition();
		// Stores the index as a decimal string, so position 2 becomes "2".
		settingsActivity.unitFlag = String.valueOf(newPosition);
    }

	@Override
    public final void onNothingSelected(final AdapterView argParent) {
     // Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
