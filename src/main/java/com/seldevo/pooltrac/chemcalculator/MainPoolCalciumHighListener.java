/*
 * Whenever the main pool high calcium hardness spinner changes, compares it with the low calcium
 * spinner. It sets mainCalciumHighValid on the settings activity to the result.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolCalciumHighListener implements AdapterView.OnItemSelectedListener
{

	MainPoolCalciumHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// Only a position strictly above the low spinner's counts as valid. With low at 2, a high
		// of 2 clears the flag and shows the "HIGH" range alert.
		if ( argPosition > settingsActivity.lowCalcium1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainCalciumHighValid = true;
		}	
		else
		{
			settingsActivity.mainCalciumHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH", "Main Pool: Calcium HD High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
