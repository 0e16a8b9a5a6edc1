/*
 * Dialog button handler for PoolsEditActivity that opens the system location settings screen, then
 * sets gpsEnabled and gpsPromptPending right away, before the user has changed anything there.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener{
	final PoolsEditActivity poolsEditActivity;
	
	LocationSettingsListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        poolsEditActivity.startActivityForResult(i, 0); 
        poolsEditActivity.gpsEnabled = true;
        poolsEditActivity.gpsPromptPending = true;
	}
}
