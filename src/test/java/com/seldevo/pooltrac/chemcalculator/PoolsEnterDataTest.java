/*
 * Drives the pool-data entry screen and the report it opens, checking readings, range alerts, the
 * saturation index, pictures, GPS and the picked date and time as they reach the database. entry()
 * builds a fresh screen and pick() selects a spinner item and lets its listener run. save()
 * confirms the save dialog and returns recordId, which column() reads from tbl_waterchem. A save
 * also opens ResultActivity with the row id as its _id extra, and report() renders that screen for
 * a given id. Pro features depend on Support.installPro() running before the screen is built.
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

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoolsEnterDataTest {
    /**
     * Opened before each test; used to read saved rows and to change general settings and ranges.
     */
    private PoolTracDbAdapter db;

    @Before
    public void openDb() {
        db = new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Package-visible so other tests can build the entry screen the same way.
     */
    static PoolsEnterDataActivity entry() {
        return Robolectric.buildActivity(PoolsEnterDataActivity.class).setup().get();
    }

    /** Selects the spinner entry with that text and lets its listener run. */
    static void pick(Activity activity, int id, String item) {
        // Matches the item's toString exactly, so labels must include any suffix such as " ppm";
        // the first match is selected.
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                // Idling delivers the selection callback, which updates the spinner colour, its
                // arrow and the saturation index.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(item + " is not in the spinner");
    }

    /** Saves the check with the Save button and returns the new row's column. */
    static long save(PoolsEnterDataActivity entry) {
        entry.findViewById(R.id.btn_pool_save).performClick();
        // The button only asks; the positive button does the save, so recordId is read after the
        // dialog.
        click(dialog("Do you want to save this Pool Entry?"), AlertDialog.BUTTON_POSITIVE);
        return entry.recordId;
    }

    private String column(long id, String column) {
        // Reads one column of a water-chemistry row by id and closes the cursor before returning.
        Cursor row = db.getWaterChem(id);
        row.moveToFirst();
        String value = row.getString(row.getColumnIndexOrThrow(column));
        row.close();
        return value;
    }

    private static int count(PoolTracDbAdapter db, String table) {
        // Queries through a separate handle on the adapter's database file, so any table can be
        // counted by name.
        Cursor c = RuntimeEnvironment.getApplication().openOrCreateDatabase("db_PoolTracChemCalc", 0, null)
                .rawQuery("select count(*) from " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void saveWritesOneRowEachAndOpensResult() {
        PoolsEnterDataActivity entry = entry();
        ((EditText) entry.findViewById(R.id.et_chem_temp)).setText("80");
        // Readings are chosen by spinner label; the chlorine label "3.0 ppm" is stored as "3.0"
        // without its unit.
        pick(entry, R.id.sp_chem_ph, "7.4");
        pick(entry, R.id.sp_chem_ch, "3.0 ppm");
        // Granular chlorine in the inventory section adds an inventory row with the unit "lbs"
        // under the default units.
        pick(entry, R.id.sp_inv_ch_granular, "2.0");
        long id = save(entry);
        assertEquals("Record Saved to Database!", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        Intent result = started();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the new row id as its _id extra.
        assertEquals(id, result.getLongExtra("_id", -1));
        assertEquals("7.4", column(id, "str_ph"));
        assertEquals("3.0", column(id, "str_chlorine"));
        assertEquals("80", column(id, "str_pooltemp"));
        Cursor added = db.fetchInventoryData("1", "CHGRAN", true, true);
        added.moveToFirst();
        assertEquals("2.0", added.getString(added.getColumnIndexOrThrow("str_ch_grain")));
        assertEquals("lbs", added.getString(added.getColumnIndexOrThrow("str_ch_grain_unit")));
        added.close();
        // One save writes exactly one row to each of the water-chemistry, inventory and tracker
        // tables.
        assertEquals(1, count(db, "tbl_waterchem"));
        assertEquals(1, count(db, "tbl_inventory"));
        assertEquals(1, count(db, "tbl_tracker"));
    }

    @Test
    public void backAsksBeforeDiscarding() {
        PoolsEnterDataActivity entry = entry();
        entry.onBackPressed();
        // Confirming the cancel finishes the screen without writing any row.
        click(dialog("Do you want to Cancel this Pool Data Entry?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(entry.isFinishing());
        assertEquals(0, count(db, "tbl_waterchem"));
    }

    @Test
    public void rangeCheckColoursSpinnerShowsArrowAndAlertUnlessHidden() {
        PoolsEnterDataActivity entry = entry();
        // 7.0 is below the pH minimum of 7.2, so the spinner turns red, its arrow shows and an
        // alert names the minimum.
        pick(entry, R.id.sp_chem_ph, "7.0");
        assertEquals(Color.RED, ((ColorDrawable) entry.findViewById(R.id.sp_chem_ph).getBackground()).getColor());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ib_ph1).getVisibility());
        click(dialog("Your PH is lower than the desired minimum of 7.2."), AlertDialog.BUTTON_POSITIVE);
        // 7.4 is inside the range, so the spinner turns green and the arrow becomes invisible
        // while keeping its place in the layout.
        pick(entry, R.id.sp_chem_ph, "7.4");
        assertEquals(Color.GREEN, ((ColorDrawable) entry.findViewById(R.id.sp_chem_ph).getBackground()).getColor());
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.ib_ph1).getVisibility());

        // rangehide TRUE suppresses the alert but not the colouring: 8.0 still turns red with no
        // dialog shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("RANGEHIDE", 0).edit()
                .putString("rangehide", "TRUE").commit();
        ShadowDialog.reset();
        pick(entry, R.id.sp_chem_ph, "8.0");
        assertEquals(Color.RED, ((ColorDrawable) entry.findViewById(R.id.sp_chem_ph).getBackground()).getColor());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /** 80 degrees, pH 7.5, calcium 250 and alkalinity 100: a saturation index of 0.1. */
    private static void indexReadings(PoolsEnterDataActivity entry) {
        ((EditText) entry.findViewById(R.id.et_chem_temp)).setText("80");
        pick(entry, R.id.sp_chem_ph, "7.5");
        pick(entry, R.id.sp_chem_calcium, "250");
        pick(entry, R.id.sp_chem_alkalinity, "100");
    }

    @Test
    public void saturationIndexIsComputedShownAndSavedButNotCarriedToTheNextCheck() {
        PoolsEnterDataActivity entry = entry();
        indexReadings(entry);
        assertEquals("0.1", ((TextView) entry.findViewById(R.id.et_chem_saturation)).getText().toString());
        // "---" clears the pH reading, which empties the index at once, and the save then stores
        // an empty index.
        pick(entry, R.id.sp_chem_ph, "---");
        assertEquals("", ((TextView) entry.findViewById(R.id.et_chem_saturation)).getText().toString());
        assertEquals("", column(save(entry), "str_saturation_index1"));
        // A new screen with the same readings saves 0.1, while the next fresh screen saves an
        // empty index, so the value is not kept between checks.
        entry = entry();
        indexReadings(entry);
        assertEquals("0.1", column(save(entry), "str_saturation_index1"));
        assertEquals("", column(save(entry()), "str_saturation_index1"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void commaLocaleKeepsPointReadingsSoTheIndexIsComputed() {
        PoolsEnterDataActivity entry = entry();
        indexReadings(entry);
        assertEquals("0.1", ((TextView) entry.findViewById(R.id.et_chem_saturation)).getText().toString());
    }

    @Test
    public void arrowsAndLabelsOpenTheDoseCalculator() {
        PoolsEnterDataActivity entry = entry();
        pick(entry, R.id.sp_chem_ph, "7.0");
        // The pH arrow opens the dose calculator with WHAT set to PHUP and WHICH set to MAIN.
        entry.findViewById(R.id.ib_ph1).performClick();
        Intent calc = started();
        assertEquals(FAQCalculatorActivity.class.getName(), calc.getComponent().getClassName());
        assertEquals("PHUP", calc.getStringExtra("WHAT"));
        assertEquals("MAIN", calc.getStringExtra("WHICH"));
        // Tapping a reading's label opens the same calculator with that reading's code, here CH.
        entry.findViewById(R.id.lbl_chem_ch).performClick();
        calc = started();
        assertEquals("CH", calc.getStringExtra("WHAT"));
        assertEquals("MAIN", calc.getStringExtra("WHICH"));
    }

    @Test
    public void waderTablesAndPictureOnlyForPro() {
        PoolsEnterDataActivity free = entry();
        // The wader tables are gone in the free build, and the picture-save button offers the Pro
        // version instead.
        assertEquals(View.GONE, free.findViewById(R.id.tl_Tab111).getVisibility());
        free.findViewById(R.id.btn_pool_save_pic).performClick();
        click(dialog("requires the Pro Version"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.seldevo.pooltrac.chemcalculatorpro", started().getDataString());
        Support.installPro();
        // After installPro, a newly built screen shows the wader tables.
        assertEquals(View.VISIBLE, entry().findViewById(R.id.tl_Tab2222).getVisibility());
    }

    @Test
    public void proSaveWithCameraPictureStoresPathThenOpensResult() {
        Support.installPro();
        PoolsEnterDataActivity entry = entry();
        entry.findViewById(R.id.btn_pool_save_pic).performClick();
        // Saving with a picture asks twice: first to confirm, then camera (positive) or gallery
        // (negative).
        click(dialog("Do you want to save this Pool Entry with a Picture?"), AlertDialog.BUTTON_POSITIVE);
        click(dialog("Where would you like to get your picture from?"), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult camera = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is started for result 3; an OK result with an empty intent is enough to save
        // the row with picturePath, a .jpg path the screen chose, and to open the result screen.
        assertEquals(3, camera.requestCode);
        shadowOf(entry).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(entry.picturePath, column(entry.recordId, "str_picture_path"));
        assertTrue(entry.picturePath.endsWith(".jpg"));
        assertEquals(ResultActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The media store of a gallery: every image Uri but a deleted one has one DATA row with its path. */
    public static final class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns a single DATA column; a Uri whose last segment is "deleted" gets no
         * row, and any other gets "/sdcard/DCIM" plus its path plus ".jpg".
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            if (!uri.getLastPathSegment().equals("deleted")) {
                cursor.addRow(new Object[] {"/sdcard/DCIM" + uri.getPath() + ".jpg"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void proSaveWithGalleryPictureStoresItsPathOrSaysItHasNone() {
        Support.installPro();
        ShadowContentResolver.registerProviderInternal("media", new Gallery());
        PoolsEnterDataActivity entry = entry();
        entry.findViewById(R.id.btn_pool_save_pic).performClick();
        click(dialog("with a Picture?"), AlertDialog.BUTTON_POSITIVE);
        click(dialog("Where would you like to get your picture from?"), AlertDialog.BUTTON_NEGATIVE);
        ShadowActivity.IntentForResult pick = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery is opened with ACTION_PICK for result 9.
        assertEquals(9, pick.requestCode);
        shadowOf(entry).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/deleted")));
        // A Uri with no DATA row toasts an error and leaves the screen open, so another picture
        // can still be returned.
        assertEquals("ERROR ON RETURN", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
        shadowOf(entry).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Image 7 resolves to "/sdcard/DCIM" + "/external/images/media/7" + ".jpg", and that is
        // saved as the picture path.
        assertEquals("/sdcard/DCIM/external/images/media/7.jpg", column(entry.recordId, "str_picture_path"));
    }

    private static LocationManager locations() {
        // Grants fine location before fetching the manager, whose shadow the tests use to switch
        // providers and push fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void requireGpsAsksForAFixOnOpenAndSavesIt() {
        // With these general settings the screen asks for a GPS fix as soon as it opens.
        db.saveGeneralSettings("1", "3", "12", "1", "1", "0", "1", "0", "0");
        LocationManager lm = locations();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PoolsEnterDataActivity entry = entry();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.25);
        fix.setLongitude(4.5);
        // The fix is pushed after the screen opens and arrives once the looper idles; save then
        // stores latitude and longitude as decimal text.
        shadowOf(lm).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your current location is:"));
        long id = save(entry);
        assertEquals("51.25", column(id, "str_gps_lat"));
        assertEquals("4.5", column(id, "str_gps_long"));
    }

    @Test
    public void requireGpsWithDisabledProviderOffersSettingsAndCancelSaysRequired() {
        db.saveGeneralSettings("1", "3", "12", "1", "1", "0", "1", "0", "0");
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS required but disabled, the screen offers the settings at once; refusing toasts
        // that GPS is required.
        entry();
        click(dialog("Your GPS is Disabled."), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("GPS is required.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFixIsAskedWithoutRequireGps() {
        locations();
        entry();
        // With default settings, even with the permission granted, no dialog appears at launch.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void chooseDateTime(PoolsEnterDataActivity entry, int which) {
        // btn_DataTime opens a chooser: positive for the date, neutral for the time, negative to
        // finish; the chooser returns after each picker closes.
        entry.findViewById(R.id.btn_DataTime).performClick();
        click(dialog("Select what you want to update?"), which);
    }

    @Test
    public void pickedDateAndTimeAreSaved() {
        PoolsEnterDataActivity entry = entry();
        chooseDateTime(entry, AlertDialog.BUTTON_POSITIVE);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 6 is saved as 07 in the yyyy-MM-dd part of
        // the timestamp.
        date.updateDate(2025, 6, 4);
        click(date, DatePickerDialog.BUTTON_POSITIVE);
        click(dialog("Select what you want to update?"), AlertDialog.BUTTON_NEUTRAL);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is stored in 24-hour form; the seconds are not fixed, so only the prefix is
        // compared.
        time.updateTime(21, 5);
        click(time, TimePickerDialog.BUTTON_POSITIVE);
        click(dialog("Select what you want to update?"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(column(save(entry), "str_timestamp").startsWith("2025-07-04 21:05:"));
    }

    @Test
    public void onlyTimePickedKeepsTodaysMonth() {
        PoolsEnterDataActivity entry = entry();
        chooseDateTime(entry, AlertDialog.BUTTON_NEUTRAL);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time, TimePickerDialog.BUTTON_POSITIVE);
        click(dialog("Select what you want to update?"), AlertDialog.BUTTON_NEGATIVE);
        // Only the time was picked, so the date part of the timestamp must be today's.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(column(save(entry), "str_timestamp").startsWith(today + " 09:30:"));
    }

    @Test
    public void twelveHourAfternoonTimeKeepsItsMarker() {
        PoolsEnterDataActivity entry = entry();
        // timeText is set directly to a 12-hour time with PM; opening the time picker parses it to
        // hourOfDay 15.
        entry.timeText = "3:45:10 PM";
        chooseDateTime(entry, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(15, entry.hourOfDay);
        ShadowDialog.getLatestDialog().dismiss();
        chooseDateTime(entry, AlertDialog.BUTTON_NEGATIVE);
        // Finishing without touching the picker saves 15:45:10, so the PM marker is applied and
        // the seconds are kept.
        assertTrue(column(save(entry), "str_timestamp").endsWith(" 15:45:10"));
    }

    private static String report(long id) {
        // Builds the result screen for a saved row id and returns its report text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("_id", id);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        return ((TextView) result.findViewById(R.id.tv_results)).getText().toString();
    }

    @Test
    public void reportShowsReadingsRangesAndNaAndWaderOnlyForPro() {
        PoolsEnterDataActivity entry = entry();
        pick(entry, R.id.sp_chem_ph, "7.4");
        long id = save(entry);
        String free = report(id);
        assertTrue(free.contains("7.4"));
        // The free report shows the reading, the default pH range and N/A for readings not
        // entered, and has no wader section.
        assertTrue(free.contains("PH ideal range is 7.2 to 7.6"));
        assertTrue(free.contains("N/A"));
        assertFalse(free.contains("Wader"));
        // A TDS2 range saved before the Pro report is shown as "100.0 ppm to 500.0 ppm".
        db.saveRange("TDS2", "1", "5", "100.0", "500.0");
        Support.installPro();
        String pro = report(id);
        assertTrue(pro.contains("Wader"));
        assertTrue(pro.contains("TDS ideal range is 100.0 ppm to 500.0 ppm."));
    }

    @Test
    public void reportEmailIsProAndCloseFinishes() {
        long id = save(entry());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("_id", id);
        ResultActivity free = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        free.findViewById(R.id.btn_emailresults).performClick();
        // Email in the free build only shows the Pro dialog, and the close button finishes the
        // screen.
        dialog("requires the Pro Version");
        free.findViewById(R.id.btn_closeresults).performClick();
        assertTrue(free.isFinishing());

        Support.installPro();
        ResultActivity pro = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        pro.findViewById(R.id.btn_emailresults).performClick();
        // Pro email opens a chooser wrapping an ACTION_SEND of type message/rfc822 whose text is
        // exactly the report on screen.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertEquals(((TextView) pro.findViewById(R.id.tv_results)).getText().toString(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
