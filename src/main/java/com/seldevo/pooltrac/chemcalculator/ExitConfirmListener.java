/*
 * Dialog button handler for MainActivity that shows an exiting toast and then ends the process.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
    final MainActivity mainActivity;
    
    ExitConfirmListener(MainActivity activity) {		
        mainActivity = activity;
    }		
    @Override
    public final void onClick(DialogInterface dialog, int which) {
            Toast.makeText(mainActivity.getApplicationContext(), "Exiting...", Toast.LENGTH_SHORT).show();
                // System.exit ends the process at once, bypassing the normal activity finish path;
                // status 0 marks a normal exit.
                System.exit(0);
    }
}
