/*
 * Stores text typed into a comment dialog in the matching comment field of PoolsEnterDataActivity,
 * and colours one paired button to show whether that comment is filled. The key given at
 * construction picks both the field and the button, so one listener instance serves one field. The
 * dialog's EditText is read only when the button is clicked, after the user has finished typing.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

final class FieldTextDialogClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	private final EditText inputText;
	private final String fieldKey;

	/**
	 * key must be one of the ten strings compared in onClick, matched case-sensitively; any other
	 * key makes onClick do nothing.
	 */
	FieldTextDialogClickListener(PoolsEnterDataActivity activity, EditText inputText, String key) {
		this.activity = activity;
		this.inputText = inputText;
		this.fieldKey = key;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Trimming makes whitespace-only input count as empty: typing three spaces stores an empty
		// string and turns the button black, not red.
		String value = this.inputText.getText().toString().trim();
		// Every branch follows the same rule: red text on the paired button when the stored
		// comment is non-empty, black when it is empty, so the colour reflects the last value
		// saved for that key.
		if(this.fieldKey.equals("MENS")) {
			activity.mensComments = value;
			if(!value.equals("")) {
				activity.chemSaveButton.setTextColor(Color.RED);
			} else {
				activity.chemSaveButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("WOMENS")) {
			activity.womensComments = value;
			if(!value.equals("")) {
				activity.chemCalcButton.setTextColor(Color.RED);
			} else {
				activity.chemCalcButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("POOL")) {
			activity.poolComments = value;
			if(!value.equals("")) {
				activity.chemResetButton.setTextColor(Color.RED);
			} else {
				activity.chemResetButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("LOCATION")) {
			activity.locationComments = value;
			if(!value.equals("")) {
				activity.chemPicButton.setTextColor(Color.RED);
			} else {
				activity.chemPicButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("CHEM1")) {
			activity.chem1Comments = value;
			if(!value.equals("")) {
				activity.chemCommentsButton.setTextColor(Color.RED);
			} else {
				activity.chemCommentsButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("CHEM2")) {
			activity.chem2Comments = value;
			if(!value.equals("")) {
				activity.chemComments2Button.setTextColor(Color.RED);
			} else {
				activity.chemComments2Button.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("CHEMADD1")) {
			activity.chemAdd1Comments = value;
			if(!value.equals("")) {
				activity.invCommentsButton.setTextColor(Color.RED);
			} else {
				activity.invCommentsButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("CHEMADD2")) {
			activity.chemAdd2Comments = value;
			if(!value.equals("")) {
				activity.invComments2Button.setTextColor(Color.RED);
			} else {
				activity.invComments2Button.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("SERVICE")) {
			activity.serviceComments = value;
			if(!value.equals("")) {
				activity.invSaveButton.setTextColor(Color.RED);
			} else {
				activity.invSaveButton.setTextColor(Color.BLACK);
			}
		} else if(this.fieldKey.equals("CHEMFEEDER")) {
			activity.chemFeederComments = value;
			if(!value.equals("")) {
				activity.invPicButton.setTextColor(Color.RED);
			} else {
				activity.invPicButton.setTextColor(Color.BLACK);
			}
		}

	}

}
