package com.seldevo.pooltrac.chemcalculator;

import android.widget.TimePicker;

/**
 * Stores the picked time as zero-padded "HH:MM" and shows it.
 */
final class TimeSetListener2 implements android.app.TimePickerDialog.OnTimeSetListener {

final PoolsViewDataActivity activity;

TimeSetListener2(PoolsViewDataActivity poolsviewdataactivity)
{
    activity = poolsviewdataactivity;
}

/**
 * i is the hour and j the minute, so hour 7 and minute 5 give "07:05".
 */
public final void onTimeSet(TimePicker timepicker, int i, int j)
{
    // Zero-pad hour and minute to two digits
    String s;
    if(i <= 9)
        s = (new StringBuilder("0")).append(String.valueOf(i)).toString();
    else
        s = String.valueOf(i);
    StringBuilder stringbuilder;
    String s2;
    if(j <= 9)
        s2 = (new StringBuilder("0")).append(String.valueOf(j)).toString();
    else
        s2 = String.valueOf(j);
    stringbuilder = new StringBuilder(String.valueOf(s));
    stringbuilder.append(":");
    stringbuilder.append(s2);
    // Sets the field first so the view and later saves read the same text.
    activity.time = stringbuilder.toString();
    activity.timeView.setText(activity.time);
}
}
