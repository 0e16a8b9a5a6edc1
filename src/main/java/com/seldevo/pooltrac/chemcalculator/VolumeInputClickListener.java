/*
 * Handles the confirm button of a volume prompt for one pool. An empty entry shows a warning and
 * goes back to the pool chooser. Otherwise the text is saved to the private preferences "FAQVOL"
 * and shown in the activity's volume label, with a unit picked from the unit setting.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

final class VolumeInputClickListener implements android.content.DialogInterface.OnClickListener {

	final FAQActivity activity;
	private final EditText volumeInput;
	/**
	 * "MAIN" selects the key faqvol; any other value is stored under faqvol2 as the wader/spa
	 * pool.
	 */
	private final String poolType;
	
	VolumeInputClickListener(FAQActivity activity, EditText volumeInput, String poolType) {
		this.activity = activity;
		this.volumeInput = volumeInput;
		this.poolType = poolType;
	}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	String tempVolume = volumeInput.getText().toString();	
	    // Whitespace-only input counts as empty. Other text is saved untrimmed and unchecked, so "
	    // 1500 " is stored as is.
	    if (tempVolume.trim().equals("")) {
	    	Toast.makeText(activity.getApplicationContext(), "You canceled Volume...\nYou must enter a Volume to Calculate with.", Toast.LENGTH_LONG).show();
	    	activity.showPoolChooser();
	    } else {	    
		    //###Save our volume variable
			SharedPreferences settings = activity.getSharedPreferences("FAQVOL", Context.MODE_PRIVATE);
			SharedPreferences.Editor volumeEdit = settings.edit();
	    	if (poolType.equals("MAIN")) {
			    volumeEdit.putString("faqvol", tempVolume);
		   	    // A unit setting of "0" labels the volume in gallons; any other value labels it in
		   	    // litres.
		   	    if (activity.dbHelper.getUnitSettings().equals("0")) {
		   	    	activity.volumeView.setText("Main Pool Volume: " + tempVolume + " gal.");
		   	    } else {
		   	    	activity.volumeView.setText("Main Pool Volume: " + tempVolume + " lit.");
		   	    }
	    	} else {
	    		volumeEdit.putString("faqvol2", tempVolume);
		   	    if (activity.dbHelper.getUnitSettings().equals("0")) {
		   	    	activity.volumeView.setText("Wader/Spa Volume: " + tempVolume + " gal.");
		   	    } else {
		   	    	activity.volumeView.setText("Wader/Spa Volume: " + tempVolume + " lit.");
		   	    }
	    	}
	    	// commit() writes the change synchronously. It runs only in this branch, so empty
	    	// input leaves the preferences untouched.
	    	volumeEdit.commit();
	    }
    }
}
