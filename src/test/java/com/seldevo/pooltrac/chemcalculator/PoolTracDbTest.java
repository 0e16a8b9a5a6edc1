/*
 * Checks the database upgrade path. It writes by hand a file at schema version 1 that holds only
 * the water-chemistry and inventory tables, then opens the adapter on it. Reading the range values
 * back shows that opening adds the range data such an install lacked.
 */
package com.seldevo.pooltrac.chemcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoolTracDbTest {

    @Test
    public void versionOneInstallGetsEveryRangeOnUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the same database file name the adapter opens, so the adapter finds this old schema
        // instead of creating a new one.
        SQLiteDatabase old = app.openOrCreateDatabase("db_PoolTracChemCalc", 0, null);
        old.execSQL("CREATE TABLE tbl_waterchem (_id integer primary key autoincrement, str_PoolID text not null)");
        old.execSQL("CREATE TABLE tbl_inventory (_id integer primary key autoincrement, str_PoolID text not null)");
        // Version 1 is what the adapter must upgrade from; the range reads below only succeed if
        // that upgrade ran.
        old.setVersion(1);
        old.close();
        PoolTracDbAdapter db = new PoolTracDbAdapter(app).open();
        assertEquals(7.2, db.getRangeValue("PH1", "LOW"), 0);
        assertEquals(400, db.getRangeValue("CALCIUM2", "HIGH"), 0);
        assertEquals(2300, db.getRangeValue("SALT1", "LOW"), 0);
        assertEquals(2000, db.getRangeValue("TDS2", "HIGH"), 0);
        db.close();
    }
}
