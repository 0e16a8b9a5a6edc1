/*
 * Dialog button listener that asks the system to open a store listing through a market: URI with
 * ACTION_VIEW. If starting the activity throws, for example when no installed app handles that
 * URI, a toast reports the error instead.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class OpenPlayStoreClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	OpenPlayStoreClickListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
			activity.startActivity(intent);
		} catch(Exception e) {
			Toast.makeText(activity.getApplicationContext(), "Error loading Google Play Store!", Toast.LENGTH_LONG).show();
		}
	}
}
