/*
 * Turns the hour and minute picked in a TimePickerDialog into timeText as zero-padded HH:MM:SS,
 * with seconds from the current clock, then calls showDateTimeChoiceDialog.
 * TimeDialogClickListener parses this same field back.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final PoolsEnterDataActivity enterDataActivity;
    TimeSetListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hour, int minute) {
        String hourText = "" + hour;
        String minuteText = "" + minute;
        // Example: hour 7 and minute 5 become "07" and "05", while 13 and 45 stay "13" and "45".
        if(hour <= 9) {
            hourText = "0" + String.valueOf(hour);
        }

        if(minute <= 9) {
            minuteText = "0" + String.valueOf(minute);
        }

        // Seconds are taken from the current clock
        String secondText = new SimpleDateFormat("ss").format(new Date());
        this.enterDataActivity.timeText = hourText + ":" + minuteText + ":" + secondText;
        PoolsEnterDataActivity.showDateTimeChoiceDialog(this.enterDataActivity);
    }
}
