/*
 * Validates the main pool low TDS selection against the high TDS spinner. It updates
 * mainTdsLowValid and alerts when low is not below high.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolTdsLowListener implements AdapterView.OnItemSelectedListener 
{

	MainPoolTdsLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// The check is strict: with high at 4, a low of 3 passes. A low of 4 or more clears the
		// flag and shows the "LOW" alert.
		if ( argPosition < settingsActivity.highTds1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainTdsLowValid = true;
		}	
		else
		{
			settingsActivity.mainTdsLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Main Pool: TDS Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
