/*
 * Each time the main pool high alkalinity spinner changes, checks its position against the low
 * spinner. The result goes into mainAlkHighValid on the settings activity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolAlkalinityHighListener implements AdapterView.OnItemSelectedListener
{
	MainPoolAlkalinityHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{
		// Spinner positions are compared, not values, and the check is strict. With low at 3 and
		// high at 3, the flag becomes false and a "HIGH" alert is raised.
		if ( argPosition > settingsActivity.lowAlk1Spinner.getSelectedItemPosition() )
		{
			 settingsActivity.mainAlkHighValid = true;
		}	
		else
		{
			settingsActivity.mainAlkHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH", "Main Pool: Alkalinity High Range");			
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
