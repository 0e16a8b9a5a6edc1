/*
 * When the wader/spa high salt spinner changes, compares it with the wader low salt spinner. The
 * verdict is kept in waderSaltHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderSaltHighListener implements AdapterView.OnItemSelectedListener
{

	WaderSaltHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{		
		// Positions are compared strictly. With low at 5, a high of 5 or less sets the flag false
		// and shows the "HIGH" range alert.
		if ( argPosition > settingsActivity.lowSalt2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderSaltHighValid = true;					
		}	
		else
		{
			settingsActivity.waderSaltHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH",  "Wader/Spa: Salt High Range");			
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent)
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
