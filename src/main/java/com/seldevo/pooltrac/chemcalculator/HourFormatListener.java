/*
 * Copies the choice from a settings spinner into the settings activity's timeFormatValue. The
 * first entry gives "12" and the second gives "24".
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

final class HourFormatListener implements AdapterView.OnItemSelectedListener
{

	private final Spinner spinner;
	HourFormatListener(final SettingsActivity argSettingsActivity, final Spinner argSpinner)
	{
		settingsActivity = argSettingsActivity;
		spinner = argSpinner;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{
		// The position is read from the held spinner, not from argPosition. Any position other
		// than 0 or 1 leaves timeFormatValue unchanged.
		final int newPosition = spinner.getSelectedItemPosition();	
		
		if (newPosition == 0)
		{
			settingsActivity.timeFormatValue = "12";
		}
		else if (newPosition == 1)
		{
			settingsActivity.timeFormatValue = "24";
		}
    }

	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
    	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
