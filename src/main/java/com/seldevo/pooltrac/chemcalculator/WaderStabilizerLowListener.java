/*
 * Validates the wader/spa low stabilizer selection against the wader high stabilizer spinner. It
 * updates waderStabLowValid and alerts when low is not below high.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderStabilizerLowListener implements AdapterView.OnItemSelectedListener
{

	WaderStabilizerLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{		
		// The check is strict on positions. With high at 4, a low of 3 passes, while a low of 4
		// clears the flag and shows the "LOW" alert.
		if ( argPosition < settingsActivity.highStabilizer2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderStabLowValid = true;
		}	
		else
		{
			settingsActivity.waderStabLowValid = false;			
			settingsActivity.alertLowMaxRange("LOW", "Wader/Spa: Stabilizer Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent)
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
