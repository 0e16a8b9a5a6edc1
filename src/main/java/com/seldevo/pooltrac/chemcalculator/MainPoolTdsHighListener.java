/*
 * Whenever the main pool high TDS spinner changes, compares its position with the low TDS spinner.
 * It writes the result to mainTdsHighValid.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolTdsHighListener implements AdapterView.OnItemSelectedListener 
{

	MainPoolTdsHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}

	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// Equal positions fail the check. With low at 2, a high of 2 sets the flag false and
		// triggers the "HIGH" range alert.
		if ( argPosition > settingsActivity.lowTds1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainTdsHighValid = true;
		}	
		else
		{
			settingsActivity.mainTdsHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH", "Main Pool: TDS High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
