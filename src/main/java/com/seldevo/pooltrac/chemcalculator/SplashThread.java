/*
 * Keeps the splash screen up for up to splashDelay milliseconds, then closes it and starts the
 * main activity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.util.Log;

final class SplashThread extends Thread {
	SplashThread(final SplashActivity argSplashActivity) {
		this.splashActivity = argSplashActivity;
	}

	@Override
	public final void run() {
		try {
			int waited = 0;
			// Polls every 100 ms and counts time only while active is set. With a splashDelay of
			// 3000, the loop runs about 30 times, and it stops early once active turns false.
			while (splashActivity.active && (waited < splashActivity.splashDelay)) {
				sleep(100);
				if (splashActivity.active) {
					waited += 100;
				}
			}
		} catch (final InterruptedException e) {
			return;
		} finally {
			// The finally block runs after a normal exit and also after the return on
			// interruption. Either way, the splash finishes, the database helper is closed and
			// MainActivity is started.
			splashActivity.finish();
			splashActivity.dbHelper.close();
			Log.w("MAINACTIVITY", "Started the Main Activity....");
			final Intent intent = new Intent(splashActivity.getApplicationContext(), MainActivity.class);
			splashActivity.startActivity(intent);
		}
	}

	private final SplashActivity splashActivity;
}
