/*
 * Click handler that moves the activity forward one page and shows it with showPage, wrapping from
 * the last page, commentsOption, back to page 1. It shares activity.page with
 * PreviousPageClickListener and JumpItemClickListener.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class NextPageClickListener implements android.view.View.OnClickListener {

final PoolsViewDataActivity activity;

NextPageClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(View view)
{
    Log.w("MOVE", "RIGHT");
    Log.w("RIGHT", "Current Header: " + String.valueOf(activity.page));
    // Pages run from 1 to commentsOption. With commentsOption 23, page 23 gives 24, which wraps
    // to 1.
    int i = activity.page + 1;
    Log.w("RIGHT", "TempCount: " + String.valueOf(i));
    if(i > activity.commentsOption)
    {
        Log.w("RIGHT", "DO NOTHING GREATER THAN LENGTH");
        // Past the last page the code resets to page 1 and shows it, whatever the log text says.
        activity.page = 1;
        activity.showPage(activity.page);
    } else
    {
        Log.w("RIGHT", "Load the new data info.");
        // Same value as i; it is stored before showPage so the next click steps from the new page.
        activity.page = 1 + activity.page;
        activity.showPage(activity.page);
    }
}
}
