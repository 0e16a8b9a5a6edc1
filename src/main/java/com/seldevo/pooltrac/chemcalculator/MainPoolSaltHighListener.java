/*
 * When the main pool high salt spinner changes, compares it with the low salt spinner. The verdict
 * is kept in mainSaltHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolSaltHighListener implements AdapterView.OnItemSelectedListener
{
	MainPoolSaltHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// The comparison uses list positions and is strict. With low at 6, a high of 6 or less
		// clears the flag and shows the "HIGH" range alert.
		if ( argPosition > settingsActivity.lowSalt1Spinner.getSelectedItemPosition() )
		{
			 settingsActivity.mainSaltHighValid = true;
		}	
		else
		{
			settingsActivity.mainSaltHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH", "Main Pool: Salt High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
