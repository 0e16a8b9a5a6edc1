/*
 * Robolectric tests of the app's start: the splash screen's title and version text, its hand-off
 * to MainActivity, and the database adapter's seeded defaults. Each test builds its own
 * SplashActivity or adapter. The pro test calls Support.installPro before building the splash, so
 * the licence is already in place when setup() runs the activity's creation callbacks.
 */
package com.seldevo.pooltrac.chemcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsFreeTitleAndVersionThenHandsOverToMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("PoolTrac Chem Calculator",
                ((TextView) splash.findViewById(R.id.lbl_SplashTitle)).getText().toString());
        assertEquals("Version 1.0",
                ((TextView) splash.findViewById(R.id.lbl_SplashVersion)).getText().toString());
        Intent next = null;
        // Polls at most 100 times with a 100 ms sleep each, so the splash gets about ten seconds
        // to start the next activity; the loop stops as soon as an intent appears.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen only once.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starting MainActivity is not enough: the splash must also finish itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsProTitleWhenLicensed() {
        Support.installPro();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.active = false;
        assertEquals("PoolTrac Chem Calculator Pro",
                ((TextView) splash.findViewById(R.id.lbl_SplashTitle)).getText().toString());
    }

    @Test
    public void openSeedsTablesAndRangesReadBack() {
        PoolTracDbAdapter db = new PoolTracDbAdapter(RuntimeEnvironment.getApplication()).open();
        // The PH1 range is expected to be seeded as 7.2 to 7.6; the 0.0001 delta absorbs
        // floating-point error in the stored values.
        assertEquals(7.2, db.getRangeValue("PH1", "LOW"), 0.0001);
        assertEquals(7.6, db.getRangeValue("PH1", "HIGH"), 0.0001);
        // Both settings come back as strings: the unit setting is "0" and the current pool is "1"
        // right after seeding.
        assertEquals("0", db.getUnitSettings());
        assertEquals("1", db.getCurrentPoolId());
        db.close();
    }
}
