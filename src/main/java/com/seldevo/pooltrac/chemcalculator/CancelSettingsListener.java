package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Leaves the settings screen without writing anything. The toast uses the application context, so
 * it survives finish().
 */
final class CancelSettingsListener implements DialogInterface.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;


    /**
     * Handle the cancel button
     */
    CancelSettingsListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on click.
     * @param dialog the dialog
     * @param which the which
     */
    public final void onClick(DialogInterface dialog, int which)
    {
          activity.finish();
          Toast.makeText(activity.getApplicationContext(), "Settings not saved.", Toast.LENGTH_SHORT).show();
        
    }
}
