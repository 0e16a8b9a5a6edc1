/*
 * Click handler that writes the SettingsActivity's requireCameraFlag on each click. It stores
 * nothing of its own, so the value lives only in that activity field.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.CheckBox;

final class RequireCameraCheckListener implements View.OnClickListener {

	RequireCameraCheckListener(SettingsActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		
		// The cast requires this listener to be set on a CheckBox, otherwise it throws
		// ClassCastException.
		CheckBox cb = (CheckBox) view;
		boolean checked = cb.isChecked();
		
		// The flag is the string "1" or "0", read after the click has already toggled the box.
		if (checked) {
			activity.requireCameraFlag = "1";
		} else {
			activity.requireCameraFlag = "0";
		}
	}

	final SettingsActivity activity;

}
