/*
 * Saves a whole-number volume entered in a dialog. The parsed value goes into the activity's
 * volume, then into both volume inputs, then into the private "FAQVOL" preferences under a key
 * chosen by the pool slot. updateTitle is called last.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

final class FaqVolumeSaveDialogClickListener implements DialogInterface.OnClickListener {
	
	final FAQCalculatorActivity faqCalculatorActivity;
	
	FaqVolumeSaveDialogClickListener(FAQCalculatorActivity faqCalculatorActivity, final EditText volumeText) {
		this.faqCalculatorActivity = faqCalculatorActivity;
		this.volumeText = volumeText;
	}
	
	/**
	 * The dialog's input field. It is read only when the button is clicked, not when the listener
	 * is built.
	 */
	private final EditText volumeText;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Integer.valueOf accepts only whole numbers. The parsed value is copied into both volume
		// inputs; anything else is not saved, and the user is asked for a volume.
		try {
			faqCalculatorActivity.volume = Integer.valueOf(volumeText.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please enter a Volume First.", Toast.LENGTH_LONG).show();
			return;
		}
	    faqCalculatorActivity.firstDataInput2.setText(String.valueOf(faqCalculatorActivity.volume));
	    faqCalculatorActivity.secondDataInput2.setText(String.valueOf(faqCalculatorActivity.volume));
	    
	    SharedPreferences.Editor editorFaq = faqCalculatorActivity.getSharedPreferences("FAQVOL", Context.MODE_PRIVATE).edit();
	    // The slot "MAIN" writes the key "faqvol". Any other slot value writes "faqvol2".
	    if (faqCalculatorActivity.poolSlot.equals("MAIN")) {
	    	editorFaq.putString("faqvol", String.valueOf(faqCalculatorActivity.volume));
	    } else {
	    	editorFaq.putString("faqvol2", String.valueOf(faqCalculatorActivity.volume));
	    }
	    // commit writes synchronously, so the new value is already stored when updateTitle runs.
	    editorFaq.commit();
	    
	    faqCalculatorActivity.updateTitle();
	}
}
