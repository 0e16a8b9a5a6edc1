/*
 * On click, opens the backup name dialog when the calculator reports the SD card as available.
 * Otherwise it shows a long toast asking the user to try again. No export work is done here
 * directly.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class SdCardExportClickListener implements View.OnClickListener
{
	SdCardExportClickListener(final SettingsActivity argSettingsActivity)
	{
        this.settingsActivity = argSettingsActivity;
    }
	
	@Override
	public final void onClick(final View argView)
	{
       if (settingsActivity.chemCalculator.isSdCardAvailable( ))
       {
    	   settingsActivity.showBackupNameDialog();
       }
       else
       {
    	   Toast.makeText(settingsActivity.getApplicationContext(), "I am sorry the SD Card is currently unavailable. Please try again.", Toast.LENGTH_LONG).show();
       }
    }

	private final SettingsActivity settingsActivity;
}
