/*
 * After a dialog click, saves the current entry through savePoolEntry and picks the next step from
 * the flag given at construction. With the flag true, no navigation happens here and the picture
 * source dialog is shown. With it false, the user is sent to ResultActivity and this activity
 * closes.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

final class SaveRecordClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	private final boolean finishAfterSave;
	SaveRecordClickListener(PoolsEnterDataActivity activity, boolean finishAfterSave) {
		this.activity = activity;
		this.finishAfterSave = finishAfterSave;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		if(activity.savePoolEntry()) {
			if(this.finishAfterSave) {
				PoolsEnterDataActivity.showPictureSourceDialog(activity);
			} else {
				// The result screen gets the saved record id
				// under "_id", and this activity finishes after launching it.
				Toast.makeText(activity.getApplicationContext(), "Record Saved to Database!", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(activity.getApplicationContext(), ResultActivity.class);
				intent.putExtra("_id", activity.recordId);
				activity.startActivityForResult(intent, 11);
				activity.finish();
			}
		} else {
			// A failed save takes neither branch, so no dialog or screen change follows.
			Toast.makeText(activity.getApplicationContext(), "There was an error saving your record.", Toast.LENGTH_LONG).show();
		}

	}

}
