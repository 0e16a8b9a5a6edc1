package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    LocationSettingsClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    /**
     * Opens the system location settings with request code 0. startActivityForResult returns at
     * once, so the flags below are set before the user comes back.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.enterDataActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        // These are set after launching settings. GPS counts as on until the next request finds
        // it disabled, with an update still owed.
        this.enterDataActivity.gpsEnabled = true;
        this.enterDataActivity.gpsUpdatePending = true;
    }
}
