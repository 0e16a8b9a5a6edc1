/*
 * Click handler that logs a warning and then asks the owning PoolsViewDataActivity to show its
 * chemical jump list.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;

final class ChemItemsClickListener implements android.view.View.OnClickListener {

final PoolsViewDataActivity activity;

ChemItemsClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onClick(View view)
{
    Log.w("JUMP", "ON CLICKED IT CHEM ITEMS");
    activity.showChemJumpList();
}
}
