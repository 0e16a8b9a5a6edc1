/*
 * Sets year, one-based month and day on PoolsEnterDataActivity from the current calendar, then
 * shows dialog 55; unlike DateSetListener it leaves dateText untouched.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

import java.util.Calendar;

final class TodayDateClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    TodayDateClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calendar.MONTH is zero-based, so January is 0, and the month field is one-based.
        Calendar calendar = Calendar.getInstance();
        this.enterDataActivity.year = calendar.get(Calendar.YEAR);
        this.enterDataActivity.month = calendar.get(Calendar.MONTH) + 1;
        this.enterDataActivity.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_MONTH already starts at 1, so only the month needs the + 1 shift above.
        this.enterDataActivity.showDialog(55);
    }
}
