/*
 * Click handler on MainActivity that opens FAQActivity for a result, tagged with request code 420
 * so its return can be told apart.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class FaqClickListener implements View.OnClickListener {
	
	final MainActivity mainActivity;
	
	FaqClickListener(MainActivity activity) {
		mainActivity = activity;
	}
	@Override
	public final void onClick(View view) {
            
	    final Intent i = new Intent(mainActivity.getApplicationContext(), FAQActivity.class);
            mainActivity.startActivityForResult(i, 420);

	}
}
