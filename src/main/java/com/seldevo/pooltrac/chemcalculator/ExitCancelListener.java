/*
 * Dialog button handler for MainActivity that shows a short "Exit Canceled" toast and cancels the
 * dialog, leaving the app running.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class ExitCancelListener implements DialogInterface.OnClickListener 
{		
    final MainActivity mainActivity;
    
    ExitCancelListener(MainActivity activity) {
        mainActivity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(mainActivity.getApplicationContext(), "Exit Canceled...", Toast.LENGTH_SHORT).show();
        // cancel also fires any cancel listener set on the dialog, which dismiss would not.
        dialog.cancel();
    }
}
