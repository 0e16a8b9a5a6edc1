/*
 * Opens the pro app's store listing from a dialog button with an ACTION_VIEW intent. If starting
 * it throws, for example when no installed app handles the store link, a long toast reports the
 * error instead.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class MainOpenProStoreClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainOpenProStoreClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
			mainActivity.startActivity(intent);
		} catch (Exception exc) {
			Toast.makeText(mainActivity.getApplicationContext(), "Error loading Google Play Store!", Toast.LENGTH_LONG).show();
		}
	}
}
