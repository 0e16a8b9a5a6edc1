/*
 * Click handler on MainActivity that opens PoolsEditActivity for a result under request code 888,
 * in add or edit mode.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class PoolEditClickListener implements View.OnClickListener
{
	final MainActivity mainActivity;

	PoolEditClickListener(MainActivity activity) {
		mainActivity = activity;
	}
	@Override
	public final void onClick(View view)
	{
	    final Intent i = new Intent(mainActivity.getApplicationContext(), PoolsEditActivity.class);
	    // A current pool id of "0" sends WHAT as ADD and any other value sends EDIT; a null id
	    // would throw here.
	    if(mainActivity.dbHelper.getCurrentPoolId().equals("0")){
                 Log.w("POOLINFO","ADD");
                 i.putExtra("WHAT", "ADD");
             }else{
                 Log.w("POOLINFO","EDIT");
                 i.putExtra("WHAT", "EDIT");
            }
            mainActivity.startActivityForResult(i, 888);

	}
}
