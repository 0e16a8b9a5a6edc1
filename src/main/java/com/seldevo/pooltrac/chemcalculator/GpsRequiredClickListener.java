/*
 * Used as a dialog button handler; because it calls cancel() on the dialog, an OnCancelListener
 * registered on that dialog also runs after the toast.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class GpsRequiredClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    GpsRequiredClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    /**
     * Shows a short toast, then cancels the dialog instead of
     * dismissing it.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The application context is used for the toast, so it is not tied to the dialog being
        // closed.
        Toast.makeText(this.enterDataActivity.getApplicationContext(), "GPS is required.", Toast.LENGTH_SHORT).show();
        dialog.cancel();
    }
}
