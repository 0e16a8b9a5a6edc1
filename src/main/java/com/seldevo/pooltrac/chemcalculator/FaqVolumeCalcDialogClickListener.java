/*
 * Opens the pool volume calculator from a dialog button. It sends pool id "1", mode "FAQ" and "0"
 * for the shape and for every dimension, the same extras the view-click listener sends.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;

final class FaqVolumeCalcDialogClickListener implements DialogInterface.OnClickListener {
	
	final FAQCalculatorActivity faqCalculatorActivity;
	
	FaqVolumeCalcDialogClickListener(FAQCalculatorActivity faqCalculatorActivity) {
		this.faqCalculatorActivity = faqCalculatorActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent(faqCalculatorActivity.getApplicationContext(), PoolsVolCalcActivity.class);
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
	    // Request code 4 matches the view-click route, so results from both routes arrive with the
	    // same code.
	    faqCalculatorActivity.startActivityForResult(intent, 4);
	}
}
