/*
 * Each time the main pool high stabilizer spinner changes, checks it against the low stabilizer
 * spinner. It records the result in mainStabHighValid on the settings activity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainPoolStabilizerHighListener implements AdapterView.OnItemSelectedListener
{

	MainPoolStabilizerHighListener(final SettingsActivity argSettingsActivity)
	{
		this.settingsActivity = argSettingsActivity;
	}
	
	@Override
    public final void onItemSelected(final AdapterView argParent, final View argView, int argPosition, final long argId )
	{		
		// Only a position strictly greater than the low spinner's is accepted. With low at 1 and
		// high at 1, the flag becomes false and the "HIGH" alert is shown.
		if ( argPosition > settingsActivity.lowStabilizer1Spinner.getSelectedItemPosition() )
		{
			settingsActivity.mainStabHighValid = true;
		}	
		else
		{
			settingsActivity.mainStabHighValid = false;			
			settingsActivity.alertLowMaxRange("HIGH", "Main Pool: Stabilizer High Range");
		}
    }
	
	@Override
    public final void onNothingSelected(final AdapterView argParent) 
	{
     	// Do nothing.
    }
	
	private final SettingsActivity settingsActivity;
}
