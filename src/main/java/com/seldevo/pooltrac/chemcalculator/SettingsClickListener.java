/*
 * Click handler on MainActivity that opens SettingsActivity for a result, tagged with request code
 * 2 so its return can be told apart.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    
    SettingsClickListener(MainActivity activity) {
        mainActivity = activity;
    }
    @Override
    public final void onClick(View view)
    {
        final Intent i = new Intent(mainActivity.getApplicationContext(), SettingsActivity.class);
        mainActivity.startActivityForResult(i, 2);

    }
}
