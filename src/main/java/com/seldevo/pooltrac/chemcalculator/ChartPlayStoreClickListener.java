/*
 * Dialog button handler for ChartingActivity that asks the system to view the store details link
 * for the pro package. The dialog and the button index are ignored, so any button wired to it does
 * the same.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Dialog button handler that opens the store page of the pro package from the charting screen.
 */
final class ChartPlayStoreClickListener implements DialogInterface.OnClickListener {
    final ChartingActivity activity;

    ChartPlayStoreClickListener( ChartingActivity chartingActivity )
    {
        super();
        activity = chartingActivity;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
    	// Without an app that handles market: links, startActivity throws; the catch shows a long
    	// toast instead.
    	try
    	{
        	Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        	intent.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
        	activity.startActivity(intent);
    	}
    	catch (Exception e)
    	{
    		// The catch takes every Exception, not just a missing handler, so any failure in the
    		// try gives this same message; the toast uses the application context rather than the
    		// activity.
    		Context context = activity.getApplicationContext();
    		CharSequence text = "Error loading Google Play Store!";
    		int duration = Toast.LENGTH_LONG;
    		
    		Toast toast = Toast.makeText(context, text, duration);
    		toast.show();
    	}
    }

}
