/*
 * Dialog button handler on the settings screen that opens a store listing through an ACTION_VIEW
 * intent with a market: URI.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class SettingsPlayStoreDialogListener implements DialogInterface.OnClickListener {

	SettingsPlayStoreDialogListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		try
		{
			Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW);
			mIntent.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
			activity.startActivity(mIntent);
		}
		catch (Exception e)
		{
			// Any exception from starting the intent, for example when no installed app handles
			// market: links, becomes a long toast instead of a crash.
			Toast.makeText(activity.getApplicationContext(), "Error loading Google Play Store!", Toast.LENGTH_LONG).show();
		}
	}

	final SettingsActivity activity;
}
