package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps waderPhHighOk true only while the wader/spa pH high spinner sits above the low one.
 */
final class PhHighWaderRangeListener implements android.widget.AdapterView.OnItemSelectedListener
{

    /** The activity. */
    final SettingsActivity activity;

    /**
     * Listener for spinner control
     */
    PhHighWaderRangeListener(SettingsActivity activity)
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
        int i = activity.lowPh2Spinner.getSelectedItemPosition();
         // Positions are compared, not the shown values. High 6 over low 3 sets the flag; equal
         // positions clear it and warn. Saving is refused while it is false.
         if(position > i)
        {
            activity.waderPhHighOk = true;
            // The range is valid again, so the other side's flag is set too.
            activity.waderPhLowOk = true;
        }
        else
        {
            activity.waderPhHighOk = false;
            activity.alertLowMaxRange("HIGH", "Wader/Spa: PH High Range");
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
