/*
 * Builds the about screen in code rather than from a layout: one padded TextView holding the app
 * name, the installed version name and a short description is set as the whole content view.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen, opened from the main screen's Help button and About menu item. Back closes it.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts empty so that, if the package lookup throws, the text still reads "Version " with
		// nothing after it.
		String versionName = "";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TextView aboutText = new TextView(this);
		// setPadding takes raw pixels, so the visible margin shrinks on denser screens.
		aboutText.setPadding(16, 16, 16, 16);
		aboutText.setText(getResources().getString(R.string.app_name) + "\nVersion " + versionName
				+ "\n\nKeeps a log of your pool and spa water checks, works out the chemical doses"
				+ " and charts your readings.\n\nPress Back to return.");
		setContentView(aboutText);
	}
}
