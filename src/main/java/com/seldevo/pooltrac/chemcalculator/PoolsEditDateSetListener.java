package com.seldevo.pooltrac.chemcalculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date picker callback that stores the chosen date on the editor and shows it on the date button.
 */
final class PoolsEditDateSetListener implements DatePickerDialog.OnDateSetListener 
{
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditDateSetListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) 
	{							             
		 poolsEditActivity.pickerYear = year;
		 // DatePicker months are zero-based, so January arrives as 0 and is stored as 1.
		 poolsEditActivity.pickerMonth = month + 1;
		 poolsEditActivity.pickerDay = day;

                 String tempMonth = String.valueOf(poolsEditActivity.pickerMonth);
                 String tempDay =  String.valueOf(poolsEditActivity.pickerDay);
                     if(poolsEditActivity.pickerMonth<10){tempMonth = "0" + String.valueOf(poolsEditActivity.pickerMonth);}
                     if(poolsEditActivity.pickerDay<10){tempDay =  "0" + String.valueOf(poolsEditActivity.pickerDay);}
                 // The button shows the chosen date as MM-dd-yyyy.
                 poolsEditActivity.dateText = tempMonth + "-" + tempDay + "-" + poolsEditActivity.pickerYear;
                 poolsEditActivity.dateButton.setText(poolsEditActivity.dateText);       
	}
}
