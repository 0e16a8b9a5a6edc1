/*
 * Restore button handler for SettingsActivity. It asks the activity's chemCalculator whether the
 * SD card is available before calling showBackupSelector.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class SdCardRestoreClickListener implements View.OnClickListener
{
	SdCardRestoreClickListener(final SettingsActivity argSettingsActivity)
	{
        this.settingsActivity = argSettingsActivity;
    }
	
	@Override
	public final void onClick(final View argView)
	{	
       // Availability is checked on every click. When it is unavailable, only a short toast is
       // shown and the backup selector stays closed.
       if (settingsActivity.chemCalculator.isSdCardAvailable( ))
       {
    	  settingsActivity.showBackupSelector( );
       }
       else
       {
    	   // The application context is used for the toast, and LENGTH_SHORT keeps it brief.
    	   Toast.makeText(settingsActivity.getApplicationContext(), "I am sorry the SD Card is currently unavailable. Please try again.", Toast.LENGTH_SHORT).show();
       }
    }

	
	/**
	 * Set once in the constructor. Every click reads chemCalculator through it, so the
	 * availability check uses whatever calculator the activity holds at that moment.
	 */
	private final SettingsActivity settingsActivity;
}
