package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps mainCombChLowOk true only while the main pool Comb CH low spinner sits below the high one.
 */
final class CombChLowMainRangeListener implements android.widget.AdapterView.OnItemSelectedListener
{

    /** The activity. */
    final SettingsActivity activity;

    /**
     * Listener for spinner control
     */
    CombChLowMainRangeListener(SettingsActivity activity)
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
        int i = activity.highCombCh1Spinner.getSelectedItemPosition();
        
        // Positions are compared, not the shown values. Low 2 with high 5 sets the flag; 5 with 5
        // clears it and warns. Saving is refused while it is false.
        if(position < i)
        {
            activity.mainCombChLowOk = true;
            // The range is valid again, so the other side's flag is set too.
            activity.mainCombChHighOk = true;
        }
        else
        {
            activity.mainCombChLowOk = false;
            activity.alertLowMaxRange("LOW", "Main Pool: Comb CH Low Range");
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
