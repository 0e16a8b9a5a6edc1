/*
 * Location callback for PoolsEnterDataActivity. On a fix it writes latitude, longitude and
 * altitude into the activity as strings and unregisters gpsListener; on provider loss it clears
 * gpsEnabled and unregisters too. Both paths end in a finally that sets gpsUpdateDone and posts
 * gpsTickRunnable to gpsHandler, so the activity's waiting code hears back whether or not the try
 * part succeeded.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public final class EnterDataGpsLocationListener implements LocationListener {

	@Override
	public final void onProviderEnabled(String provider) {
		Log.w("onProviderEnabled", "Gps Enabled...");
	}

	final PoolsEnterDataActivity activity;

	public EnterDataGpsLocationListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {

		try {
			Log.w("GPS", "Getting locations...");

			// Coordinates are stored as strings. Updates are removed after the first fix, so only
			// one reading is taken.
			this.activity.latitude = String.valueOf(location.getLatitude());
			this.activity.longitude = String.valueOf(location.getLongitude());
			this.activity.altitude = String.valueOf(location.getAltitude());
			// removeUpdates is given activity.gpsListener, not this; it stops this listener only
			// if that field holds this instance.
			this.activity.locationManager.removeUpdates(this.activity.gpsListener);
		} catch (Exception ex) {
		} finally {
			// Any exception in the try is dropped without logging; this runs regardless, so a
			// failed write or removal still ends the wait.
			this.activity.gpsUpdateDone = true;
			this.activity.gpsHandler.post(this.activity.gpsTickRunnable);
		}

	}

	@Override
	public final void onProviderDisabled(String provider) {
		try {
			Log.w("onProviderDisabled", "Getting locations...");
			// Cleared before removeUpdates, so gpsEnabled is false even if the removal throws.
			this.activity.gpsEnabled = false;
			this.activity.locationManager.removeUpdates(this.activity.gpsListener);
		} catch (Exception ex) {
		} finally {
			Log.w("onProviderDisabled", "Getting locations...");
			// Losing the provider ends the wait the same way a fix does.
			this.activity.gpsUpdateDone = true;
			this.activity.gpsHandler.post(this.activity.gpsTickRunnable);
		}
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		Log.w("onStatusChanged", "Changed...");
	}
	
}
