/*
 * Records the rating prompt as answered, then opens this app's store listing from a dialog button.
 * isPro chooses between the pro and the free listing.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

final class MainRateDialogClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainRateDialogClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		SharedPreferences prefsRate = mainActivity.getSharedPreferences("RATECHECK", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editorRate = prefsRate.edit();
	    // The "NO" flag is committed before the store launch is tried, so it stays stored even
	    // when the launch fails.
	    editorRate.putString("ratecheck", "NO");
	    editorRate.commit();		
		
	    try {
		    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
		    // Both listings open through the same ACTION_VIEW intent. The catch below covers
		    // either one when no app can handle the link.
		    if (mainActivity.isPro) {
		    	i.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculatorpro"));
		    } else {
		    	i.setData(Uri.parse("market://details?id=com.seldevo.pooltrac.chemcalculator"));
		    }
		    mainActivity.startActivity(i);		    
	    } catch (Exception e) {
	    	Toast.makeText(mainActivity.getApplicationContext(), "Error loading Google Play Store!", Toast.LENGTH_LONG).show();
	    }
	}
}
