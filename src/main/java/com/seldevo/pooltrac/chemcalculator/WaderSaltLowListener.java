/*
 * Checks that the wader/spa low salt selection sits below the wader high salt spinner. It records
 * the result in waderSaltLowValid and alerts the user when the check fails.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderSaltLowListener implements AdapterView.OnItemSelectedListener
{
	WaderSaltLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{		
		// With high at 3, a low of 2 is valid. A low of 3 fails the strict check, which clears the
		// flag and raises a "LOW" alert.
		if (argPosition < settingsActivity.highSalt2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderSaltLowValid = true;
		}	
		else
		{
			settingsActivity.waderSaltLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Wader/Spa: Salt Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent)
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
