/*
 * Closes the volume calculator screen by showing a short toast and then finishing the activity;
 * this listener neither saves nor returns any form values.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class VolumeCloseListener implements View.OnClickListener {

	VolumeCloseListener(PoolsVolCalcActivity activity) { 
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), "Closing...", Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	final PoolsVolCalcActivity activity;
}
