/*
 * Opens the about screen when a view on the main screen is clicked. It is started for a result
 * under request code 22 and sends no extras.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class MainOpenAboutClickListener implements View.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainOpenAboutClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(mainActivity.getApplicationContext(), AboutActivity.class);
		mainActivity.startActivityForResult(intent, 22);	    
	}
}
