/*
 * Checks that the wader/spa low alkalinity selection lies below the wader high spinner's position.
 * It sets waderAlkLowValid and alerts the user when the check fails.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderAlkalinityLowListener implements AdapterView.OnItemSelectedListener
{

	WaderAlkalinityLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// With high at 6, a low of 5 passes. A low of 6 or above fails, which sets the flag false
		// and shows the "LOW" alert.
		if ( argPosition < settingsActivity.highAlk2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderAlkLowValid = true;
		}	
		else
		{
			settingsActivity.waderAlkLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Wader/Spa: Alkalinity Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
