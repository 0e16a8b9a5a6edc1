/*
 * Each time the wader/spa high stabilizer spinner changes, checks its position against the wader
 * low stabilizer spinner. It stores the result in waderStabHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderStabilizerHighListener implements AdapterView.OnItemSelectedListener
{
	WaderStabilizerHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{		
		// Only a strictly greater position passes. With low at 2 and high at 2, the flag becomes
		// false and the "HIGH" alert is shown to the user.
		if ( argPosition > settingsActivity.lowStabilizer2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderStabHighValid = true;					
		}	
		else
		{
			settingsActivity.waderStabHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH",  "Wader/Spa: Stabilizer High Range");			
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.	
    }
	
	private final SettingsActivity settingsActivity;
}
