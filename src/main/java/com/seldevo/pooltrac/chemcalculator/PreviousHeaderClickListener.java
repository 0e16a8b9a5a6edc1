/*
 * Click handler that steps the activity's currentPage header back by one and shows it with
 * jumpToPage. From header 1 it wraps to the last header, picturesOption, and it is the mirror of
 * the forward header handler.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class PreviousHeaderClickListener implements android.view.View.OnClickListener {

final PoolsViewDataActivity activity;

PreviousHeaderClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(View view)
{
    Log.w("MOVE", "LEFT");
    Log.w("LEFT", "Current Header: " + String.valueOf(activity.currentPage));
    // Headers start at 1. With picturesOption 5, header 1 gives 0, which wraps to 5.
    int i = activity.currentPage - 1;
    Log.w("LEFT", "TempCount: " + String.valueOf(i));
    if(i <= 0)
    {
        // Before the first header: wrap around to the last
        Log.w("LEFT", "DO NOTHING LESS THAN 1");
        // currentPage takes picturesOption directly, so the last header is whatever that field
        // holds at click time.
        activity.currentPage = activity.picturesOption;
        activity.jumpToPage(activity.currentPage);
    } else
    {
        Log.w("LEFT", "Load the new data info.");
        // Same value as i; it is stored before jumpToPage so the next click steps from the new
        // header.
        activity.currentPage = -1 + activity.currentPage;
        activity.jumpToPage(activity.currentPage);
    }
}
}
