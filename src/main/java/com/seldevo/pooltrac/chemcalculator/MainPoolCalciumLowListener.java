/*
 * Checks that the main pool low calcium hardness selection stays below the high spinner's
 * position. It stores the outcome in mainCalciumLowValid and alerts the user when the check fails.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolCalciumLowListener implements AdapterView.OnItemSelectedListener
{

	MainPoolCalciumLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// Positions are compared, and the check is strict. With high at 4, a low of 4 counts as
		// invalid, so the flag becomes false and a "LOW" alert follows.
		if ( argPosition < settingsActivity.highCalcium1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainCalciumLowValid = true;
		}	
		else
		{
			settingsActivity.mainCalciumLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Main Pool: Calcium HD Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
