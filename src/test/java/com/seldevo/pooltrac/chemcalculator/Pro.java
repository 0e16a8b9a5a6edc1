package com.seldevo.pooltrac.chemcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import org.robolectric.RuntimeEnvironment;

/** Test helper: makes the licence check pass by installing the pro package with the app's signature. */
final class Pro {
    private Pro() {
    }

    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        Signature signature = new Signature("cafe");
        for (String name : new String[] {app.getPackageName(), "com.seldevo.pooltrac.chemcalculatorpro"}) {
            PackageInfo info = new PackageInfo();
            try {
                info = app.getPackageManager().getPackageInfo(name, 0);
            } catch (Exception notInstalled) {
                info.packageName = name;
            }
            info.signatures = new Signature[] {signature};
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }
}
