/*
 * Closes the calculator screen when the dialog button this listener is attached to is pressed.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class FaqFinishClickListener implements DialogInterface.OnClickListener {
	
	final FAQCalculatorActivity faqCalculatorActivity;
	
	FaqFinishClickListener(FAQCalculatorActivity activity) {
		this.faqCalculatorActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		faqCalculatorActivity.finish();
	}
}
