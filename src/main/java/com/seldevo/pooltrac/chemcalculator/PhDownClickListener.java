/*
 * Button handler that opens FAQCalculatorActivity for the "PHDOWN" calculation. It passes the pool
 * id and the current pool name as extras and uses request code 11, like the other calculator
 * buttons.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PhDownClickListener implements View.OnClickListener {

	final FAQActivity activity;
	
	PhDownClickListener(FAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {            
	    	Intent i = new Intent(activity.getApplicationContext(), FAQCalculatorActivity.class);
			i.putExtra("_id", activity.poolId);
			i.putExtra("WHAT", "PHDOWN");
			i.putExtra("WHICH", activity.currentPool);
			activity.startActivityForResult(i, 11);
	 }
}
