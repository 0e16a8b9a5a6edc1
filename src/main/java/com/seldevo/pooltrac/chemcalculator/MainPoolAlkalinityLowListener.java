/*
 * Checks that the main pool low alkalinity selection sits below the high spinner's position. The
 * result is recorded in mainAlkLowValid, and an alert is shown when the check fails.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolAlkalinityLowListener implements AdapterView.OnItemSelectedListener
{
	MainPoolAlkalinityLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// The check is strict: with high at 5, a low of 4 is valid. A low of 5 or more clears the
		// flag and raises a "LOW" alert.
		if ( argPosition < settingsActivity.highAlk1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainAlkLowValid = true;
		}	
		else
		{
			settingsActivity.mainAlkLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Main Pool: Alkalinity Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
