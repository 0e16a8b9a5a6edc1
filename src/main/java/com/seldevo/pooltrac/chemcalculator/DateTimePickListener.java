package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.util.Log;

final class DateTimePickListener implements DialogInterface.OnClickListener
{
  final PoolsEnterDataActivity activity;

  DateTimePickListener(final PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Joins date and time with one space, stores the result on the activity, and shows it on the
   * button with a second line.
   */
  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {

    this.activity.buildDateTimeText = String.format("%s %s", this.activity.dateText, this.activity.timeText);

		Log.i("DATE:", this.activity.dateText);
		Log.i("TIME:", this.activity.timeText);

			// Text without an AM/PM marker is reformatted before it is shown
			if (!this.activity.buildDateTimeText.contains("AM")
					&& !this.activity.buildDateTimeText.contains("PM")) {

				// The AM/PM test is case-sensitive, so lowercase markers also go through
				// formatTimeForClock.
				this.activity.dateTimeButton.setText(this.activity.poolDb
						.formatTimeForClock(this.activity.buildDateTimeText) + "\n(Press to Change)");
			} else {
				this.activity.dateTimeButton
						.setText(this.activity.buildDateTimeText + "\n(Press to Change)");
			}

    }
  }
