/*
 * When the wader/spa high alkalinity spinner changes, compares it with the wader low alkalinity
 * spinner. The result goes into waderAlkHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderAlkalinityHighListener implements AdapterView.OnItemSelectedListener
{
	WaderAlkalinityHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{
		// The comparison is strict and uses positions. With low at 3, a high of 3 clears the flag
		// and raises the "HIGH" alert.
		if ( argPosition > settingsActivity.lowAlk2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderAlkHighValid = true;					
		}	
		else
		{
			settingsActivity.waderAlkHighValid = false;
			settingsActivity.alertLowMaxRange("HIGH",  "Wader/Spa: Alkalinity High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
