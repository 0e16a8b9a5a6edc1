/*
 * Robolectric tests that save checks through the entry screen and then read them back on the
 * records screen (PoolsViewDataActivity), which shows readings in lv_WaterChem and added chemicals
 * in lv_Inventory. Each test first stores data with check() or with entry(), pick() and save()
 * from PoolsEnterDataTest, then builds the records screen with records() and reads its rows with
 * values(). Pro behaviour is switched on by Support.installPro() before a screen is built, so a
 * screen built earlier in the same test keeps the free behaviour. Context menu actions are driven
 * by calling onContextItemSelected directly with a proxy MenuItem from contextItem().
 */
package com.seldevo.pooltrac.chemcalculator;

import static com.seldevo.pooltrac.chemcalculator.PoolsEnterDataTest.entry;
import static com.seldevo.pooltrac.chemcalculator.PoolsEnterDataTest.pick;
import static com.seldevo.pooltrac.chemcalculator.PoolsEnterDataTest.save;
import static com.seldevo.pooltrac.chemcalculator.Support.click;
import static com.seldevo.pooltrac.chemcalculator.Support.dialog;
import static com.seldevo.pooltrac.chemcalculator.Support.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoolsViewDataTest {

    /**
     * Counts the checks saved so far and builds each check's time from it: with checks at 0 and
     * then 1, the picked times are "picked 10:00:00" and "picked 11:00:00".
     */
    private static int checks;

    /** Saves a check through the entry screen with that pH and chlorine ("---" for none), an hour after the last. */
    private static long check(String ph, String chlorine) {
        PoolsEnterDataActivity entry = entry();
        pick(entry, R.id.sp_chem_ph, ph);
        pick(entry, R.id.sp_chem_ch, chlorine);
        // The time string is written straight into buildDateTimeText instead of going through a
        // picker. The tests expect the later of two checks to be listed first.
        entry.buildDateTimeText = "picked 1" + checks++ + ":00:00";
        long id = save(entry);
        // Takes the intent that saving starts, so a later started() in the test returns only what
        // the test itself triggered; pictureRowOpensPictureViewOrSaysItIsMissing depends on this
        // when it expects null.
        started();
        return id;
    }

    /** Opens the jump list of the header and picks the type with that label. */
    private static void jump(PoolsViewDataActivity records, int header, String label) {
        // Clicking the header opens optionsDialog, and its lv_sorting list holds one label per
        // type.
        records.findViewById(header).performClick();
        ListView jump = records.optionsDialog.findViewById(R.id.lv_sorting);
        for (int i = 0; i < jump.getCount(); i++) {
            if (jump.getItemAtPosition(i).toString().equals(label)) {
                // performItemClick needs a row view, so one is built from the adapter with no
                // recycled view; the position is also passed as the id.
                jump.performItemClick(jump.getAdapter().getView(i, null, jump), i, i);
                return;
            }
        }
        // Fails the test when no entry matches, so a mistyped label can't leave the screen on its
        // current type unnoticed.
        throw new AssertionError(label + " is not in the jump list");
    }

    private static PoolsViewDataActivity records() {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs any work it posted, such as the free version dialog, before the test asserts.
        PoolsViewDataActivity records = Robolectric.buildActivity(PoolsViewDataActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return records;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown values of a list, top first. */
    private static String values(PoolsViewDataActivity records, int listId) {
        ListView list = records.findViewById(listId);
        // Robolectric does not lay views out on its own, so the list gets no child rows until it
        // is measured and laid out. Only rows that fit in the 2000 pixel height are read.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joins the tv_datapoint texts with commas, newest first, for example "7.8,7.4". A
            // list with no rows gives "".
            values.append(i > 0 ? "," : "").append(text(list.getChildAt(i), R.id.tv_datapoint));
        }
        return values.toString();
    }

    private static MenuItem contextItem(int itemId, long rowId) {
        // Only the row id matters to the screen here; the target view is null and the position is
        // 0.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, 0, rowId);
        // The proxy answers getItemId with the action number and getMenuInfo with the info above;
        // every other MenuItem method returns null.
        return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[] {MenuItem.class},
                (proxy, method, args) -> method.getName().equals("getItemId") ? itemId
                        : method.getName().equals("getMenuInfo") ? info : null);
    }

    @Test
    public void proReadingsLogListsEachCheckWithTimeValueAndStatus() {
        Support.installPro();
        // This check gets hour 10 and the next gets hour 11, so it is expected as the second row.
        long first = check("7.4", "2.0 ppm");
        check("7.8", "---");
        PoolsViewDataActivity records = records();
        assertEquals("Total Records: 2", text(records.getWindow().getDecorView(), R.id.titleTvRight));
        assertEquals("Main: PH", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
        assertEquals("7.8,7.4", values(records, R.id.lv_WaterChem));
        View row = ((ListView) records.findViewById(R.id.lv_WaterChem)).getChildAt(1);
        // The timestamp cell is expected to wrap onto two lines.
        assertTrue(text(row, R.id.tv_timestamp).contains("\n"));
        // The row at index 1 is the older 7.4 check. Its status image is compared by the resource
        // it was created from, because drawables can't be compared directly.
        assertEquals(R.drawable.statusred,
                shadowOf(((android.widget.ImageView) row.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
        // Moving from PH to Chlorine lists the reading not taken on the newer check as "---".
        records.findViewById(R.id.ib_next1).performClick();
        assertEquals("Main: Chlorine", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
        assertEquals("---,2.0 ppm", values(records, R.id.lv_WaterChem));
        ((ListView) records.findViewById(R.id.lv_WaterChem)).performItemClick(null, 1, first);
        assertEquals(first, records.selectedId);
        values(records, R.id.lv_Inventory);
        View selected = ((ListView) records.findViewById(R.id.lv_Inventory)).getChildAt(1);
        assertEquals(records.colorSeven, ((ColorDrawable) selected.getBackground()).getColor());
    }

    @Test
    public void previousWrapsAndJumpListShowsTheChosenType() {
        Support.installPro();
        check("7.4", "---");
        PoolsViewDataActivity records = records();
        // Going back from the first type wraps round to Pictures, the last one, and going forward
        // from there returns to Main: PH.
        records.findViewById(R.id.ib_previous1).performClick();
        assertEquals("Pictures", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
        records.findViewById(R.id.ib_next1).performClick();
        assertEquals("Main: PH", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
        // Choosing from the jump list sets chemType and currentPage together, so "next" then moves
        // on from TDS2's page rather than from Main: PH.
        jump(records, R.id.tv_ChemItem, "Wader: TDS");
        assertEquals("Wader: TDS", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
        assertEquals("TDS2", records.chemType);
        int tds2 = records.currentPage;
        records.findViewById(R.id.ib_next1).performClick();
        assertEquals(tds2 + 1, records.currentPage);
    }

    @Test
    public void chemicalsAddedLogHasItsOwnPagingAndJumpList() {
        Support.installPro();
        PoolsEnterDataActivity entry = entry();
        // Both amounts go into one entry, so the chemicals log has one record showing on two
        // pages.
        pick(entry, R.id.sp_inv_ch_tabs, "3");
        pick(entry, R.id.sp_inv_ch_granular, "1.5");
        save(entry);
        PoolsViewDataActivity records = records();
        assertEquals("Main: Ch. Tabs", text(records.getWindow().getDecorView(), R.id.tv_InvItem));
        assertEquals("3", values(records, R.id.lv_Inventory));
        // Moves to the granular page; its unit cell is expected to read lbs.
        records.findViewById(R.id.ib_next2).performClick();
        assertEquals("1.5", values(records, R.id.lv_Inventory));
        assertEquals("lbs", text(((ListView) records.findViewById(R.id.lv_Inventory)).getChildAt(0), R.id.tv_datapoint_unit));
        // Two steps back from the granular page are expected to land on commentsOption, so this
        // paging also wraps. The jump list then returns straight to page 2.
        records.findViewById(R.id.ib_previous2).performClick();
        records.findViewById(R.id.ib_previous2).performClick();
        assertEquals(records.commentsOption, records.page);
        jump(records, R.id.tv_InvItem, "Main: Chlorine - Granular");
        assertEquals(2, records.page);
        assertEquals("1.5", values(records, R.id.lv_Inventory));
    }

    @Test
    public void freeSeesLatestRecordMainTypesOnlyAndUpgradeDialog() {
        check("7.4", "---");
        check("7.8", "---");
        PoolsViewDataActivity records = records();
        // The free version shows an upgrade dialog when the screen opens. Its positive button
        // starts a market intent for the Pro package.
        click(dialog("You are using the Free Version"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.seldevo.pooltrac.chemcalculatorpro", started().getDataString());
        // Only the latest of the two checks is listed in the free version.
        assertEquals("7.8", values(records, R.id.lv_WaterChem));
        assertEquals(12, records.picturesOption);
        // Paging back still wraps to Pictures in the free version.
        records.findViewById(R.id.ib_previous1).performClick();
        assertEquals("Pictures", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
    }

    @Test
    public void showAllDataDecidesWhetherReadingsNotTakenAreListed() {
        Support.installPro();
        check("7.4", "---");
        PoolsViewDataActivity records = records();
        records.findViewById(R.id.ib_next1).performClick();
        // With the settings unchanged, a reading that was not taken is still listed as "---".
        assertEquals("---", values(records, R.id.lv_WaterChem));
        // Overwrites the general settings row; the test expects these values to hide readings that
        // were not taken. A new records screen is built afterwards so that it reads the new row.
        new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open()
                .saveGeneralSettings("1", "3", "12", "1", "0", "0", "0", "0", "0");
        records = records();
        records.findViewById(R.id.ib_next1).performClick();
        assertEquals("", values(records, R.id.lv_WaterChem));
        // When the list has no rows, tv_NoChem is shown in its place.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_NoChem).getVisibility());
    }

    @Test
    public void commentsRowShowsTheNotesTitledWithTheTime() {
        Support.installPro();
        PoolsEnterDataActivity entry = entry();
        entry.findViewById(R.id.btn_ChemComments).performClick();
        AlertDialog comments = dialog("");
        ((EditText) comments.findViewById(R.id.et_comments)).setText("Cloudy water");
        click(comments, AlertDialog.BUTTON_POSITIVE);
        long id = save(entry);
        PoolsViewDataActivity records = records();
        jump(records, R.id.tv_ChemItem, "Main: Comments");
        assertEquals("Main: Comments", text(records.getWindow().getDecorView(), R.id.tv_ChemItem));
        // A comments row doesn't show the note itself. Clicking it by record id opens a dialog
        // whose message is the note and whose title starts with the save date.
        assertEquals("Click to View", values(records, R.id.lv_WaterChem));
        ((ListView) records.findViewById(R.id.lv_WaterChem)).performItemClick(null, 0, id);
        AlertDialog notes = dialog("Cloudy water");
        assertTrue(shadowOf(notes).getTitle().toString().startsWith(
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void pictureRowOpensPictureViewOrSaysItIsMissing() throws Exception {
        Support.installPro();
        long id = check("7.4", "---");
        PoolTracDbAdapter db = new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
        // The record is pointed at this path before any file exists there, so the first click
        // covers the missing picture case.
        File photo = new File(Environment.getExternalStorageDirectory(), "pool.jpg");
        db.updatePicturePath(id, photo.getPath());
        PoolsViewDataActivity records = records();
        jump(records, R.id.tv_ChemItem, "Pictures");
        assertEquals("Click to View", values(records, R.id.lv_WaterChem));
        ListView list = records.findViewById(R.id.lv_WaterChem);
        // With no file on disk, the click only shows the toast and starts no activity.
        list.performItemClick(null, 0, id);
        assertEquals("\nSorry. The picture does not appear to be on your SDCard.\n", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        photo.getParentFile().mkdirs();
        // Writes a small 4 by 4 bitmap to the stored path so that the second click finds a file.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(photo));
        list.performItemClick(null, 0, id);
        // PictureViewActivity is started with the record id under "_id", and its title is expected
        // to start with today's date.
        Intent view = started();
        assertEquals(PictureViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(id, view.getLongExtra("_id", -1));
        PictureViewActivity picture = Robolectric.buildActivity(PictureViewActivity.class, view).setup().get();
        assertTrue(text(picture.getWindow().getDecorView(), R.id.tv_title1).startsWith(
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        assertTrue(((android.widget.ImageView) picture.findViewById(R.id.img_pool)).getDrawable() != null);
        // Stores the path with "/mnt/" put between the folder and the file name. The rebuilt
        // viewer is still expected to load the bitmap from photo.getPath(), so it must map that
        // form back to the real file.
        db.updatePicturePath(id, photo.getParent() + "/mnt/" + photo.getName());
        picture = Robolectric.buildActivity(PictureViewActivity.class, view).setup().get();
        assertEquals(photo.getPath(), shadowOf(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                picture.findViewById(R.id.img_pool)).getDrawable()).getBitmap()).getCreatedFromPath());
    }

    @Test
    public void resendIsProAndSendsTheRecordsReport() {
        long id = check("7.4", "---");
        PoolsViewDataActivity free = records();
        // The upgrade dialog from opening the screen is closed before the resend action is tried.
        dialog("You are using the Free Version").dismiss();
        // Action 2 is resend; in the free version it only shows the Pro dialog.
        free.onContextItemSelected(contextItem(2, id));
        dialog("This feature requires the Pro Version");

        Support.installPro();
        PoolsViewDataActivity records = records();
        // With Pro installed, a new screen sends the report through a chooser. The wrapped intent
        // must be a send action whose text includes the 7.4 reading.
        records.onContextItemSelected(contextItem(2, id));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // startsWith accepts both ACTION_SEND and ACTION_SEND_MULTIPLE.
        assertTrue(send.getAction().startsWith(Intent.ACTION_SEND));
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("7.4"));
    }

    @Test
    public void deleteOneRecordAskedAndNoKeepsIt() {
        Support.installPro();
        long first = check("7.4", "---");
        check("7.8", "---");
        PoolsViewDataActivity records = records();
        // Action 4 deletes the one record whose id is in the menu info, after a confirmation.
        // Answering no leaves both rows and shows a cancel toast.
        records.onContextItemSelected(contextItem(4, first));
        click(dialog("Are you sure you want to Delete this Record?"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Record deleted canceled.", ShadowToast.getTextOfLatestToast());
        assertEquals("7.8,7.4", values(records, R.id.lv_WaterChem));
        records.onContextItemSelected(contextItem(4, first));
        click(dialog("Are you sure you want to Delete this Record?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("7.8", values(records, R.id.lv_WaterChem));
        // Going back and then forward redraws the chemicals page. The one check left recorded no
        // chemical, so its single row reads "---".
        records.findViewById(R.id.ib_previous2).performClick();
        records.findViewById(R.id.ib_next2).performClick();
        assertEquals("---", values(records, R.id.lv_Inventory));
    }

    @Test
    public void deleteAllRecordsEmptiesBothLogs() {
        Support.installPro();
        check("7.4", "---");
        check("7.8", "---");
        PoolsViewDataActivity records = records();
        // Action 6 deletes every record, so the row id passed is not used to pick a record.
        records.onContextItemSelected(contextItem(6, 0));
        click(dialog("Are you sure you want to Delete All Records"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("All Records have been deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("", values(records, R.id.lv_WaterChem));
        assertEquals("", values(records, R.id.lv_Inventory));
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_NoChem).getVisibility());
    }
}
