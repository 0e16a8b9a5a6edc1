/*
 * Robolectric tests that drive the chemical dose calculator screens end to end. Each dose check
 * builds FAQCalculatorActivity with WHAT and WHICH extras, sets spinner positions, clicks a
 * calculate button and compares the text written to the result field. The setup stores a volume of
 * 10000 under "faqvol" in the FAQVOL preferences, so every expected dose is for that volume unless
 * a test clears or replaces it. Tests that call db.setUnitSettings("1") then expect kg./g. or
 * lit./ml. results, while the defaults give lbs./oz. or gal./oz. Static helpers from Support fetch
 * shown dialogs, press their buttons and return the last started intent.
 */
package com.seldevo.pooltrac.chemcalculator;

import static com.seldevo.pooltrac.chemcalculator.Support.click;
import static com.seldevo.pooltrac.chemcalculator.Support.dialog;
import static com.seldevo.pooltrac.chemcalculator.Support.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
public class CalculatorTest {
    /**
     * Opened before each test and used to change unit settings and read pool rows back.
     */
    private PoolTracDbAdapter db;

    /**
     * Runs before every test, so each calculator starts with a saved volume of 10000. Tests that
     * need the volume prompt clear FAQVOL first.
     */
    @Before
    public void tenThousand() {
        db = new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
        faqVolume().edit().putString("faqvol", "10000").commit();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The activities under test write this same file, as the
     * faqvol and faqvol2 assertions show.
     */
    private static SharedPreferences faqVolume() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FAQVOL", 0);
    }

