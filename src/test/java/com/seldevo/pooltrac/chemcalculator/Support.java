/*
 * Test helpers that work through Robolectric's shadows of the application. installPro rewrites the
 * package manager's records for the app and the pro package so that their signatures agree. dialog
 * and click drive alert dialogs, and both drain the main looper so that posted work has run.
 * dialog fails the test when nothing matches, so a caller gets a dialog or an assertion error,
 * never null.
 */
package com.seldevo.pooltrac.chemcalculator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.Button;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: the pro licence, dialogs and started intents. */
final class Support {
    private Support() {
    }

    /** Makes the licence check pass: installs the pro package with the app's signature. */
    static void installPro() {
        Application app = RuntimeEnvironment.getApplication();
        Signature signature = new Signature("cafe");
        // Both packages get the same Signature object, so comparing their signatures finds a
        // match.
        for (String name : new String[] {app.getPackageName(), "com.seldevo.pooltrac.chemcalculatorpro"}) {
            PackageInfo info = new PackageInfo();
            try {
                // An installed package keeps its existing PackageInfo; for a package that is not
                // installed, getPackageInfo throws and the catch names the blank PackageInfo
                // instead.
                info = app.getPackageManager().getPackageInfo(name, 0);
            } catch (Exception notInstalled) {
                info.packageName = name;
            }
            info.signatures = new Signature[] {signature};
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** The newest showing alert dialog whose message or title holds the text. */
    static AlertDialog dialog(String text) {
        ShadowLooper.idleMainLooper();
        // Walks from the newest shown dialog back to the oldest, so the latest match wins;
        // dismissed dialogs are skipped by the isShowing check.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d instanceof AlertDialog && d.isShowing()) {
                CharSequence message = shadowOf((AlertDialog) d).getMessage();
                CharSequence title = shadowOf((AlertDialog) d).getTitle();
                if ((message != null && message.toString().contains(text))
                        || (title != null && title.toString().contains(text))) {
                    return (AlertDialog) d;
                }
            }
        }
        fail("no dialog showing \"" + text + "\"");
        // fail throws an AssertionError, so this return is never reached and only satisfies the
        // compiler.
        return null;
    }

    /** Clicks a button of the dialog (AlertDialog.BUTTON_POSITIVE, ...). */
    static void click(AlertDialog dialog, int which) {
        // Pass a dialog from dialog(), which is already showing; getButton gives null before a
        // dialog is shown.
        Button button = dialog.getButton(which);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity intent the app started, or null. */
    static Intent started() {
        // Each call removes the intent it returns, so repeated calls walk through the started
        // activities in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
