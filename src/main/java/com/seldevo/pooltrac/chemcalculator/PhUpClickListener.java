/*
 * Button handler that opens FAQCalculatorActivity with WHAT set to "PHUP". It differs from the
 * other calculator buttons only in that extra; all of them send the same _id and WHICH extras and
 * use request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PhUpClickListener implements View.OnClickListener {

	final FAQActivity activity;
	
	PhUpClickListener(FAQActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
    	Intent i = new Intent(activity.getApplicationContext(), FAQCalculatorActivity.class);
    	i.putExtra("_id", activity.poolId);
    	i.putExtra("WHAT", "PHUP");
    	i.putExtra("WHICH", activity.currentPool);
    	activity.startActivityForResult(i, 11);
    }
}
