package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Click handler that returns at once; the press has no effect beyond the dialog's own behaviour.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;


    /**
     * Listener for ok option.
     */
    NoOpDialogListener(SettingsActivity activity)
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
	
		return;
	}
}
