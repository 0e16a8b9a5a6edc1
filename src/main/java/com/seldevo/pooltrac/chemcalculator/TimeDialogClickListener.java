/*
 * Fills hourOfDay, minuteOfHour and secondOfMinute on PoolsEnterDataActivity before showing dialog
 * 56. A non-empty timeText is parsed, either as "HH:MM:SS" or with an " AM" or " PM" suffix after
 * the seconds; an empty one falls back to the current time.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

import java.util.Calendar;

final class TimeDialogClickListener implements DialogInterface.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    TimeDialogClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Calendar calendar = Calendar.getInstance();
        String[] timeParts = null;
        if(!this.enterDataActivity.timeText.equals("")) {
            // Input must have at least three colon-separated parts with numeric values, or the
            // indexing throws ArrayIndexOutOfBoundsException and Integer.valueOf throws
            // NumberFormatException.
            timeParts = this.enterDataActivity.timeText.split(":");
            this.enterDataActivity.hourOfDay = Integer.valueOf(timeParts[0]);
            this.enterDataActivity.minuteOfHour = Integer.valueOf(timeParts[1]);
            // Strip an AM/PM suffix from the seconds part
            if((timeParts[2].contains("AM")) || (timeParts[2].contains("PM"))) {
                // Example: "11:15:42 PM" splits into "11", "15" and "42 PM"; removing " PM" leaves
                // 42, and the hour becomes 11 % 12 + 12 = 23.
                String secondsText = timeParts[2].replace(" AM", "");
                secondsText = secondsText.replace(" PM", "");
                this.enterDataActivity.secondOfMinute = Integer.valueOf(secondsText);
                // The picker takes the hour of the day: 12 AM is 0 and 3 PM is 15.
                this.enterDataActivity.hourOfDay = this.enterDataActivity.hourOfDay % 12 + (timeParts[2].contains("PM") ? 12 : 0);
            }
            else {
                this.enterDataActivity.secondOfMinute = Integer.valueOf(timeParts[2]);
            }
        }
        else {
            // The hour here is 0 to 23.
            this.enterDataActivity.hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            this.enterDataActivity.minuteOfHour = calendar.get(Calendar.MINUTE);
            this.enterDataActivity.secondOfMinute = calendar.get(Calendar.SECOND);
        }

        this.enterDataActivity.showDialog(56);
    }
}
