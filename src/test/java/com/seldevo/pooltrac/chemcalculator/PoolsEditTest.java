/*
 * Exercises the pool editor and the volume calculator it opens, checking what reaches the pools
 * table and what each screen shows. The WHAT extra puts the editor in ADD or EDIT mode. EDIT loads
 * pool row 1, the same row poolColumn reads, and since each test starts with an empty database,
 * the first saved pool is row 1. The wader row, GPS and map buttons depend on Support.installPro()
 * running before the editor is built. Volume cases run the calculator on its own, with the unit
 * setting choosing gallons or litres.
 */
package com.seldevo.pooltrac.chemcalculator;

import static com.seldevo.pooltrac.chemcalculator.Support.click;
import static com.seldevo.pooltrac.chemcalculator.Support.dialog;
import static com.seldevo.pooltrac.chemcalculator.Support.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoolsEditTest {
    /**
     * One adapter per test, opened before each, used to read pool rows and to change the unit
     * setting.
     */
    private PoolTracDbAdapter db;

    @Before
    public void openDb() {
        db = new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
    }

    private static PoolsEditActivity editor(String what) {
        // The WHAT extra picks ADD or EDIT; setup() creates and resumes the editor before any
        // field is typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoolsEditActivity.class).putExtra("WHAT", what);
        return Robolectric.buildActivity(PoolsEditActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads one column of pool row 1 and closes the cursor before returning.
     */
    private String poolColumn(String column) {
        Cursor pool = db.getPool(1);
        pool.moveToFirst();
        String value = pool.getString(pool.getColumnIndexOrThrow(column));
        pool.close();
        return value;
    }

    @Test
    public void addSavesPoolRowAndEditLoadsItBack() {
        PoolsEditActivity add = editor("ADD");
        assertEquals("Add Pool", text(add, R.id.titleTvLeft));
        type(add, R.id.et_pool_name, "Backyard");
        type(add, R.id.et_pool_volume, "20000");
        type(add, R.id.et_pool_address1, "1 Main St");
        type(add, R.id.et_pool_city, "Town");
        type(add, R.id.et_pool_zipcode, "12345");
        type(add, R.id.et_pool_contact_name, "Ann");
        type(add, R.id.et_pool_comments, "Salt pool");
        ((Spinner) add.findViewById(R.id.sp_pool_type)).setSelection(2);
        // The type spinner was left at position 2 and is stored as "3", one above its index; EDIT
        // maps that back to position 2.
        add.findViewById(R.id.btn_pool_save).performClick();
        // ADD mode also reports "updated" on success and finishes the editor.
        assertEquals("Pool 'Backyard' was updated successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals("Backyard", poolColumn("str_PoolName"));
        assertEquals("3", poolColumn("str_PoolType"));

        PoolsEditActivity edit = editor("EDIT");
        assertEquals("Edit Pool", text(edit, R.id.titleTvLeft));
        assertEquals("20000", text(edit, R.id.et_pool_volume));
        assertEquals("Ann", text(edit, R.id.et_pool_contact_name));
        assertEquals("Salt pool", text(edit, R.id.et_pool_comments));
        assertEquals(2, ((Spinner) edit.findViewById(R.id.sp_pool_type)).getSelectedItemPosition());
    }

    @Test
    public void emptyNameOrVolumeKeepsTheScreen() {
        PoolsEditActivity add = editor("ADD");
        // Only the volume is typed, so the empty name alone blocks the save and keeps the editor
        // open.
        type(add, R.id.et_pool_volume, "20000");
        add.findViewById(R.id.btn_pool_save).performClick();
        assertEquals("Please enter a Name and the Volume of the Pool.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void backAsksToSaveThenYesSavesAndNoCloses() {
        PoolsEditActivity add = editor("ADD");
        type(add, R.id.et_pool_name, "Spa");
        type(add, R.id.et_pool_volume, "400");
        // Back with unsaved input asks first; in ADD its positive button saves and finishes.
        add.onBackPressed();
        click(dialog("Do you want to save this Pool?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());
        assertEquals("Spa", poolColumn("str_PoolName"));

        PoolsEditActivity edit = editor("EDIT");
        type(edit, R.id.et_pool_name, "Changed");
        edit.onBackPressed();
        // In EDIT the prompt is worded differently and its neutral button closes without saving,
        // so the stored name stays "Spa".
        click(dialog("Do you want to save the changes to this Pool?"), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(edit.isFinishing());
        assertEquals("Spa", poolColumn("str_PoolName"));
    }

    @Test
    public void waderVolumeRowOnlyForPro() {
        // The wader volume row is gone in the free build; a new editor is built after installPro
        // because the row's visibility is set at creation.
        assertEquals(View.GONE, editor("EDIT").findViewById(R.id.tr_wader_volume).getVisibility());
        Support.installPro();
        assertEquals(View.VISIBLE, editor("EDIT").findViewById(R.id.tr_wader_volume).getVisibility());
    }

    @Test
    public void volumeCalculatorReturnsVolumeThatEditorStoresAndShows() {
        PoolsEditActivity edit = editor("EDIT");
        // The calculate button opens the volume calculator for a result, with WHAT set to INFO.
        edit.findViewById(R.id.btn_calculate_volume).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("INFO", request.intent.getStringExtra("WHAT"));
        // Building the calculator from the captured intent carries the INFO mode into it.
        PoolsVolCalcActivity calc = Robolectric.buildActivity(PoolsVolCalcActivity.class, request.intent).setup().get();
        type(calc, R.id.et_vol_length, "20");
        type(calc, R.id.et_vol_width1, "10");
        type(calc, R.id.et_vol_depthlow, "4");
        type(calc, R.id.et_vol_depthhigh, "8");
        calc.findViewById(R.id.btn_volume_calc).performClick();
        // Save follows calculate; after the failed calculation in the empty-depth case below, save
        // is disabled.
        calc.findViewById(R.id.btn_volume_save).performClick();
        assertTrue(calc.isFinishing());
        // Saving in INFO mode writes the volume to pool row 1 itself, before the editor receives
        // any result.
        assertEquals("9000", poolColumn("str_PoolVol"));
        // Hands the calculator's result code and intent back to the editor, which then shows the
        // same 9000.
        shadowOf(edit).receiveResult(request.intent, shadowOf(calc).getResultCode(), shadowOf(calc).getResultIntent());
        assertEquals("9000", text(edit, R.id.et_pool_volume));
    }

    /** Computes with the given shape and fields in the volume calculator, and returns the result. */
    private static String volume(int shape, String... fields) {
        // Built without an intent, so the calculator has no WHAT extra.
        PoolsVolCalcActivity calc = Robolectric.buildActivity(PoolsVolCalcActivity.class).setup().get();
        ((Spinner) calc.findViewById(R.id.sp_vol_type)).setSelection(shape);
        // Lets the shape spinner's selection callback run before any field is typed.
        ShadowLooper.idleMainLooper();
        int[] ids = {R.id.et_vol_length, R.id.et_vol_width1, R.id.et_vol_width2, R.id.et_vol_radius1,
            R.id.et_vol_radius2, R.id.et_vol_depthlow, R.id.et_vol_depthhigh};
        // fields must hold seven values in the order of ids; an empty string leaves that field
        // blank.
        for (int i = 0; i < ids.length; i++) {
            type(calc, ids[i], fields[i]);
        }
        calc.findViewById(R.id.btn_volume_calc).performClick();
        return text(calc, R.id.et_vol_result);
    }

    @Test
    public void eachShapeInGallonsAndLitres() {
        // Shapes are spinner positions; until units are set, results are shown in gallons with a
        // "gal." suffix.
        assertEquals("11775 gal.", volume(1, "0", "0", "0", "10", "0", "5", "5"));
        assertEquals("3532 gal.", volume(2, "0", "0", "0", "10", "10", "1", "2"));
        assertEquals("12150 gal.", volume(3, "30", "10", "14", "0", "0", "5", "5"));
        // Units "1" switch the same calculator to litres, shown with "lit.".
        db.setUnitSettings("1");
        assertEquals("60000 lit.", volume(0, "5", "4", "0", "0", "0", "2", "4"));
    }

    @Test
    public void oneDepthIsUsedWholeZeroDepthsAskForOneAndCancelAsks() {
        // The round shape with radius 10 and depths 5 and 5 gives 11775; a single depth of 4 gives
        // 9420, four fifths of that, so a lone depth counts in full rather than being averaged
        // with the blank one.
        assertEquals("9420 gal.", volume(1, "0", "0", "0", "10", "0", "4", ""));
        PoolsVolCalcActivity calc = Robolectric.buildActivity(PoolsVolCalcActivity.class).setup().get();
        // With no depth at all the calculator asks for one and leaves save disabled.
        calc.findViewById(R.id.btn_volume_calc).performClick();
        assertEquals("Please enter a Pool Depth.", ShadowToast.getTextOfLatestToast());
        assertFalse(calc.findViewById(R.id.btn_volume_save).isEnabled());
        // Back asks before leaving, and its positive button finishes the calculator.
        calc.onBackPressed();
        AlertDialog leave = Support.dialog("");
        click(leave, AlertDialog.BUTTON_POSITIVE);
        assertTrue(calc.isFinishing());
    }

    private static LocationManager locations() {
        // Grants fine location to the application before returning the location manager, whose
        // shadow the tests use to switch providers and push fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void proGpsFillsFirstFixAndDisabledProviderOffersSettingsOnce() {
        Support.installPro();
        LocationManager lm = locations();
        // With GPS disabled, accepting the Get GPS prompt leads to a second dialog; refusing its
        // settings offer toasts that GPS is required.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PoolsEditActivity edit = editor("EDIT");
        edit.findViewById(R.id.btn_updateGPS).performClick();
        click(dialog("Press the 'Get GPS' button when ready."), AlertDialog.BUTTON_POSITIVE);
        click(dialog("Your GPS is Disabled."), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("GPS is required.", ShadowToast.getTextOfLatestToast());

        // Once the provider is enabled, the pushed fix fills latitude and longitude as plain
        // decimal text and toasts the location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        edit.findViewById(R.id.btn_updateGPS).performClick();
        click(dialog("Press the 'Get GPS' button when ready."), AlertDialog.BUTTON_POSITIVE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-74.25);
        fix.setAltitude(12);
        shadowOf(lm).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the editor's listener.
        ShadowLooper.idleMainLooper();
        assertEquals("40.5", text(edit, R.id.tv_pool_gps_lat));
        assertEquals("-74.25", text(edit, R.id.tv_pool_gps_long));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your current location is:"));
    }

    @Test
    public void proDisabledProviderSettingsButtonAsksAgainOnReturn() {
        Support.installPro();
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A controller is kept so the test can pause and resume the editor as if returning from
        // the settings screen.
        org.robolectric.android.controller.ActivityController<PoolsEditActivity> controller = Robolectric.buildActivity(
                PoolsEditActivity.class, new Intent().putExtra("WHAT", "EDIT")).setup();
        PoolsEditActivity edit = controller.get();
        edit.findViewById(R.id.btn_updateGPS).performClick();
        click(dialog("Press the 'Get GPS' button when ready."), AlertDialog.BUTTON_POSITIVE);
        // Accepting the disabled-GPS dialog opens the location source settings screen.
        click(dialog("Your GPS is Disabled."), AlertDialog.BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().getAction());
        // On resume the Get GPS prompt appears again, so the user can retry after turning the
        // provider on.
        controller.pause().resume();
        dialog("Press the 'Get GPS' button when ready.");
    }

    @Test
    public void freeGpsAndMapOfferProWhileProMapSendsStoredAddress() {
        // In the free build both the GPS and the map buttons show the Pro dialog; only the map's
        // positive button is followed to the Pro store page.
        PoolsEditActivity free = editor("EDIT");
        free.findViewById(R.id.btn_updateGPS).performClick();
        dialog("requires the Pro Version").dismiss();
        free.findViewById(R.id.btn_getMap).performClick();
        click(dialog("requires the Pro Version"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.seldevo.pooltrac.chemcalculatorpro", started().getDataString());

        Support.installPro();
        // A Pro pool with address, city and zip is saved first, so EDIT has an address to send to
        // the map.
        PoolsEditActivity add = editor("ADD");
        type(add, R.id.et_pool_name, "Backyard");
        type(add, R.id.et_pool_volume, "20000");
        type(add, R.id.et_pool_address1, "1 Main St");
        type(add, R.id.et_pool_city, "Town");
        type(add, R.id.et_pool_zipcode, "12345");
        add.findViewById(R.id.btn_pool_save).performClick();
        editor("EDIT").findViewById(R.id.btn_getMap).performClick();
        Intent map = started();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map view intent carries "0,0" followed by a query made of the address, a comma, then
        // city and zip.
        assertEquals("0,0?q=1 Main St, Town 12345", map.getData().getSchemeSpecificPart());
    }
}
