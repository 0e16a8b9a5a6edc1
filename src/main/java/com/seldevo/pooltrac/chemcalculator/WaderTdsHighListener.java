/*
 * Whenever the wader/spa high TDS spinner changes, compares it with the wader low TDS spinner. It
 * writes the result to waderTdsHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class WaderTdsHighListener implements AdapterView.OnItemSelectedListener 
{

	WaderTdsHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// Equal positions fail the check. With low at 1, a high of 1 sets the flag false and calls
		// alertLowMaxRange with "HIGH".
		if ( argPosition > settingsActivity.lowTds2Spinner.getSelectedItemPosition() )
		{
			settingsActivity.waderTdsHighValid = true;
		}	
		else
		{
			settingsActivity.waderTdsHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH", "Wader/Spa: TDS High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
