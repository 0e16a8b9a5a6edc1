/*
 * Opens the calculator screen for lowering calcium when the view is clicked. It sends the pool id,
 * the mode "CALCIUMDOWN" and the current pool, and waits for a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class FaqCalciumDownClickListener implements View.OnClickListener {
	
	final FAQActivity faqActivity;
	
	FaqCalciumDownClickListener(FAQActivity activity) {
		this.faqActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		
		Intent iFaqCalc = new Intent(faqActivity.getApplicationContext(), FAQCalculatorActivity.class);
		iFaqCalc.putExtra("_id", faqActivity.poolId);
        iFaqCalc.putExtra("WHAT", "CALCIUMDOWN");
        iFaqCalc.putExtra("WHICH", faqActivity.currentPool);
		faqActivity.startActivityForResult(iFaqCalc, 11);	   		
		
	}
	
}
