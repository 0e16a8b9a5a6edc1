package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Cancel button of the backup dialog. It only shows a short toast and does not touch the dialog.
 */
final class BackupCancelListener implements DialogInterface.OnClickListener 
{
    
    /** The activity. */
    final SettingsActivity activity;

    /**
     * Listener which displays toast saying they "Canceled backup"
     * @param activity the settings activity to operate on
     */
    BackupCancelListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on cancel button click.
     */
    public final void onClick(DialogInterface dialog, int which)
    {
  	Toast.makeText(activity.getApplicationContext(), "You canceled backup...", Toast.LENGTH_SHORT).show();
	return;
    }
}
