/*
 * Settings spinner listener that records a splash time as a one-character string in
 * SettingsActivity.splashTimeValue. onItemSelected reads the held spinner rather than its own
 * arguments.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Keeps only the first character of the chosen item as splashTimeValue.
 */
final class SplashTimeSelectListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Must be the spinner this listener is attached to, since its selected item is read in place
	 * of argPosition.
	 */
	private final Spinner spinner;
	SplashTimeSelectListener(final SettingsActivity argSettingsActivity, final Spinner argSpinner)
	{
		settingsActivity = argSettingsActivity;
		spinner = argSpinner;
	}

	@Override
	public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{
		// The item text must be non-empty, or substring throws. E.g. an item "5 seconds" yields
		// "5".
		String newValue = spinner.getSelectedItem().toString().substring(0, 1);
		// Only one character survives, so an item such as "10 seconds" would be stored as "1".
		// Every item needs a single-character leading value.
		settingsActivity.splashTimeValue = newValue;
	}

	@Override
	public final void onNothingSelected(final AdapterView argParent) {
		// Do nothing.
	}
	
	private final SettingsActivity settingsActivity;
}
