package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the chart chosen from the pool selection list, then closes that list.
 */
final class ChartMenuListener implements android.widget.AdapterView.OnItemClickListener
{
    
  /** The activity. */
    final ChartingActivity activity;

    /**
     * Listener for the chart selection list
     */
    ChartMenuListener(ChartingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on item click.
     * @param adapterview the adapterview
     * @param view the view
     * @param position the clicked position
     * @param id the clicked id
     */
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // Branches on the row id, not the position. Id 0 opens the main pool chart, id 1 the
        // wader/spa chart, and any other id opens nothing.
        if(id == 0L)
            {
               activity.showMainPoolChartDialog();
            }
            else
            if(id == 1L)
            {
                activity.showWaderSpaChartDialog();
            }

        // The selection dialog is cancelled in every case, including ids with no chart.
        activity.mainPoolSelectDialog.cancel();
    }

}
