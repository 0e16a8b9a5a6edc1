package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Click handler on MainActivity whose whole job is to call showExitDialog; whatever the exit flow
 * does happens there.
 */
final class MainExitClickListener implements View.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainExitClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The button does not close anything itself; it hands off to the exit dialog.
		mainActivity.showExitDialog();
	}
}
