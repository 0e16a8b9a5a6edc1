/*
 * Robolectric tests for SettingsActivity and for the stored values that other screens read back.
 * Each test builds the screen with settings() and changes spinners with select(), which idles the
 * looper so that selection listeners run. The test leaves with onBackPressed and answers the save
 * dialog, then checks the result through the db adapter opened in openDb(), through shared
 * preferences, or by building another screen. Range checks, colour profiles and backups are driven
 * through their own dialogs, toasts and the external storage folder.
 */
package com.seldevo.pooltrac.chemcalculator;

import static com.seldevo.pooltrac.chemcalculator.Support.click;
import static com.seldevo.pooltrac.chemcalculator.Support.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new adapter is opened before each test, so each test reads what its own screen wrote.
     */
    private PoolTracDbAdapter db;

    @Before
    public void openDb() {
        db = new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
    }

    private static SettingsActivity settings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs work the screen posted while starting, such as spinner setup, before the test
        // touches it.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static void select(SettingsActivity settings, int id, int position) {
        ((Spinner) settings.findViewById(id)).setSelection(position);
        // Idling lets any selection callback queued by setSelection run, for example a range
        // warning dialog, before the next step.
        ShadowLooper.idleMainLooper();
    }

    private String setting(String column) {
        // moveToFirst is never called, so this relies on fetchSettings returning a cursor already
        // on the settings row. The cursor is closed after one value is read.
        Cursor c = db.fetchSettings();
        String value = c.getString(c.getColumnIndexOrThrow(column));
        c.close();
        return value;
    }

    @Test
    public void backYesStoresGeneralSettingsThatLaterScreensRead() {
        SettingsActivity settings = settings();
        // Position 1 of the unit spinner is expected to be stored as str_field9 "1", and position
        // 1 of the timestamp spinner as str_timeclock "24".
        select(settings, R.id.sp_unit, 1);
        select(settings, R.id.sp_timestamp, 1);
        settings.findViewById(R.id.chk_requiregps).performClick();
        settings.findViewById(R.id.chk_showalldata).performClick();
        settings.findViewById(R.id.chk_range_hide_warning).performClick();
        settings.onBackPressed();
        click(dialog("Do you want to save these settings?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Settings saved to Database!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertEquals("1", setting("str_field9"));
        assertEquals("24", setting("str_timeclock"));
        assertEquals("1", setting("str_field5"));
        assertEquals("0", setting("str_field3"));
        // The hide-warning choice is stored in the RANGEHIDE shared preferences as "TRUE", not in
        // the database.
        assertEquals("TRUE", RuntimeEnvironment.getApplication().getSharedPreferences("RANGEHIDE", 0)
                .getString("rangehide", ""));
        // With the 24 hour clock stored, formatTimeForClock returns the time string unchanged.
        assertEquals("2026-01-02 15:04:05", db.formatTimeForClock("2026-01-02 15:04:05"));
        // The volume is written by hand. The FAQ screen shows it with "lit." because the unit
        // setting saved above is now position 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("FAQVOL", 0).edit().putString("faqvol", "900").commit();
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        assertEquals("Main Pool Volume: 900 lit.", ((TextView) faq.findViewById(R.id.tv_currentvolume)).getText().toString());

        // A new settings screen loads the saved row back into its widgets.
        SettingsActivity again = settings();
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_unit)).getSelectedItemPosition());
        assertTrue(((CheckBox) again.findViewById(R.id.chk_requiregps)).isChecked());
    }

    @Test
    public void backNoClosesWithoutSaving() {
        SettingsActivity settings = settings();
        select(settings, R.id.sp_unit, 1);
        settings.onBackPressed();
        // The neutral button is the "no" answer: it shows a toast and closes the screen, and
        // str_field9 keeps its default "0".
        click(dialog("Do you want to save these settings?"), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Settings not saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertEquals("0", setting("str_field9"));
    }

    @Test
    public void freeSeesRangesDisabled() {
        SettingsActivity settings = settings();
        // Range spinners are disabled unless Pro is installed.
        assertFalse(settings.findViewById(R.id.sp_range_low_ph1).isEnabled());
        assertFalse(settings.findViewById(R.id.sp_range_high_alk2).isEnabled());
    }

    @Test
    public void rangeLowAboveHighIsRefusedUntilMendedThenReadBack() {
        Support.installPro();
        SettingsActivity settings = settings();
        Spinner high = settings.findViewById(R.id.sp_range_high_alk1);
        // Sets the low alkalinity two positions above the high one, which raises the warning
        // dialog. Its positive button only closes the dialog and does not undo the choice.
        select(settings, R.id.sp_range_low_alk1, high.getSelectedItemPosition() + 2);
        click(dialog("You have selected Low Range greater than your High Range"), AlertDialog.BUTTON_POSITIVE);
        settings.onBackPressed();
        click(dialog("Do you want to save these settings?"), AlertDialog.BUTTON_POSITIVE);
        // Saving is then refused with a second dialog. The screen stays open, and the stored low
        // value keeps its default of 80.0.
        click(dialog("One of your Ranges is either to Low or to High"), AlertDialog.BUTTON_POSITIVE);
        assertFalse(settings.isFinishing());
        assertEquals(80.0, db.getRangeValue("ALK1", "LOW"), 0);

        // Low alkalinity position 6 is stored as 70.0 and low pH position 10 as 7.0. With every
        // range valid, the save closes the screen.
        select(settings, R.id.sp_range_low_alk1, 6);
        select(settings, R.id.sp_range_low_ph1, 10);
        settings.onBackPressed();
        click(dialog("Do you want to save these settings?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
        assertEquals(70.0, db.getRangeValue("ALK1", "LOW"), 0);
        assertEquals(7.0, db.getRangeValue("PH1", "LOW"), 0.0001);
        PoolsEnterDataActivity entry = PoolsEnterDataTest.entry();
        PoolsEnterDataTest.pick(entry, R.id.sp_chem_ph, "7.1");
        // The entry screen reads the saved ranges and is expected to colour a pH of 7.1 green.
        assertEquals(Color.GREEN, ((ColorDrawable) entry.findViewById(R.id.sp_chem_ph).getBackground()).getColor());
    }

    @Test
    public void equalPhRangeMendedFromTheOtherSpinnerCanBeSaved() {
        Support.installPro();
        SettingsActivity settings = settings();
        int[][] pairs = {{R.id.sp_range_low_ph1, R.id.sp_range_high_ph1}, {R.id.sp_range_low_ph2, R.id.sp_range_high_ph2}};
        for (int[] pair : pairs) {
            // For each pH pair with the high spinner at index h, the steps set low to h, high to
            // h+1, high back to h, then low to h-1. At the end, low is one below high and the save
            // must be accepted.
            int high = ((Spinner) settings.findViewById(pair[1])).getSelectedItemPosition();
            select(settings, pair[0], high);
            select(settings, pair[1], high + 1);
            select(settings, pair[1], high);
            select(settings, pair[0], high - 1);
        }
        settings.onBackPressed();
        click(dialog("Do you want to save these settings?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void newColourProfileWithPickedColourIsSavedAndChosen() {
        Support.installPro();
        SettingsActivity settings = settings();
        settings.findViewById(R.id.btn_settings_colors_new).performClick();
        // An empty name is refused, and so is "Default" because that profile already exists.
        settings.findViewById(R.id.btn_settings_colors_save).performClick();
        assertEquals("Please enter a Profile Name", ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.et_profilename)).setText("Default");
        settings.findViewById(R.id.btn_settings_colors_save).performClick();
        assertEquals("Profile Name already exists.  Please choose another one.", ShadowToast.getTextOfLatestToast());

        ((EditText) settings.findViewById(R.id.et_profilename)).setText("Ocean");
        settings.findViewById(R.id.btn_settings_colors_background).performClick();
        // The background button opens the colour picker dialog. Idling lets it lay out so that the
        // hue bar and square have a size for the touches below.
        AlertDialog picker = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        // The top of the hue bar is red; the top right of the square is its full colour.
        touch(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue), 0, 0);
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touches the right edge of the top row of the square.
        touch(square, square.getWidth(), 0);
        click(picker, AlertDialog.BUTTON_POSITIVE);
        // After OK, the picked colour is held in colorSlot1 until the profile is saved.
        assertEquals(Color.RED, settings.colorSlot1);
        settings.findViewById(R.id.btn_settings_colors_save).performClick();
        assertEquals("Color Profile Saved!", ShadowToast.getTextOfLatestToast());
        Spinner themes = settings.findViewById(R.id.sp_colortheme);
        // The new profile is saved and selected at position 2 in the theme spinner.
        assertEquals(2, themes.getSelectedItemPosition());
        ShadowLooper.idleMainLooper();
        settings.onBackPressed();
        click(dialog("Do you want to save these settings?"), AlertDialog.BUTTON_POSITIVE);
        // getColorProfile gives the chosen profile's key, and fetchColor returns its row, which
        // must be named Ocean.
        Cursor profile = db.fetchColor(db.getColorProfile());
        profile.moveToFirst();
        assertEquals("Ocean", profile.getString(profile.getColumnIndexOrThrow("str_colors_name")));
        PoolsVolCalcActivity screen = Robolectric.buildActivity(PoolsVolCalcActivity.class).setup().get();
        // Other screens use slot 1 as a background, as the volume screen shows on ll_poolVol.
        assertEquals(Color.RED, ((ColorDrawable) screen.findViewById(R.id.ll_poolVol).getBackground()).getColor());
    }

    private static void touch(View view, float x, float y) {
        // Sends a press and release at the same point with zero times, so the picker views react
        // as to a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void defaultCannotBeEditedOrDeletedOthersCanAndFreeGetsProDialog() {
        SettingsActivity free = settings();
        // The free version gets a Pro dialog when it tries to create a profile.
        free.findViewById(R.id.btn_settings_colors_new).performClick();
        dialog("requires the Pro Version");

        Support.installPro();
        SettingsActivity settings = settings();
        // The Default profile at position 0 can't be edited or deleted; both attempts only show a
        // toast.
        settings.findViewById(R.id.btn_settings_colors_edit).performClick();
        assertEquals("You cannot Edit the Default Profile. \nPlease create a New Profile to edit.", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btn_settings_colors_delete).performClick();
        assertEquals("You cannot Delete the Default Profile.", ShadowToast.getTextOfLatestToast());
        select(settings, R.id.sp_colortheme, 1);
        // Editing profile 1 loads its name "Dark". Saving under a new name updates that same
        // profile.
        settings.findViewById(R.id.btn_settings_colors_edit).performClick();
        assertEquals("Dark", ((EditText) settings.findViewById(R.id.et_profilename)).getText().toString());
        ((EditText) settings.findViewById(R.id.et_profilename)).setText("Night");
        settings.findViewById(R.id.btn_settings_colors_save).performClick();
        assertEquals("Color Profile Updated!", ShadowToast.getTextOfLatestToast());
        assertTrue(db.colorProfileExists("Night"));
        select(settings, R.id.sp_colortheme, 1);
        // Deleting the renamed profile leaves only Default in the spinner.
        settings.findViewById(R.id.btn_settings_colors_delete).performClick();
        assertEquals("Color Profile Removed!", ShadowToast.getTextOfLatestToast());
        assertFalse(db.colorProfileExists("Night"));
        assertEquals(1, ((Spinner) settings.findViewById(R.id.sp_colortheme)).getCount());
    }

    @Test
    public void backupIsWrittenListedAndRestored() throws Exception {
        // External storage is marked as mounted so that backup is allowed to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingsActivity settings = settings();
        settings.findViewById(R.id.btn_settings_backup).performClick();
        // Pressing OK with no name shows a toast, and the test then expects the Backup Name dialog
        // to be shown again.
        click(dialog("Backup Name"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please enter a name first.", ShadowToast.getTextOfLatestToast());
        AlertDialog name = dialog("Backup Name");
        ((EditText) name.findViewById(R.id.et_backupname)).setText("pool1");
        click(name, AlertDialog.BUTTON_POSITIVE);
        // Backups are written as name.xml under seldevo/cryptonotes, and the same message goes to
        // the toast and to the result box.
        File folder = new File(Environment.getExternalStorageDirectory(), "seldevo/cryptonotes");
        String saved = "Note Saved to: \n " + folder + "/pool1.xml";
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        assertEquals(saved, ((EditText) settings.findViewById(R.id.et_SettingsXMLResult)).getText().toString());
        assertTrue(new File(folder, "pool1.xml").isFile());
        // A second XML file with a different root element gives the restore list a file that is
        // not a backup.
        try (FileWriter other = new FileWriter(new File(folder, "other.xml"))) {
            other.write("<?xml version='1.0'?><notes/>");
        }

        settings.findViewById(R.id.btn_settings_restore).performClick();
        ListView files = settings.backupDialog.findViewById(R.id.lv_selectbackup);
        // The list is expected to show both files by name without ".xml". Their order is not
        // fixed, so the index of "other" is looked up.
        assertEquals(2, files.getCount());
        int other = files.getItemAtPosition(0).equals("other") ? 0 : 1;
        files.performItemClick(files.getAdapter().getView(other, null, files), other, other);
        // Picking the file that is not a backup puts this message in the result box.
        assertEquals("This is not a CryptoNotes Backup Files",
                ((EditText) settings.findViewById(R.id.et_SettingsXMLResult)).getText().toString());
        settings.findViewById(R.id.btn_settings_restore).performClick();
        files = settings.backupDialog.findViewById(R.id.lv_selectbackup);
        files.performItemClick(files.getAdapter().getView(1 - other, null, files), 1 - other, 1 - other);
        // Restoring the backup just written leaves the result box empty.
        assertEquals("", ((EditText) settings.findViewById(R.id.et_SettingsXMLResult)).getText().toString());
    }

    @Test
    public void unavailableStorageIsReported() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        SettingsActivity settings = settings();
        settings.findViewById(R.id.btn_settings_backup).performClick();
        // With storage unmounted, the backup button only shows this toast.
        assertEquals("I am sorry the SD Card is currently unavailable. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
