/*
 * Dialog button handler that opens the Play Store details page for the pro package through an
 * ACTION_VIEW intent and shows a toast if it cannot.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class PlayStoreClickListener implements android.content.DialogInterface.OnClickListener {

final PoolsViewDataActivity activity;

PlayStoreClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(DialogInterface dialoginterface, int i)
{
    Intent intent;
    try
    {
        intent = new Intent(Intent.ACTION_VIEW);
        // The market: scheme needs an app that handles it; if none does, startActivity throws and
        // the catch below shows the error toast.
        intent.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
        activity.startActivity(intent);
    }
    catch(Exception exception)
    {
        Toast.makeText(activity.getApplicationContext(), "Error loading Google Play Store!", Toast.LENGTH_LONG).show();
    }
}
}
