/*
 * Supplies a dialog button listener for a SettingsActivity whose press changes nothing in this
 * class. Any closing of the dialog comes from the dialog itself, not from this code.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

/**
 * Click handler with an empty body, for dialog buttons that need a listener but no action of their
 * own.
 */
final class ProDialogCloseListener implements DialogInterface.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;


	/**
	 *  Listener for Dialog
	 * @param activity the settings activity to operate on
	 */
	ProDialogCloseListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on click. Nothing to do here.
     * @param dialog the dialog
     * @param which the which
     */
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
