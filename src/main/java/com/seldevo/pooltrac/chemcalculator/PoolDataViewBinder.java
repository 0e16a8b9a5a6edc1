/*
 * Fills each child view of one SimpleCursorAdapter row for the inventory list, choosing text,
 * colour, icon or background by the view's id. Value and unit formatting depend on
 * activity.invType, and the code reads that field along with colorSix, emptyTextColor, colorSeven,
 * selectedId and dbHelper at bind time, so changes to them show on the next bind. setViewValue
 * returns true for every view, including unrecognised ids, so the adapter's default binding never
 * runs for this row.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PoolDataViewBinder
    implements android.widget.SimpleCursorAdapter.ViewBinder {

final PoolsViewDataActivity activity;

PoolDataViewBinder(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final boolean setViewValue(View view, Cursor cursor, int i)
{
    switch(view.getId())
    {
    default:
        break;

    case R.id.tv_datapoint: 
        TextView textview3 = (TextView)view;
        String s2 = "";
        try
        {
            // If getString returns null, toString throws and s2 stays empty, so a missing value
            // shows as blank or NONE rather than crashing the row.
            s2 = cursor.getString(i).toString();
        }
        catch(Exception exception) { }
        textview3.setTextColor(activity.colorSix);
        // The twelve types here (six names plus their "2" variants) show the value unchanged, just
        // like the final else.
        if(activity.invType.equals("CHTABS") || activity.invType.equals("CHGRAN") || activity.invType.equals("BAKINGSODA") || activity.invType.equals("SODAASH") || activity.invType.equals("INVSTAB") || activity.invType.equals("CALC") || activity.invType.equals("CHTABS2") || activity.invType.equals("CHGRAN2") || activity.invType.equals("BAKINGSODA2") || activity.invType.equals("SODAASH2") || activity.invType.equals("INVSTAB2") || activity.invType.equals("CALC2"))
            textview3.setText(s2);
        else
        if(activity.invType.equals("CHLIQ") || activity.invType.equals("ACID") || activity.invType.equals("CHLIQ2") || activity.invType.equals("ACID2"))
            textview3.setText(String.valueOf(s2));
        else
        if(activity.invType.equals("INVCOM") || activity.invType.equals("INVCOM2"))
        {
            // Comment types never show the text itself: an empty value gives NONE and anything
            // else gives "Click to View".
            if(s2.equals(""))
                textview3.setText("NONE");
            else
                textview3.setText("Click to View");
        } else
        {
            textview3.setText(s2);
        }
        break;

    case R.id.tv_timestamp: 
        TextView textview = (TextView)view;
        // Unlike the value and unit reads, this read has no try, so a failure here reaches the
        // adapter.
        String s = activity.dbHelper.formatTimeForClock(cursor.getString(i).toString());
        // Put the part after the first space on a second line
        int j = 0;
        String s3 = "";
        do
        {
            if(j > s.length())
                break;
            // Splits at the first space only; for example, a formatted "a b c" becomes "a" on one
            // line and "b c" on the next.
            if(s.substring(j, j + 1).equals(" "))
            {
                s3 = s.substring(0, j) + "\n" + s.substring(j + 1, s.length());
                break;
            }
            j++;
        } while(true);
        // Timestamps use emptyTextColor, while values and units use colorSix.
        textview.setTextColor(activity.emptyTextColor);
        textview.setText(s3);
        break;

    case R.id.tv_datapoint_unit: 
        TextView view1 = (TextView)view;
        String s4 = "";
        String s6;
        try
        {
            // Any read failure falls back to the empty string in s4, which then gets blank unit
            // text.
            s6 = cursor.getString(i).toString();
        }
        catch(Exception exception1)
        {
            s6 = s4;
        }
        view1.setTextColor(activity.colorSix);
        // In this list and the next, the placeholder "---" becomes blank and any other unit text
        // is shown; the second list adds the SALT and NONCL2SHOCK types.
        if(activity.invType.equals("CHTABS") || activity.invType.equals("CHGRAN") || activity.invType.equals("BAKINGSODA") || activity.invType.equals("SODAASH") || activity.invType.equals("INVSTAB") || activity.invType.equals("CALC") || activity.invType.equals("CHTABS2") || activity.invType.equals("CHGRAN2") || activity.invType.equals("BAKINGSODA2") || activity.invType.equals("SODAASH2") || activity.invType.equals("INVSTAB2") || activity.invType.equals("CALC2"))
        {
            if(s6.equals("---"))
                view1.setText("");
            else
                view1.setText(String.valueOf(s6));
        } else
        if(activity.invType.equals("CHLIQ") || activity.invType.equals("ACID") || activity.invType.equals("CHLIQ2") || activity.invType.equals("ACID2") || activity.invType.equals("SALT") || activity.invType.equals("SALT2") || activity.invType.equals("NONCL2SHOCK") || activity.invType.equals("NONCL2SHOCK2"))
        {
            if(s6.equals("---"))
                view1.setText("");
            else
                view1.setText(String.valueOf(s6));
        } else
        if(activity.invType.equals("INVCOM") || activity.invType.equals("INVCOM2"))
        {
            // Comment types never show a unit, because both branches set empty text.
            if(s6.equals("---"))
                view1.setText("");
            else
                view1.setText("");
        } else
        {
            // Any invType not listed above gets no unit text.
            view1.setText("");
        }
        break;

    case R.id.img_status: 
        ImageView statusIcon = (ImageView)view;
        // Values other than "NO" and "YES" leave the icon's visibility and image as they were.
        String s5 = cursor.getString(i);
        if(s5.equals("NO"))
        {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.statusred);
        } else
        if(s5.equals("YES"))
        {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.statusgreen);
        }
        break;

    case R.id.ll_row_pools: 
        LinearLayout row = (LinearLayout)view;
        // The column is read as a long record id; RecordItemClickListener stores the tapped row's
        // id in selectedId, so that row gets colorSeven on its next bind.
        long l = cursor.getLong(i);
        // Highlights only the row whose id equals selectedId.
        if(activity.selectedId == l)
            row.setBackgroundColor(activity.colorSeven);
        else
            row.setBackgroundColor(Color.TRANSPARENT);
        break;
    }
    // Returning true for every id, including the default case, stops SimpleCursorAdapter from
    // binding these views itself.
    return true;
}
}
