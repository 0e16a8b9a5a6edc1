/*
 * Opens the calculator screen in "CHDOWN" mode when the view is clicked. It sends the pool id and
 * the current pool, and waits for a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class FaqChlorineDownClickListener implements View.OnClickListener {
	
	final FAQActivity faqActivity;
	
	FaqChlorineDownClickListener(FAQActivity activity) {
		this.faqActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		
		Intent iFaqCalc = new Intent(faqActivity.getApplicationContext(), FAQCalculatorActivity.class);
		iFaqCalc.putExtra("_id", faqActivity.poolId);
        iFaqCalc.putExtra("WHAT", "CHDOWN");
        iFaqCalc.putExtra("WHICH", faqActivity.currentPool);
		faqActivity.startActivityForResult(iFaqCalc, 11);
		
	}
	
}
