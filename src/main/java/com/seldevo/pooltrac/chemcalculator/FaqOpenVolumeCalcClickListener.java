/*
 * Opens the pool volume calculator when a view on the calculator screen is clicked. It sends pool
 * id "1", mode "FAQ" and "0" for the shape and for every dimension, and waits for a result under
 * request code 4.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class FaqOpenVolumeCalcClickListener implements View.OnClickListener {
	
	final FAQCalculatorActivity faqCalculatorActivity;
	
	FaqOpenVolumeCalcClickListener(FAQCalculatorActivity activity) {
		this.faqCalculatorActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(faqCalculatorActivity.getApplicationContext(), PoolsVolCalcActivity.class);
	    intent.putExtra("_id", "1");
	    intent.putExtra("VOLTYPE", "0");
	    intent.putExtra("VOLLENGTH", "0");
	    intent.putExtra("VOLWIDTH1", "0");
	    intent.putExtra("VOLWIDTH2", "0");
	    intent.putExtra("VOLRADIUS1", "0");
	    intent.putExtra("VOLRADIUS2", "0");
	    intent.putExtra("VOLSHALLOW", "0");
	    intent.putExtra("VOLDEEP", "0");
	    intent.putExtra("WHAT", "FAQ");
	    // The dialog-button listener for the volume calculator uses this same request code.
	    faqCalculatorActivity.startActivityForResult(intent, 4);
	}
}
