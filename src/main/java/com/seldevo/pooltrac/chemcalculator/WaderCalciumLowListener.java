/*
 * Validates the wader/spa low calcium hardness selection against the wader high calcium spinner.
 * It updates waderCalciumLowValid and alerts when the pair is out of order.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderCalciumLowListener implements AdapterView.OnItemSelectedListener
{

	WaderCalciumLowListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{		
		// The check is strict. With high at 2, a low of 1 passes, while a low of 2 clears the flag
		// and calls the "LOW" alert.
		if ( argPosition < settingsActivity.highCalcium2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderCalciumLowValid = true;
		}
		else
		{
			settingsActivity.waderCalciumLowValid = false;
			settingsActivity.alertLowMaxRange("LOW", "Wader/Spa: Calcium HD Low Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
