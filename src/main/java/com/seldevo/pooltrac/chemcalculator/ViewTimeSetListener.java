/*
 * Time picker callback for PoolsViewDataActivity. It formats the chosen hour and minute and writes
 * the result to both the activity's time field and its timeView.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.widget.TimePicker;

/**
 * Stores the picked time as zero-padded "HH:MM" and shows it.
 */
final class ViewTimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {

final PoolsViewDataActivity activity;

ViewTimeSetListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

/**
 * i is the hour and j the minute, so hour 7 and minute 5 give "07:05".
 */
public final void onTimeSet(TimePicker timepicker, int i, int j)
{
    // Zero-pad hour and minute to two digits
    String s;
    // Hours up to 9 get a leading zero; 10 and above are used as they are, so hour 23 stays "23".
    if(i <= 9)
        s = "0" + String.valueOf(i);
    else
        s = String.valueOf(i);
    String s2;
    // Minutes follow the same rule, so minute 0 gives "00" and minute 45 gives "45".
    if(j <= 9)
        s2 = "0" + String.valueOf(j);
    else
        s2 = String.valueOf(j);
    // Sets the field first so the view and later saves read the same text.
    activity.time = s + ":" + s2;
    activity.timeView.setText(activity.time);
}
}
