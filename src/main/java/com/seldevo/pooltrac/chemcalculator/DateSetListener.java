/*
 * Stores the date chosen in a DatePickerDialog on PoolsEnterDataActivity as year, one-based month
 * and day, builds dateText as MM-DD-YYYY, and then calls showDateTimeChoiceDialog. It writes the
 * same shared date fields that TodayDateClickListener also fills.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final PoolsEnterDataActivity enterDataActivity;
    DateSetListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
        this.enterDataActivity.year = selectedYear;
        // DatePicker months are zero-based
        this.enterDataActivity.month = selectedMonth + 1;
        this.enterDataActivity.dayOfMonth = selectedDay;
        // Example: picker month 2 and day 5 are stored as 3 and 5, then padded below to "03" and
        // "05"; months 10 to 12 and days from 10 up are left as they are.
        String monthText = "" + this.enterDataActivity.month;
        String dayText = "" + this.enterDataActivity.dayOfMonth;
        if(this.enterDataActivity.month < 10) {
            monthText = "0" + String.valueOf(this.enterDataActivity.month);
        }

        if(this.enterDataActivity.dayOfMonth < 10) {
            dayText = "0" + String.valueOf(this.enterDataActivity.dayOfMonth);
        }

        // The year is not padded. showDateTimeChoiceDialog runs last, after every date field is set.
        this.enterDataActivity.dateText = monthText + "-" + dayText + "-" + this.enterDataActivity.year;
        PoolsEnterDataActivity.showDateTimeChoiceDialog(this.enterDataActivity);
    }
}
