package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Stores the dialog text in the comment field chosen by the key. It also colours that field's
 * button to show whether a comment exists.
 */
final class FieldTextDialogClickListener implements DialogInterface.OnClickListener {
	final PoolsEnterDataActivity activity;
	private final EditText inputText;
	private final String fieldKey;

	FieldTextDialogClickListener(PoolsEnterDataActivity activity, EditText inputText, String key) {
		this.activity = activity;
		this.inputText = inputText;
		this.fieldKey = key;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The text is trimmed, so input of only whitespace counts as empty and resets the button
		// colour.
		String value = this.inputText.getText().toString().trim();
		// Each key writes one comment field and recolours one fixed button. An unknown key changes
		// nothing.
		if(this.fieldKey.equals("MENS")) {
			activity.mensComments = value;
			if(!value.equals("")) {
				// -65536 is opaque red (0xFFFF0000) for a non-empty comment. -16777216 is opaque
				// black (0xFF000000) when the comment is empty.
				activity.chemSaveButton.setTextColor(-65536);
			} else {
				activity.chemSaveButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("WOMENS")) {
			activity.womensComments = value;
			if(!value.equals("")) {
				activity.chemCalcButton.setTextColor(-65536);
			} else {
				activity.chemCalcButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("POOL")) {
			activity.poolComments = value;
			if(!value.equals("")) {
				activity.chemResetButton.setTextColor(-65536);
			} else {
				activity.chemResetButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("LOCATION")) {
			activity.locationComments = value;
			if(!value.equals("")) {
				activity.chemPicButton.setTextColor(-65536);
			} else {
				activity.chemPicButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("CHEM1")) {
			activity.chem1Comments = value;
			if(!value.equals("")) {
				activity.chemCommentsButton.setTextColor(-65536);
			} else {
				activity.chemCommentsButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("CHEM2")) {
			activity.chem2Comments = value;
			if(!value.equals("")) {
				activity.chemComments2Button.setTextColor(-65536);
			} else {
				activity.chemComments2Button.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("CHEMADD1")) {
			activity.chemAdd1Comments = value;
			if(!value.equals("")) {
				activity.invCommentsButton.setTextColor(-65536);
			} else {
				activity.invCommentsButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("CHEMADD2")) {
			activity.chemAdd2Comments = value;
			if(!value.equals("")) {
				activity.invComments2Button.setTextColor(-65536);
			} else {
				activity.invComments2Button.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("SERVICE")) {
			activity.serviceComments = value;
			if(!value.equals("")) {
				activity.invSaveButton.setTextColor(-65536);
			} else {
				activity.invSaveButton.setTextColor(-16777216);
			}
		} else if(this.fieldKey.equals("CHEMFEEDER")) {
			activity.chemFeederComments = value;
			if(!value.equals("")) {
				activity.invPicButton.setTextColor(-65536);
			} else {
				activity.invPicButton.setTextColor(-16777216);
			}
		}

	}

}
