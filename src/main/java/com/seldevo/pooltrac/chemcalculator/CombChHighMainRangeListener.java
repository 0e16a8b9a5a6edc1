package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps mainCombChHighOk true only while the main pool Comb CH high spinner sits above the low
 * one.
 */
final class CombChHighMainRangeListener implements android.widget.AdapterView.OnItemSelectedListener
{

    /** The activity. */
    final SettingsActivity activity;

    /**
     * Listener for spinner control
     */
    CombChHighMainRangeListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on item selected.
     * @param adapterview the adapterview
     * @param view the view
     * @param position the selected position
     * @param id the selected id
     */
    public final void onItemSelected(AdapterView adapterview, View view, int position, long id)
    {
        int i = activity.lowCombCh1Spinner.getSelectedItemPosition();
        
         // Positions are compared, not the shown values. High 6 over low 3 sets the flag; 3 over 3
         // clears it and warns. Saving is refused while it is false.
         if(position > i)
        {
            activity.mainCombChHighOk = true;
            // The range is valid again, so the other side's flag is set too.
            activity.mainCombChLowOk = true;
        }
        else
        {
            activity.mainCombChHighOk = false;
            activity.alertLowMaxRange("HIGH", "Main Pool: Comb CH High Range");
        }
    }
    /**
     * Handles on nothing selected event.
     * @param adapterview the adapterview
     */
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
