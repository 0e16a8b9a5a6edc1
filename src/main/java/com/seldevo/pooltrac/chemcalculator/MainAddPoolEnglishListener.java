/*
 * Pairs with MainAddPoolMetricListener, which differs only in storing "1"; both end in the same
 * editor launch, so MainActivity sees request code 888 whichever unit was chosen. The dialog and
 * button index are not consulted.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/**
 * Dialog button handler that sets the unit setting to "0" and then opens the pool editor in add mode.
 */
final class MainAddPoolEnglishListener implements DialogInterface.OnClickListener{
	final MainActivity mainActivity;
	
	MainAddPoolEnglishListener(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
            // The flag is written before the editor starts, so it is already stored when
            // PoolsEditActivity opens.
            mainActivity.dbHelper.setUnitSettings("0");
            // Built on the application context; the result still returns to MainActivity because
            // it makes the startActivityForResult call.
            final Intent i = new Intent(mainActivity.getApplicationContext(), PoolsEditActivity.class);
            Log.w("POOLINFO", "ADD");
            i.putExtra("WHAT", "ADD");
            // Request code 888 is shared with every listener here that opens PoolsEditActivity.
            mainActivity.startActivityForResult(i, 888);
	}
}
