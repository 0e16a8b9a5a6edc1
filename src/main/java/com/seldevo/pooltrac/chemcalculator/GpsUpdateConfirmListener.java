package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Confirm button of the GPS update dialog. It shows progress and starts location updates.
 */
final class GpsUpdateConfirmListener implements DialogInterface.OnClickListener
{
    final PoolsEditActivity poolsEditActivity;
    
    GpsUpdateConfirmListener(PoolsEditActivity activity) {
        poolsEditActivity = activity;
    }		
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	// Both are reset before updates start. GpsLocationListener sets gpsUpdateDone back to
    	// true when a fix arrives or the provider turns off, and clears gpsEnabled when it is off.
    	poolsEditActivity.gpsUpdateDone = false;
    	poolsEditActivity.gpsEnabled = true;
    	                     
        Log.w("subAskToUpdateGPS","Start Progress");
        // The progress dialog is shown before updates start, so it is already on screen if a fix
        // arrives quickly.
        poolsEditActivity.showDialog(1);
        Log.w("subAskToUpdateGPS","Start GPS THREAD...");
       
        poolsEditActivity.startGpsUpdates();
                     
    }
}
