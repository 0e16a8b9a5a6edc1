/*
 * Checks that the main pool low stabilizer selection sits below the high spinner's position. It
 * stores the outcome in mainStabLowValid and alerts when the check fails.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolStabilizerLowListener implements AdapterView.OnItemSelectedListener
{

	MainPoolStabilizerLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{		
		// The check is strict on positions. With high at 5, a low of 4 is valid, while a low of 5
		// sets the flag false and calls alertLowMaxRange with "LOW".
		if ( argPosition < settingsActivity.highStabilizer1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainStabLowValid = true;
		}	
		else
		{
			settingsActivity.mainStabLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Main Pool: Stabilizer Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
