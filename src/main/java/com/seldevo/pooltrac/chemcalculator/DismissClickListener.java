/*
 * Dialog click listener that stores the ChartingActivity it is given but takes no action when a
 * button is pressed.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class DismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final ChartingActivity activity;

    DismissClickListener( ChartingActivity chartingActivity )
    {
        activity = chartingActivity;
    }

    /**
     * The dialog and the button index are both ignored.
     */
    public final void onClick( DialogInterface dialoginterface, int i )
    {
    }
}
