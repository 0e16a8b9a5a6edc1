/*
 * Robolectric tests for ChartingActivity that first create real readings through the entry screen
 * and then inspect the chart it places in graph1. check(n) saves one entry with the n-th item of
 * every main and wader spinner, temperatures of 70+n and 90+n, and a distinct time, using the
 * entry and save helpers from PoolsEnterDataTest. Each chart is judged by its class and by
 * rendering it to a bitmap under native graphics, then scanning for the plot colour LINE and the
 * range-line colour LIMIT. The tests cover the default pH chart, the pro selector for both pools,
 * the too-few-readings dialog and the free selector's upgrade path.
 */
package com.seldevo.pooltrac.chemcalculator;

import static com.seldevo.pooltrac.chemcalculator.PoolsEnterDataTest.entry;
import static com.seldevo.pooltrac.chemcalculator.PoolsEnterDataTest.save;
import static com.seldevo.pooltrac.chemcalculator.Support.click;
import static com.seldevo.pooltrac.chemcalculator.Support.dialog;
import static com.seldevo.pooltrac.chemcalculator.Support.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartingTest {
    /**
     * Reading spinners of the main pool in entry-screen order. WADER lists the matching ids for
     * the second pool, and both get the same position n.
     */
    private static final int[] MAIN = {R.id.sp_chem_ph, R.id.sp_chem_ch, R.id.sp_chem_ch_combined,
        R.id.sp_chem_alkalinity, R.id.sp_chem_calcium, R.id.sp_chem_stabilizer, R.id.sp_chem_salt, R.id.sp_chem_tds};
    private static final int[] WADER = {R.id.sp_chem_ph2, R.id.sp_chem_ch2, R.id.sp_chem_ch_combined2,
        R.id.sp_chem_alkalinity2, R.id.sp_chem_calcium2, R.id.sp_chem_stabilizer2, R.id.sp_chem_salt2, R.id.sp_chem_tds2};

    /** Saves a check through the entry screen with every reading taken, the n-th entry of each list. */
    private static void check(int n) {
        PoolsEnterDataActivity entry = entry();
        for (int[] spinners : new int[][] {MAIN, WADER}) {
            for (int id : spinners) {
                ((Spinner) entry.findViewById(id)).setSelection(n);
            }
        }
        // Idled so the posted selection callbacks land before temperatures are typed and the entry
        // is saved.
        ShadowLooper.idleMainLooper();
        ((EditText) entry.findViewById(R.id.et_chem_temp)).setText(String.valueOf(70 + n));
        ((EditText) entry.findViewById(R.id.et_chem_temp2)).setText(String.valueOf(90 + n));
        // Gives each check its own time text; n = 2 gives "picked 12:00:00".
        entry.buildDateTimeText = "picked 1" + n + ":00:00";
        save(entry);
        // Saving starts another activity, and that started intent is taken here so later checks
        // and assertions see only their own.
        started();
    }

    private static ChartingActivity charts() {
        return Robolectric.buildActivity(ChartingActivity.class).setup().get();
    }

    private static View chart(ChartingActivity charts) {
        // Idled first so any posted chart building has run before graph1 is read. null means no
        // chart was added.
        ShadowLooper.idleMainLooper();
        LinearLayout graph = charts.findViewById(R.id.graph1);
        return graph.getChildCount() == 0 ? null : graph.getChildAt(0);
    }

    /** Whether the drawn chart has a pixel of that colour. */
    private static boolean draws(View chart, int color) {
        // The view must already be laid out with a non-zero size, since createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Matches exact ARGB values only, so blended edge pixels do not count; one exact
                // pixel is enough.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pure green for the plotted readings and a dark orange-red for the range lines. The drawing
     * code must use these exact values for draws to find them.
     */
    private static final int LINE = Color.rgb(0, 255, 0);
    private static final int LIMIT = Color.rgb(200, 50, 0);

    @Test
    public void defaultChartDrawsMainPoolPhWithRangeLines() {
        // Three checks are saved, because tooFewReadings shows that two are not enough to chart.
        for (int n = 1; n <= 3; n++) {
            check(n);
        }
        View chart = chart(charts());
        assertEquals(PhGraphView.class, chart.getClass());
        // A small minimum height shows the chart was actually laid out, not only attached.
        assertTrue(chart.getHeight() > 100);
        assertTrue(draws(chart, LINE));
        assertTrue(draws(chart, LIMIT));
    }

    @Test
    public void proSelectorDrawsEachReadingForEachPool() {
        Support.installPro();
        for (int n = 1; n <= 3; n++) {
            check(n);
        }
        ChartingActivity charts = charts();
        List<Class<?>> drawn = new ArrayList<>();
        for (int pool = 0; pool < 2; pool++) {
            // Ten readings per pool, in the order of the expected list below. Index 8, the
            // temperature chart, is the only one drawn without range lines.
            for (int reading = 0; reading < 10; reading++) {
                charts.findViewById(R.id.btn_SelectWhat).performClick();
                // The selector first offers the pools; position 0 opens mainPoolChartDialog and
                // position 1 opens waderSpaChartDialog.
                ListView pools = charts.mainPoolSelectDialog.findViewById(R.id.lv_sorting);
                pools.performItemClick(pools.getAdapter().getView(pool, null, pools), pool, pool);
                ListView readings = (pool == 0 ? charts.mainPoolChartDialog : charts.waderSpaChartDialog)
                        .findViewById(R.id.lv_sorting);
                readings.performItemClick(readings.getAdapter().getView(reading, null, readings), reading, reading);
                View chart = chart(charts);
                drawn.add(chart.getClass());
                assertTrue(draws(chart, LINE));
                assertEquals("range lines of reading " + reading, reading != 8, draws(chart, LIMIT));
            }
        }
        List<Class<?>> expected = List.of(PhGraphView.class, ChlorineGraphView.class, CombinedChlorineGraphView.class,
                AlkalinityGraphView.class, CalciumHardnessGraphView.class, StabilizerGraphView.class, SaltGraphView.class,
                TdsGraphView.class, TemperatureGraphView.class, SaturationIndexGraphView.class);
        // Both pools must give the same class sequence, one chart type per reading.
        assertEquals(expected, drawn.subList(0, 10));
        assertEquals(expected, drawn.subList(10, 20));
        // After the last pass, the button label names the wader pool and its tenth reading.
        assertEquals("Selected Chart Wader/Spa: Sat. Index",
                ((android.widget.Button) charts.findViewById(R.id.btn_SelectWhat)).getText().toString());
    }

    @Test
    public void tooFewReadingsClosesForFreeAndReopensSelectorForPro() {
        // Only two checks, which the charts screen treats as too few data points.
        check(1);
        check(2);
        ChartingActivity free = charts();
        // In the free version, accepting the notice closes the charts screen.
        click(dialog("you do not have enough data points"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(free.isFinishing());
        Support.installPro();
        ChartingActivity pro = charts();
        // With pro, the same notice leaves the screen open and shows the pool selector again.
        click(dialog("you do not have enough data points"), AlertDialog.BUTTON_POSITIVE);
        assertFalse(pro.isFinishing());
        assertTrue(pro.mainPoolSelectDialog.isShowing());
    }

    @Test
    public void freeSelectorOffersProAndCloseAndBackEndTheScreen() {
        for (int n = 1; n <= 3; n++) {
            check(n);
        }
        ChartingActivity charts = charts();
        charts.findViewById(R.id.btn_SelectWhat).performClick();
        // The free selector answers with an upgrade dialog, and its positive button starts a store
        // intent for the pro package.
        click(dialog("requires the Pro Version"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.seldevo.pooltrac.chemcalculatorpro", started().getDataString());
        charts.findViewById(R.id.btn_closeresults).performClick();
        assertTrue(charts.isFinishing());
        ChartingActivity other = charts();
        // The back key also finishes the screen, like the close button above.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
