/*
 * Drives the main screen under Robolectric through its launch prompts, ads, menus and buttons,
 * checking what each step stores and which screen it starts. Launch behaviour depends on the
 * POOLCHECK, UNITCHECK, CHANGELOG and RATECHECK preferences and on the unit setting in the
 * database, so each test seeds these before building the activity. installed() seeds the set that
 * silences every first-launch dialog. Free or Pro behaviour depends on whether
 * Support.installPro() runs before the activity is built. Robolectric gives each test a fresh
 * application, so preferences and the database start empty unless a test writes them.
 */
package com.seldevo.pooltrac.chemcalculator;

import static com.seldevo.pooltrac.chemcalculator.Support.click;
import static com.seldevo.pooltrac.chemcalculator.Support.dialog;
import static com.seldevo.pooltrac.chemcalculator.Support.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opens the named preference file in private mode on the test application; these are the files
     * whose values change what the activity shows at launch.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns a newly opened adapter on every call; tests use it both to seed unit or general
     * settings before launch and to read back what a dialog stored.
     */
    private static PoolTracDbAdapter db() {
        return new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
    }

    /** A launch after the first one: no first-run, unit or change-log dialog. */
    private static void installed() {
        // With poolcheck absent the launch shows the first-run dialog, as
        // freeFirstRunAsksUnitsStoresThemAndOpensPoolEditorToAdd relies on, so NO marks it as
        // already seen.
        prefs("POOLCHECK").edit().putString("poolcheck", "NO").commit();
        prefs("UNITCHECK").edit().putString("unitcheck", "NO").commit();
        // changelogver 1 is the value changeLogShowsOncePerVersion sees stored after OK, so no
        // What's New dialog appears on top of the screen under test.
        prefs("CHANGELOG").edit().putString("changelog", "NO").putInt("changelogver", 1).commit();
    }

    @Test
    public void freeFirstRunAsksUnitsStoresThemAndOpensPoolEditorToAdd() {
        // setup() runs create, start and resume, so every launch toast and dialog has appeared by
        // the time it returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("You are currently running the Free version.", ShadowToast.getTextOfLatestToast());
        assertEquals("PoolTrac Chem Calculator",
                ((TextView) main.findViewById(R.id.titleTvLeft)).getText().toString());
        // With no preferences set the first-run dialog appears; its negative button stores units
        // "1" and starts the pool editor in ADD mode for a result.
        click(dialog("This is the first time using the App"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", db().getUnitSettings());
        ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PoolsEditActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals("ADD", editor.intent.getStringExtra("WHAT"));
        assertEquals(888, editor.requestCode);
    }

    @Test
    public void upgradedInstallIsAskedUnitsOnceAndOnlyStoresThem() {
        prefs("POOLCHECK").edit().putString("poolcheck", "NO").commit();
        // Units already saved with poolcheck NO but no UNITCHECK preference makes the launch show
        // the upgrade prompt instead of the first-run one.
        db().setUnitSettings("1");
        Robolectric.buildActivity(MainActivity.class).setup();
        click(dialog("Thank you for Upgrading"), AlertDialog.BUTTON_POSITIVE);
        // The positive button replaces the seeded "1" with "0" and, unlike the first-run path,
        // starts no screen.
        assertEquals("0", db().getUnitSettings());
        assertNull(started());
        // Clears the dialogs recorded so far, so the loop below only sees those of the second
        // launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Every shown dialog is cast to AlertDialog, so this also fails if the second launch
            // shows some other dialog type.
            assertFalse(String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("Upgrading"));
        }
    }

    @Test
    public void proHasProTitleAndNoAds() {
        // installPro must run before the activity is built, since the toast, title and ad layout
        // are all chosen at launch.
        Support.installPro();
        installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Thank you for purchasing...", ShadowToast.getTextOfLatestToast());
        assertEquals("PoolTrac Chem Calculator Pro",
                ((TextView) main.findViewById(R.id.titleTvLeft)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void freeShowsAdThatFollowsPauseResumeAndDestroy() {
        installed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout adLayout = controller.get().findViewById(R.id.adLayout);
        // The ad is the first child placed in adLayout; its request, paused and destroyed fields
        // record which lifecycle calls reached it.
        AdView ad = (AdView) adLayout.getChildAt(0);
        assertTrue(ad.request != null && !ad.paused);
        controller.pause();
        assertTrue(ad.paused);
        controller.resume();
        assertFalse(ad.paused);
        // destroy is reached through pause and stop, following the normal lifecycle order from the
        // resumed state.
        controller.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void rateOnTenthLaunchStopsCountAndOpensFreeListing() {
        installed();
        // A stored count of 9 becomes 10 on this launch, which brings up the rating prompt.
        prefs("RATECHECK").edit().putFloat("ratechecknum", 9).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        click(dialog("Please consider rating"), AlertDialog.BUTTON_POSITIVE);
        // Choosing to rate sets ratecheck to NO, which ends the counting, and opens the free app's
        // store page.
        assertEquals("NO", prefs("RATECHECK").getString("ratecheck", "YES"));
        assertEquals("market://details?id=com.seldevo.pooltrac.chemcalculator", started().getDataString());
    }

    @Test
    public void rateCloseKeepsCounting() {
        installed();
        // A count of 49 also reaches the prompt; two launches leave 51, so each launch adds one
        // and Close does not reset the count.
        prefs("RATECHECK").edit().putFloat("ratechecknum", 49).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        click(dialog("Please consider rating"), AlertDialog.BUTTON_NEGATIVE);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(51f, prefs("RATECHECK").getFloat("ratechecknum", 0), 0);
        assertEquals("YES", prefs("RATECHECK").getString("ratecheck", "YES"));
    }

    @Test
    public void changeLogShowsOncePerVersion() {
        installed();
        // Version 0 is older than the change log's, so its dialog appears on this launch.
        prefs("CHANGELOG").edit().putString("changelog", "NO").putInt("changelogver", 0).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        click(dialog("What's New in Version 1.0"), AlertDialog.BUTTON_POSITIVE);
        // OK stores version 1; after ShadowDialog.reset the next launch shows no dialog at all.
        assertEquals(1, prefs("CHANGELOG").getInt("changelogver", 0));
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void helpAndAboutMenuOpenAboutAndReturnReappliesColours() {
        installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The help button and the About menu item both start AboutActivity for a result with
        // request code 22.
        main.findViewById(R.id.ib_Help).performClick();
        ShadowActivity.IntentForResult about = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AboutActivity.class.getName(), about.intent.getComponent().getClassName());
        assertEquals(22, about.requestCode);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_about));
        assertEquals(22, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Builds the About screen from the captured intent to check that its first content view
        // carries the version text.
        Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about.intent).setup().get();
        TextView text = (TextView) ((ViewGroup) aboutScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("Version 1.0"));
        PoolTracDbAdapter db = db();
        // General settings are saved before the result arrives; the expected background is
        // str_colors_1 of colour row 2.
        db.saveGeneralSettings("1", "3", "12", "2", "1", "0", "0", "0", "0");
        android.database.Cursor dark = db.fetchColor(2);
        dark.moveToFirst();
        int darkBackground = dark.getInt(dark.getColumnIndexOrThrow("str_colors_1"));
        // A cancelled result with no data is enough for the root layout to take that colour, so
        // colours are re-read on any return from About.
        shadowOf(main).receiveResult(about.intent, Activity.RESULT_CANCELED, null);
        assertEquals(darkBackground, ((ColorDrawable) main.findViewById(R.id.rl_activty).getBackground()).getColor());
    }

    @Test
    public void exitAsksAndNoKeepsTheApp() {
        installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The exit button asks a longer question than back or the menu, which both ask "Exit?";
        // refusing only toasts, and nothing finishes the activity.
        main.findViewById(R.id.ib_Exit).performClick();
        click(dialog("Are you sure you want to exit?"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Exit Canceled...", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AlertDialog exit = dialog("Exit?");
        // The back dialog is dismissed so that the menu's dialog is the one found next.
        exit.dismiss();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        dialog("Exit?");
        assertFalse(main.isFinishing());
    }

    @Test
    public void freePhotoButtonOffersProListing() {
        installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ib_camera).performClick();
        // In the free build the camera button only offers the Pro version, and its positive button
        // opens the Pro store page.
        click(dialog("requires the Pro Version"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.seldevo.pooltrac.chemcalculatorpro", started().getDataString());
    }

    @Test
    public void proPhotoButtonCapturesIntoPhotosFolder() {
        Support.installPro();
        installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ib_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // The Pro camera button starts image capture for result 777, and by then the photos folder
        // exists under external storage.
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        assertEquals(777, capture.requestCode);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PoolTracPro/Photos").isDirectory());
        // An OK result with an empty intent is enough: the activity toasts photoPath, a .jpg path
        // it chose itself, so the file name does not come from the returned intent.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertEquals(main.photoPath, ShadowToast.getTextOfLatestToast());
        assertTrue(main.photoPath.endsWith(".jpg"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        int[] buttons = {R.id.ib_viewchart, R.id.ib_poolcheckoff, R.id.ib_viewdata, R.id.ib_viewpoolinfo,
            R.id.ib_FAQ, R.id.ib_Settings};
        Class<?>[] screens = {ChartingActivity.class, PoolsEnterDataActivity.class, PoolsViewDataActivity.class,
            PoolsEditActivity.class, FAQActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each started screen is also built from its intent, so a screen that cannot be
            // created with the main screen's extras fails here too.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
        // The Settings menu item starts the same screen as the settings button.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
    }
}
