/*
 * Dialog button handler for PoolsEditActivity that opens the Play Store page of the
 * chemcalculatorpro package through a market URI.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class MarketLaunchListener implements DialogInterface.OnClickListener{
	final PoolsEditActivity poolsEditActivity;

	MarketLaunchListener(PoolsEditActivity activity){

		poolsEditActivity = activity;

	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
           
            // startActivity throws ActivityNotFoundException when no app handles market URIs; the
            // catch turns that into a long error toast instead of a crash.
            try {
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
                poolsEditActivity.startActivity(marketIntent);
             } 
            catch (Exception e) {
                Toast.makeText(poolsEditActivity.getApplicationContext(), 
                "Error loading Google Play Store!", Toast.LENGTH_LONG).show();
             }
	}
}
