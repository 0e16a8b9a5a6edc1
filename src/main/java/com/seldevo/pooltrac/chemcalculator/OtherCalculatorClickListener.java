/*
 * Button handler that opens FAQCalculatorActivity for the "OTHER" calculation. It passes the pool
 * id and the current pool name as extras and starts with request code 11, so the result comes back
 * to FAQActivity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class OtherCalculatorClickListener implements View.OnClickListener {
	
	final FAQActivity activity;

	OtherCalculatorClickListener(FAQActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {	  
	    	Intent i = new Intent(activity.getApplicationContext(), FAQCalculatorActivity.class);
			i.putExtra("_id", activity.poolId);
			i.putExtra("WHAT", "OTHER");
			i.putExtra("WHICH", activity.currentPool);
			activity.startActivityForResult(i, 11);
	 }
}
