/*
 * Shows a short toast saying the volume entry was canceled. It changes no field, activity state or
 * stored value.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.Toast;

final class FaqVolumeCancelClickListener implements DialogInterface.OnClickListener {
	
	final FAQCalculatorActivity faqCalculatorActivity;
	
	FaqVolumeCancelClickListener(FAQCalculatorActivity faqCalculatorActivity) {
		this.faqCalculatorActivity = faqCalculatorActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Toast.makeText(faqCalculatorActivity.getApplicationContext(), "You canceled Volume...", Toast.LENGTH_SHORT).show();
	}
}
