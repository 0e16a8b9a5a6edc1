/*
 * Fills each child view of one SimpleCursorAdapter row for the chemical-record list, keyed by view
 * id: a status icon, the selected-row highlight, a two-line timestamp and a value whose text
 * depends on activity.chemType. The status, highlight and timestamp cases work as in
 * PoolDataViewBinder; only the value formatting differs. setViewValue returns true for every view,
 * so the adapter's own binding never runs.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PoolRecordViewBinder
    implements android.widget.SimpleCursorAdapter.ViewBinder {

final PoolsViewDataActivity activity;

PoolRecordViewBinder(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final boolean setViewValue(View view, Cursor cursor, int i)
{
    switch(view.getId())
    {
    default:
        break;

    case R.id.img_status: 
        String s = cursor.getString(i);
        ImageView statusIcon = (ImageView)view;
        // "NO" shows the red icon and "YES" the green one. Any other value leaves the image as it
        // is.
        if(s.equals("NO"))
        {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.statusred);
        } else
        if(s.equals("YES"))
        {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.statusgreen);
        }
        break;

    case R.id.ll_row_pools: 
        LinearLayout row = (LinearLayout)view;
        long l = cursor.getLong(i);
        // The row column holds the record id. Only the selected record gets the highlight.
        if(activity.selectedId == l)
            row.setBackgroundColor(activity.colorSeven);
        else
            row.setBackgroundColor(Color.TRANSPARENT);
        break;

    case R.id.tv_timestamp: 
        TextView timeText = (TextView)view;
        // This read has no try, so a failing timestamp read reaches the adapter, unlike the value
        // read below.
        String s1 = cursor.getString(i).toString();
        String s2 = activity.dbHelper.formatTimeForClock(s1);
        // s1 is reused to hold the split result and stays empty until a space is found.
        s1 = "";
        // Put the part after the first space on a second line
        int j = 0;
        do
        {
            if(j > s2.length())
                break;
            if(s2.substring(j, j + 1).equals(" "))
            {
                s1 = s2.substring(0, j) + "\n" + s2.substring(j + 1, s2.length());
                break;
            }
            j++;
        } while(true);
        // Timestamps use emptyTextColor, while values use colorSix.
        timeText.setTextColor(activity.emptyTextColor);
        timeText.setText(s1);
        break;

    case R.id.tv_datapoint: 
        TextView textview = (TextView)view;
        textview.setTextColor(activity.colorSix);
        String s3;
        try
        {
            // If getString returns null, toString throws and the catch shows NONE.
            s3 = cursor.getString(i).toString();
            // The branch depends on chemType: these six types get a unit suffix, comment and
            // picture types get a placeholder, and any other type shows the raw string.
            if(activity.chemType.equals("CH") || activity.chemType.equals("CHCOMB") || activity.chemType.equals("STAB") || activity.chemType.equals("CH2") || activity.chemType.equals("CHCOMB2") || activity.chemType.equals("STAB2"))
            {
                // The placeholder "---" stays bare; any other value gets the suffix, so "3" shows
                // as "3 ppm".
                if(!s3.equals("---"))
                    s3 = s3 + " ppm";
            } else
            if(activity.chemType.equals("EQUIPCOMCF") || activity.chemType.equals("CHEMCOM") || activity.chemType.equals("CHEMCOM2") || activity.chemType.equals("PICTURES"))
                if(s3.trim().equals(""))
                    s3 = "NONE";
                else
                    s3 = "Click to View";
        }
        catch(Exception exception)
        {
            s3 = "NONE";
        }
        // Comment and picture types show NONE when the value is blank or only spaces, and "Click
        // to View" otherwise.
        textview.setText(s3);
        break;
    }
    return true;
}
}
