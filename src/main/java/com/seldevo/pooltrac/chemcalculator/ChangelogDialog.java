/*
 * Builds and shows an AlertDialog whose title carries the installed version name and whose message
 * is a fixed list of changes. Because it cannot be cancelled, the OK button, wired to a
 * ChangelogDismissListener given this object, is the only way out.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The change log dialog, shown once per version. Its button, ChangelogDismissListener, records
 * the version that was seen.
 */
final class ChangelogDialog {

	/**
	 * Used both for the package lookup and as the dialog's context, so it has to be one that can
	 * show a dialog.
	 */
	final Context context;

	ChangelogDialog(Context context) {
		this.context = context;
	}

	final void show() {
		// Stays empty if the lookup throws, which leaves the title ending in "Version ".
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("What's New in Version " + versionName)
				.setMessage("- Metric Units: choose English or Metric units in Settings.\n"
						+ "- Salt and TDS readings, ranges and charts.\n"
						+ "- Color profiles for every screen.")
				.setCancelable(false)
				.setPositiveButton(R.string.alert_dialog_ok, new ChangelogDismissListener(this));
		builder.create().show();
	}
}
