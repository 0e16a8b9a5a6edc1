/*
 * Click handler that moves the activity back one page and shows it with showPage, wrapping from
 * page 1 to commentsOption. It shares activity.page with NextPageClickListener and
 * JumpItemClickListener.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class PreviousPageClickListener implements android.view.View.OnClickListener {

final PoolsViewDataActivity activity;

PreviousPageClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(View view)
{
    Log.w("MOVE", "LEFT");
    Log.w("LEFT", "Current Header: " + String.valueOf(activity.page));
    // Pages start at 1. With commentsOption 23, page 1 gives 0, which wraps to 23.
    int i = activity.page - 1;
    Log.w("LEFT", "TempCount: " + String.valueOf(i));
    if(i <= 0)
    {
        Log.w("LEFT", "DO NOTHING LESS THAN 1");
        // At page 1 the code jumps to the last page rather than stopping, whatever the log text
        // says.
        activity.page = activity.commentsOption;
        activity.showPage(activity.page);
    } else
    {
        Log.w("LEFT", "Load the new data info.");
        // Same value as i; it is stored before showPage so the next click steps from the new page.
        activity.page = -1 + activity.page;
        activity.showPage(activity.page);
    }
}
}
