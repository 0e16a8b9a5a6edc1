/*
 * Shows a splash screen with the logo, the installed version name and a title chosen by license
 * state, then starts a SplashThread that is given this activity. The database adapter is opened
 * here for the license check.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends Activity {

	protected boolean active = true;
	protected int splashDelay = 1;
	boolean isProVersion = false;
	private TextView titleView;
	PoolTracDbAdapter dbHelper;

	@Override
    public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash);
		ImageView icon = (ImageView) this.findViewById(R.id.img_Logo);
		icon.setImageResource(R.drawable.ptcalc256);
		
		titleView = (TextView) this.findViewById(R.id.lbl_SplashTitle);
		Resources resources = getResources();
		
		//Lets get the version name and display it in one of the labels on the splash screen
	      try {
				// Reads the version name from this app's own package info. The version code is
				// only logged. If the lookup throws NameNotFoundException, the trace is printed
				// and the version label keeps its layout text.
				String myVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				Log.i("app_VerNum", String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
				((TextView) this.findViewById(R.id.lbl_SplashVersion)).setText("Version "
						+ myVersionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} 

	     
        // create our database instance
        dbHelper = new PoolTracDbAdapter(this);
		dbHelper.open();
		// The license result picks between the pro and the regular title string.
		if (dbHelper.isLicensed(getApplicationContext())) {
        	isProVersion = true;
        	titleView.setText(resources.getString(R.string.splash_title_pro));
        } else {
        	isProVersion = false;
        	titleView.setText(resources.getString(R.string.splash_title));
        }


        // Set before start(), so the started thread sees 2500 through the happens-before rule of
        // Thread.start.
        splashDelay =  2500;

	     Thread splashThread = new SplashThread(this);
	     splashThread.start();
	}
}
