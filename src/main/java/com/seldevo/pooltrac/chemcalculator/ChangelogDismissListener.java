/*
 * Dialog button handler for the changelog dialog: it reads the app's version code through the
 * package manager, records in the CHANGELOG preferences that the changelog was seen for that
 * version, and then closes the dialog.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class ChangelogDismissListener implements DialogInterface.OnClickListener {

	final ChangelogDialog changelogDialog;
	
	ChangelogDismissListener(ChangelogDialog dialog) {
		changelogDialog = dialog;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stays 0 if the package lookup fails, so 0 is then stored as the seen version.
        int ver = 0;
        try {
            final PackageInfo pInfo = changelogDialog.context.getPackageManager().getPackageInfo(changelogDialog.context.getPackageName(), 0);
            ver = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // The CHANGELOG preferences are private to this app.
        final SharedPreferences preferences = changelogDialog.context.getSharedPreferences("CHANGELOG", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("changelog", "NO");
        editor.putInt("changelogver", ver);
        // commit writes synchronously, so both values are stored before the dialog is dismissed.
        editor.commit();
        dialog.dismiss();
    }
}
