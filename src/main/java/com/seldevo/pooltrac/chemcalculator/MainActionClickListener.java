package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainActionClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The button does not close anything itself; it hands off to the exit dialog.
		mainActivity.showExitDialog();
	}
}
