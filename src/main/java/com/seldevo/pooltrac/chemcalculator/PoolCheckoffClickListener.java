/*
 * Click handler on MainActivity that logs the press and opens PoolsEnterDataActivity for a result,
 * tagged with request code 5 so the return can be matched to this screen.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class PoolCheckoffClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    
    PoolCheckoffClickListener(MainActivity activity) {
        mainActivity = activity;
    }
    @Override
    public final void onClick(View view)
    {
        Log.w("CHECKOFF MAIN"," POOL CHECKOFF!!!");
        final Intent i = new Intent(mainActivity.getApplicationContext(), PoolsEnterDataActivity.class);
        mainActivity.startActivityForResult(i, 5);

    }
}
