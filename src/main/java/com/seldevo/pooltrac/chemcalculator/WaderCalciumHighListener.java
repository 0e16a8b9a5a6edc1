/*
 * Each time the wader/spa high calcium hardness spinner changes, checks it against the wader low
 * calcium spinner. It stores the outcome in waderCalciumHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderCalciumHighListener implements AdapterView.OnItemSelectedListener
{
	WaderCalciumHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId)
	{
		// Only a position strictly above the low one counts as valid. With low at 4 and high at 4,
		// the flag becomes false and the "HIGH" range alert appears.
		if ( argPosition > settingsActivity.lowCalcium2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderCalciumHighValid = true;					
		}	
		else
		{
			settingsActivity.waderCalciumHighValid = false;
			settingsActivity.alertLowMaxRange("HIGH",  "Wader/Spa: Calcium HD High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent)
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
