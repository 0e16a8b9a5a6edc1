/*
 * Click handler on MainActivity that opens PoolsViewDataActivity with no extras, for a result
 * tagged with request code 6 so its return can be told apart.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PoolViewDataClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    
    PoolViewDataClickListener(MainActivity activity) {
        mainActivity = activity;
    }
    @Override
    public final void onClick(View view)
    {
        final Intent i = new Intent(mainActivity.getApplicationContext(), PoolsViewDataActivity.class);
        mainActivity.startActivityForResult(i, 6);
    }
}
