/*
 * Click handler on MainActivity that logs the press and opens ChartingActivity with a plain
 * startActivity, so no result code comes back to MainActivity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class ChartingClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    
    ChartingClickListener(MainActivity activity) {
            mainActivity = activity;
    }
    @Override
    public final void onClick(View view) {
        Log.w("CHECKOFF MAIN","Charting!!!");
        final Intent i = new Intent(mainActivity.getApplicationContext(), ChartingActivity.class);
        mainActivity.startActivity(i);

    }
}
