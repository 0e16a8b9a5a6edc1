package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Cancels the dialog whose button was pressed.
 */
final class DismissDialogCancelListener implements DialogInterface.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;

    /**
     * Handle the cancel button
     */
    DismissDialogCancelListener(SettingsActivity activity)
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
        try
        {
            // Any exception from cancel() is swallowed, so the click never raises an error.
            dialog.cancel();
        }
        catch(Exception exception) { }
    }
}
