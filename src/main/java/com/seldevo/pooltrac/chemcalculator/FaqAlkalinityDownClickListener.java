/*
 * Opens the calculator screen for lowering alkalinity when the view is clicked. It sends the pool
 * id, the mode "ALKDOWN" and the current pool, and waits for a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class FaqAlkalinityDownClickListener implements View.OnClickListener {
	
	final FAQActivity faqActivity;
	
	FaqAlkalinityDownClickListener(FAQActivity activity) {
		this.faqActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		
		Intent iFaqCalc = new Intent(faqActivity.getApplicationContext(), FAQCalculatorActivity.class);
		iFaqCalc.putExtra("_id", faqActivity.poolId);
        iFaqCalc.putExtra("WHAT", "ALKDOWN");
        iFaqCalc.putExtra("WHICH", faqActivity.currentPool);
		faqActivity.startActivityForResult(iFaqCalc, 11);	
		
	}
	
}
