/*
 * Copies a date picked in a DatePickerDialog onto PoolsViewDataActivity's year, month and day
 * fields and shows it as text in dateDisplay.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class ViewDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PoolsViewDataActivity activity;
	ViewDateSetListener(PoolsViewDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		this.activity.year = year;
		// The picker's month is zero-based, so one is added; the stored month runs from 1 to 12.
		this.activity.month = monthOfYear + 1;
		this.activity.day = dayOfMonth;
		String paddedMonth = String.valueOf(this.activity.month);
		String paddedDay = String.valueOf(this.activity.day);
		// Values below 10 get a leading zero: picker month 2 and day 7 become 03 and 07.
		if(this.activity.month < 10) {
			paddedMonth = "0" + String.valueOf(this.activity.month);
		}

		if(this.activity.day < 10) {
			paddedDay = "0" + String.valueOf(this.activity.day);
		}

		// The display shows the picked date as MM-dd-yyyy.
		this.activity.dateString = paddedMonth + "-" + paddedDay + "-" + year;
		this.activity.dateDisplay.setText(this.activity.dateString);
	}
}
