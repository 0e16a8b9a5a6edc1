/*
 * Validates the main pool low salt selection against the high salt spinner. It updates
 * mainSaltLowValid and alerts the user when the pair is out of order.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolSaltLowListener implements AdapterView.OnItemSelectedListener
{
	MainPoolSaltLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// The low position must be strictly smaller than the high position. With high at 3, a low
		// of 2 passes, while a low of 3 clears the flag and raises a "LOW" alert.
		if ( argPosition < settingsActivity.highSalt1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainSaltLowValid = true;
		}	
		else
		{
			settingsActivity.mainSaltLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Main Pool: Salt Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
