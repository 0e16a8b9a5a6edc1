package com.seldevo.pooltrac.chemcalculator;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Time picker callback that stores the chosen time as HH:mm and shows it on the time button.
 */
final class PoolsEditTimeSetListener implements TimePickerDialog.OnTimeSetListener 
{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditTimeSetListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hour, int minute) 
	{							             		 

        // Values up to 9 get a leading zero, so hour 7 and minute 5 become "07:05".
        String hrTime = (hour<=9?"0"+String.valueOf(hour):String.valueOf(hour));
        String miTime = (minute<=9?"0"+String.valueOf(minute):String.valueOf(minute));
        poolsEditActivity.timeText = hrTime + ":" + miTime;  
        poolsEditActivity.timeButton.setText(poolsEditActivity.timeText);             
	}
}
