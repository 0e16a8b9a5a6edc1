/*
 * Returns the last calculated volume and its dimensions to the calling activity. Unless the
 * screen's mode string is "FAQ", it also saves them through poolDb.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

final class VolumeSaveListener implements View.OnClickListener {

	VolumeSaveListener(PoolsVolCalcActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), "Save...", Toast.LENGTH_SHORT).show();

		Bundle mBundle = new Bundle();
		// selectedType and the vol* strings were set by the type select and calculate listeners,
		// so Save reflects the last calculation, not the current field text.
		mBundle.putString("VOLTYPE", String.valueOf(activity.selectedType));
		mBundle.putString("VOLLENGTH", activity.volLength);
		mBundle.putString("VOLWIDTH1", activity.volWidth1);
		mBundle.putString("VOLWIDTH2", activity.volWidth2);
		mBundle.putString("VOLRADIUS1", activity.volRadius1);
		mBundle.putString("VOLRADIUS2", activity.volRadius2);
		mBundle.putString("VOLSHALLOW", activity.volShallow);
		mBundle.putString("VOLDEEP", activity.volDeep);
		
		if (!activity.what.equals("FAQ")) {
			// The argument order puts deep before shallow here, while the bundle lists shallow
			// first.
			activity.poolDb.saveVolume(activity.resultText.toString().trim(), String.valueOf(activity.selectedType), 
				activity.volLength, activity.volWidth1, activity.volWidth2, 
				activity.volRadius1, activity.volRadius2, activity.volDeep, activity.volShallow);
		}

		mBundle.putString("VOLUME", activity.resultText.toString().trim());

		Intent mIntent = new Intent();
		mIntent.putExtras(mBundle);
		// RESULT_OK with these extras lets the caller read VOLUME and the dimension keys after
		// finish returns control to it.
		activity.setResult(Activity.RESULT_OK, mIntent);

		activity.finish();
	}

	final PoolsVolCalcActivity activity;
}