    /**
     * WHICH is fixed to MAIN here, so doses use the main pool volume. proChoosesThePoolFirst is
     * where WADER is reached.
     */
    private static FAQCalculatorActivity calculator(String what) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQCalculatorActivity.class)
                .putExtra("WHAT", what).putExtra("WHICH", "MAIN");
        // setup() runs the activity through create, start and resume, so its views and any startup
        // dialog exist on return.
        return Robolectric.buildActivity(FAQCalculatorActivity.class, intent).setup().get();
    }

    /** Chooses the spinner positions (-1 leaves one alone), presses the block's button and returns its dose. */
    private static String dose(String what, boolean decrease, int first, int second, int third) {
        FAQCalculatorActivity calc = calculator(what);
        // Index 0 is the first (decrease) block's spinner; indexes 1 and 2 belong to the second
        // (increase) block.
        int[] spinners = {R.id.sp_faq_first_select, R.id.sp_faq_second_select, R.id.sp_faq_second_select3};
        int[] positions = {first, second, third};
        for (int i = 0; i < 3; i++) {
            // A negative position skips that spinner and leaves its default item; position 0
            // counts as no choice and produces a toast instead of a dose.
            if (positions[i] >= 0) {
                ((Spinner) calc.findViewById(spinners[i])).setSelection(positions[i]);
            }
        }
        // Selection callbacks are posted to the main looper, so it is idled before the click;
        // otherwise the calculation could see the old choices.
        ShadowLooper.idleMainLooper();
        // The same decrease flag picks the result field on the next line, so a dose is never read
        // from the other block's field.
        calc.findViewById(decrease ? R.id.btn_faq_first_calc : R.id.btn_faq_second_calc).performClick();
        // An empty string here means the calculator refused, as the drop-count test expects.
        return ((TextView) calc.findViewById(decrease ? R.id.et_faq_first_calc : R.id.et_faq_second_calc)).getText().toString();
    }

    @Test
    public void menuAsksForVolumeThenShowsItAndOpensEachCalculator() {
        // With no saved volume the menu asks for one on start, which is the dialog fetched next.
        faqVolume().edit().clear().commit();
        FAQActivity menu = Robolectric.buildActivity(FAQActivity.class).setup().get();
        AlertDialog volume = dialog("Pool Volume");
        ((EditText) volume.findViewById(R.id.et_volume)).setText("15000");
        click(volume, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Main Pool Volume: 15000 gal.", ((TextView) menu.findViewById(R.id.tv_currentvolume)).getText().toString());
        assertEquals("15000", faqVolume().getString("faqvol", ""));
        // buttons and whats are parallel arrays: the i-th menu button must start the calculator
        // with the i-th WHAT code, always for MAIN.
        int[] buttons = {R.id.ib_PHUP, R.id.ib_PHDOWN, R.id.ib_CHLORINEUP, R.id.ib_CHLORINEDOWN, R.id.ib_ALKUP, R.id.ib_ALKDOWN,
            R.id.ib_CALCHARDUP, R.id.ib_CALCHARDDOWN, R.id.ib_STABILIZERUP, R.id.ib_STABILIZERDOWN, R.id.ib_SALTUP,
            R.id.ib_SALTDOWN, R.id.ib_OTHERHELP};
        String[] whats = {"PHUP", "PHDOWN", "CHUP", "CHDOWN", "ALKUP", "ALKDOWN", "CALCIUMUP", "CALCIUMDOWN",
            "STABILIZERUP", "STABILIZERDOWN", "SALTUP", "SALTDOWN", "OTHER"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Read once per click, so each pass checks the intent started by its own button.
            Intent intent = started();
            assertEquals(FAQCalculatorActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(whats[i], intent.getStringExtra("WHAT"));
            assertEquals("MAIN", intent.getStringExtra("WHICH"));
        }
    }

    @Test
    public void proChoosesThePoolFirst() {
        // With pro installed the menu first asks which pool to adjust. The negative button picks
        // the second pool, whose volume of 800 comes from faqvol2 and whose calculators get WHICH
        // WADER.
        Support.installPro();
        faqVolume().edit().putString("faqvol2", "800").commit();
        FAQActivity menu = Robolectric.buildActivity(FAQActivity.class).setup().get();
        click(dialog("Which Pool would you like to adjust?"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(((TextView) menu.findViewById(R.id.tv_currentvolume)).getText().toString().contains("800"));
        menu.findViewById(R.id.ib_SALTUP).performClick();
        assertEquals("WADER", started().getStringExtra("WHICH"));
    }

    @Test
    public void phDecreaseAndIncreaseInBothUnits() {
        // Default settings: the pH decrease is given in gal./oz. and the increase in lbs./oz.
        assertEquals("0 gal., 46 oz.", dose("PHDOWN", true, 5, -1, -1));
        assertEquals("1 lbs., 10 oz.", dose("PHUP", false, -1, 1, 5));
        // Each later dose call builds a new calculator, so the changed unit setting applies to all
        // four results that follow.
        db.setUnitSettings("1");
        assertEquals("0 lit., 358 ml.", dose("PHDOWN", true, 5, -1, -1));
        assertEquals("0 kg., 192 g.", dose("PHUP", false, -1, 1, 5));
    }

    @Test
    public void phIncreaseWithoutDropCountAsksForIt() {
        // A third spinner at 0 means no drop count is chosen, so no dose is written and the result
        // stays empty.
        assertEquals("", dose("PHUP", false, -1, 1, 0));
        assertEquals("Please select a Drop Count First.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chlorineDecreaseAndEachProduct() {
        assertEquals("0 lbs., 4 oz.", dose("CHDOWN", true, 3, -1, -1));
        String[] english = {"0 lbs., 4 oz.", "0 lbs., 6 oz.", "0 lbs., 7 oz.", "0 lbs., 6 oz.", "0 lbs., 11 oz.",
            "0 gal., 32 oz.", "0 gal., 63 oz.", "0 gal., 93 oz."};
        // Products 1 to 8 of the second spinner, all with a third choice of 3. Products 6 to 8
        // come out in gal./oz., the rest in lbs./oz.
        for (int product = 1; product <= 8; product++) {
            assertEquals("product " + product, english[product - 1], dose("CHUP", false, -1, product, 3));
        }
        db.setUnitSettings("1");
        assertEquals("0 kg., 31 g.", dose("CHDOWN", true, 3, -1, -1));
        assertEquals("0 kg., 46 g.", dose("CHUP", false, -1, 2, 3));
        assertEquals("0 lit., 250 ml.", dose("CHUP", false, -1, 6, 3));
    }

    @Test
    public void missingChoicesGiveTheirToasts() {
        // Each case leaves at 0 a spinner that its block needs, and the latest toast names that
        // missing choice.
        dose("CHUP", false, -1, 0, 3);
        assertEquals("Please select a Chlorine to Use First.", ShadowToast.getTextOfLatestToast());
        dose("ALKDOWN", true, 0, -1, -1);
        assertEquals("Please select a Desired Change First.", ShadowToast.getTextOfLatestToast());
        FAQCalculatorActivity calc = calculator("SALTUP");
        ((EditText) calc.findViewById(R.id.et_faq_second_data2)).setText("");
        calc.findViewById(R.id.btn_faq_second_calc).performClick();
        assertEquals("Please enter a Volume First.", ShadowToast.getTextOfLatestToast());
        // Reset between checks, so the next assertion cannot pass on the toast left by the
        // previous one.
        ShadowToast.reset();
        ((EditText) calc.findViewById(R.id.et_faq_second_data2)).setText(".");
        // A lone "." is refused like an empty field, so the volume check is stricter than a
        // non-empty test.
        calc.findViewById(R.id.btn_faq_second_calc).performClick();
        assertEquals("Please enter a Volume First.", ShadowToast.getTextOfLatestToast());
        calc = calculator("PHDOWN");
        ((Spinner) calc.findViewById(R.id.sp_faq_first_select)).setSelection(2);
        ((EditText) calc.findViewById(R.id.et_faq_first_data2)).setText("-");
        // A bare "-" in the first block's volume field gets the same toast as an empty volume in
        // the second block.
        ShadowToast.reset();
        calc.findViewById(R.id.btn_faq_first_calc).performClick();
        assertEquals("Please enter a Volume First.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askedVolumeThatIsNotAWholeNumberIsNotSaved() {
        // Clearing the saved volume makes the calculator prompt for it. An empty entry is refused
        // with a toast, and faqvol stays unset.
        faqVolume().edit().clear().commit();
        calculator("SALTUP");
        AlertDialog volume = dialog("Pool Volume");
        ((EditText) volume.findViewById(R.id.et_volume)).setText("");
        click(volume, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please enter a Volume First.", ShadowToast.getTextOfLatestToast());
        assertEquals("", faqVolume().getString("faqvol", ""));
    }

    @Test
    public void alkalinityCalciumStabilizerAndSaltIncreases() {
        // Decrease doses in English units use gal./oz., the increases lbs./oz.
        assertEquals("0 gal., 51 oz.", dose("ALKDOWN", true, 2, -1, -1));
        assertEquals("2 lbs., 13 oz.", dose("ALKUP", false, -1, 2, -1));
        assertEquals("3 lbs., 10 oz.", dose("CALCIUMUP", false, -1, 3, -1));
        assertEquals("1 lbs., 11 oz.", dose("STABILIZERUP", false, -1, 2, -1));
        assertEquals("33 lbs., 8 oz.", dose("SALTUP", false, -1, 5, -1));
        db.setUnitSettings("1");
        assertEquals("0 lit., 400 ml.", dose("ALKDOWN", true, 2, -1, -1));
        assertEquals("0 kg., 336 g.", dose("ALKUP", false, -1, 2, -1));
        assertEquals("0 kg., 431 g.", dose("CALCIUMUP", false, -1, 3, -1));
        assertEquals("0 kg., 200 g.", dose("STABILIZERUP", false, -1, 2, -1));
        assertEquals("4 kg., 11 g.", dose("SALTUP", false, -1, 5, -1));
    }

    @Test
    public void decreasesWithoutFormulaAndOtherChemicalsShowTheirText() {
        // These WHAT codes have no dose formula. The screen must stay open and show a description
        // longer than 20 characters.
        for (String what : new String[] {"CALCIUMDOWN", "STABILIZERDOWN", "SALTDOWN", "OTHER"}) {
            FAQCalculatorActivity calc = calculator(what);
            assertFalse(what, calc.isFinishing());
            assertTrue(what, ((TextView) calc.findViewById(R.id.tv_description)).getText().length() > 20);
        }
    }

    @Test
    public void volumeLinkReturnsAVolumeThatIsUsedAndStored() {
        FAQCalculatorActivity calc = calculator("SALTUP");
        // The volume button starts an activity for a result with WHAT FAQ and request code 4, and
        // the test builds PoolsVolCalcActivity from that same intent.
        calc.findViewById(R.id.btn_calculate_volume).performClick();
        ShadowActivity.IntentForResult link = shadowOf(calc).getNextStartedActivityForResult();
        assertEquals("FAQ", link.intent.getStringExtra("WHAT"));
        assertEquals(4, link.requestCode);
        PoolsVolCalcActivity volume = Robolectric.buildActivity(PoolsVolCalcActivity.class, link.intent).setup().get();
        ((EditText) volume.findViewById(R.id.et_vol_length)).setText("30");
        ((EditText) volume.findViewById(R.id.et_vol_width1)).setText("15");
        ((EditText) volume.findViewById(R.id.et_vol_depthlow)).setText("3");
        ((EditText) volume.findViewById(R.id.et_vol_depthhigh)).setText("5");
        // Length 30, width 15 and depths 3 to 5 must yield 13500, which is 7.5 times 30 × 15 × 4.
        volume.findViewById(R.id.btn_volume_calc).performClick();
        volume.findViewById(R.id.btn_volume_save).performClick();
        // The result is delivered by hand, because the two activities were built separately and
        // nothing in the test links them.
        shadowOf(calc).receiveResult(link.intent, Activity.RESULT_OK, shadowOf(volume).getResultIntent());
        assertEquals("13500", ((TextView) calc.findViewById(R.id.et_faq_second_data2)).getText().toString());
        assertEquals("13500", faqVolume().getString("faqvol", ""));
        // Pool 1 keeps an empty str_PoolVol, so a volume from this link updates only the FAQ
        // preference, not the database.
        Cursor pool = db.getPool(1);
        assertEquals("", pool.getString(pool.getColumnIndexOrThrow("str_PoolVol")));
    }
}
