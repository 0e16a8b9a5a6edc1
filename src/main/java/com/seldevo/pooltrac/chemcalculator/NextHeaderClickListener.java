package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

/**
 * Moves to the next header and wraps from the last header back to the first.
 */
final class NextHeaderClickListener implements android.view.View.OnClickListener {

final PoolsViewDataActivity activity;

NextHeaderClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(View view)
{
    Log.w("MOVE", "RIGHT");
    Log.w("RIGHT", "Current Header: " + String.valueOf(activity.currentPage));
    // Headers are numbered from 1 to picturesOption. With picturesOption 5, header 5 gives 6,
    // which wraps to 1.
    int i = activity.currentPage + 1;
    Log.w("RIGHT", "TempCount: " + String.valueOf(i));
    if(i > activity.picturesOption)
    {
        // Past the last header: wrap around to the first
        Log.w("RIGHT", "DO NOTHING GREATER THAN LENGTH");
        activity.currentPage = 1;
        activity.jumpToPage(activity.currentPage);
    } else
    {
        Log.w("RIGHT", "Load the new data info.");
        // Same value as i.
        activity.currentPage = 1 + activity.currentPage;
        activity.jumpToPage(activity.currentPage);
    }
}
}
