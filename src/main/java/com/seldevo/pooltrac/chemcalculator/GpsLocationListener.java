/*
 * Receives location updates for PoolsEditActivity: a fix writes latitude, longitude and altitude
 * as strings into the activity and stops updates, while a disabled provider clears gpsEnabled and
 * stops them too. Either way it sets gpsUpdateDone and posts gpsRunnable to gpsHandler, so the
 * activity's follow-up work runs once the wait ends.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public final class GpsLocationListener implements LocationListener{
	final PoolsEditActivity poolsEditActivity;
	
	public GpsLocationListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}
	//GPS Listener
	@Override
	public final void onLocationChanged(Location location) {
		
		// Any exception is swallowed, but the finally block still sets gpsUpdateDone and posts
		// gpsRunnable.
		try{
		Log.w("GPS","Getting locations...");
		poolsEditActivity.latitude = String.valueOf(location.getLatitude());
		poolsEditActivity.longitude = String.valueOf(location.getLongitude());
		poolsEditActivity.altitude = String.valueOf(location.getAltitude());
		// Removing the listener after the first fix makes this a single reading.
		poolsEditActivity.locationManager.removeUpdates(poolsEditActivity.locationListener);

		
		}catch(Exception e){} finally{
								
			poolsEditActivity.gpsUpdateDone = true;
			poolsEditActivity.gpsHandler.post(poolsEditActivity.gpsRunnable);
			}
		
	}

	@Override
	public final void onStatusChanged(String s, int i, Bundle b) {
		Log.w("onStatusChanged","Changed...");
	}

	@Override
	public final void onProviderDisabled(String s) {
		try{
			Log.w("onProviderDisabled","Getting locations...");
			// gpsEnabled false marks that the wait ended because the provider turned off, not
			// because of a fix.
			poolsEditActivity.gpsEnabled = false;
			
			poolsEditActivity.locationManager.removeUpdates(poolsEditActivity.locationListener);

			
			}catch(Exception e){} finally{
					Log.w("onProviderDisabled","Getting locations...");
					poolsEditActivity.gpsUpdateDone = true;
					poolsEditActivity.gpsHandler.post(poolsEditActivity.gpsRunnable);
					
					}
		}

	@Override
	public final void onProviderEnabled(String s) {
		Log.w("onProviderEnabled","Gps Enabled...");
	}
	
}
