/*
 * Creates and migrates the app's local SQLite database through Android's SQLiteOpenHelper. The
 * constructor fixes the file name and asks for schema version 3. The helper compares that number
 * with the version stored in the file: it calls onCreate when no version is stored and onUpgrade
 * when the stored one is lower, each inside a transaction, and records version 3 once the callback
 * returns. onCreate builds seven tables and seeds them with one settings row, one blank pool, two
 * colour profiles and eighteen chemistry ranges. onUpgrade adds columns and range rows to older
 * files without dropping anything. Every column except _id is text, so every number here is
 * written as a string.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

//database maintenance class
final class PoolTracDbHelper extends SQLiteOpenHelper {

    /**
     * Every instance opens the same file name, so all helpers in the app share one database.
     * Raising the version argument above 3 makes the helper call onUpgrade with that newVersion,
     * and the newVersion == 3 branch there would then no longer run.
     */
    PoolTracDbHelper(Context context) {
        // Passing null as the cursor factory gives the framework's default cursors. The name and
        // version are only recorded here; the file is opened, and onCreate or onUpgrade chosen, on
        // the first getReadableDatabase or getWritableDatabase call.
        super(context, "db_PoolTracChemCalc", null, 3);
    }

    /**
     * Runs only when the file has no stored version, as on a fresh install or after the app's data
     * is cleared. If an exception escapes, the transaction rolls back and no version is recorded.
     * The tables are all created before any seeding because each insert needs its table to exist.
     * Each seeding group sits in its own try, so a throw in one group still lets the later groups
     * run.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The first table, tbl_settings, holds a single configuration row. All twelve of its value
        // columns are NOT NULL, so any insert into it must supply every one of them, as the seed
        // below does.
        Log.w("PoolTracDbAdapter", "DB START - Create Database Tables");

        //if we dont have tables, create database
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_settings (_id integer primary key autoincrement, "
                + "str_splash text not null, "
                + "str_splashtime text not null, "
                + "str_timeclock text not null, "
                + "str_field1 text not null, "
                + "str_field2 text not null, "
                + "str_field3 text not null, "
                + "str_field4 text not null, "
                + "str_field5 text not null, "
                + "str_field6 text not null, "
                + "str_field7 text not null, "
                + "str_field8 text not null, "
                + "str_field9 text not null"
                + ");");

        // Each row is a named colour profile: a name plus eight NOT NULL text slots, each holding
        // a signed integer written as a decimal string.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_colors (_id integer primary key autoincrement, "
                + "str_colors_name text not null, "
                + "str_colors_1 text not null, "
                + "str_colors_2 text not null, "
                + "str_colors_3 text not null, "
                + "str_colors_4 text not null, "
                + "str_colors_5 text not null, "
                + "str_colors_6 text not null, "
                + "str_colors_7 text not null, "
                + "str_colors_8 text not null"
                + ");");

        // Of all the pool columns, only str_PoolType is declared NOT NULL, so a pool can be saved
        // with everything else blank. The other tables carry their own str_PoolID text column, and
        // no foreign key ties them to this table, so matching rows across tables is left to
        // whatever queries read them.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_pools (_id integer primary key autoincrement, "
                + "str_PoolID text, "
                + "str_PoolName text, "
                + "str_PoolOwner text, "
                + "str_PoolCat text, "
                + "str_PoolAddress1 text, "
                + "str_PoolAddress2 text, "
                + "str_PoolCity text, "
                + "str_PoolState text, "
                + "str_PoolZip text, "
                + "str_PoolCountry text, "
                + "str_PoolVol text, "
                + "str_PoolVol2 text, "
                + "str_PoolGateCode text, "
                + "str_PoolNotes text, "
                + "str_PoolContactName text, "
                + "str_PoolContactPhone text, "
                + "str_PoolContactEmail text, "
                + "str_PoolType text not null, "
                + "str_gps_long text, "
                + "str_gps_lat text, "
                + "str_gps_alt text, "
                + "str_vol_type text,"
                + "str_vol_length text, "
                + "str_vol_width1 text, "
                + "str_vol_width2 text, "
                + "str_vol_radius1 text, "
                + "str_vol_radius2 text, "
                + "str_vol_deep text, "
                + "str_vol_shallow text, "
                + "str_created_timestamp text, "
                + "str_mod_timestamp text, "
                + "str_pool_synced text, "
                + "str_pool_assigned text"
                + ");");

        // One row per recorded water test. Most readings appear twice, once plain and once with a
        // 2 suffix, such as str_ph and str_ph2. Only str_PoolID and str_timestamp are NOT NULL.
        // The eight str_extra_* columns are also added by the version-3 upgrade, so any change to
        // them here has to be mirrored in onUpgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_waterchem (_id integer primary key autoincrement, "
                + "str_PoolID text not null, "
                + "str_saturation_index1 text, "
                + "str_chlorine text, "
                + "str_ph text, "
                + "str_alkalinity text, "
                + "str_stabilizer text, "
                + "str_calcium_hardness text, "
                + "str_pooltemp text, "
                + "str_ch_free text, "
                + "str_ch_avail text, "
                + "str_ch_combine text, "
                + "str_Notes text, "
                + "str_saturation_index2 text, "
                + "str_chlorine2 text, "
                + "str_ph2 text, "
                + "str_alkalinity2 text, "
                + "str_stabilizer2 text, "
                + "str_calcium_hardness2 text, "
                + "str_pooltemp2 text, "
                + "str_ch_free2 text, "
                + "str_ch_avail2 text, "
                + "str_ch_combine2 text, "
                + "str_Notes2 text, "
                + "str_timestamp text not null, "
                + "str_picture_path text, "
                + "str_gps_long text, "
                + "str_gps_lat text, "
                + "str_gps_alt text, "
                + "str_recorded_synced text, "
                + "str_recorded_synced_id text, "
                + "str_extra_1 text, "
                + "str_extra_12 text, "
                + "str_extra_2 text, "
                + "str_extra_22 text, "
                + "str_extra_3 text, "
                + "str_extra_32 text, "
                + "str_extra_4 text, "
                + "str_extra_42 text"
                + ");");

        // Each quantity column is paired with a *_unit column, and the whole set repeats with a 2
        // suffix. The twenty str_extra* and str_extra*_unit columns at the end are exactly the
        // ones the version-3 upgrade adds. The two lists must stay identical, or fresh and
        // upgraded installs end up with different schemas.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_inventory (_id integer primary key autoincrement, "
                + "str_PoolID text not null, "
                + "str_ch_tabs text, "
                + "str_ch_tabs_type text, "
                + "str_ch_grain text, "
                + "str_ch_grain_unit text, "
                + "str_ch_liquid text, "
                + "str_ch_liquid_unit text, "
                + "str_stabilizer text, "
                + "str_stabilizer_unit text, "
                + "str_sodaash text, "
                + "str_sodaash_unit text, "
                + "str_bakingsoda text, "
                + "str_bakingsoda_unit text, "
                + "str_calcium text, "
                + "str_calcium_unit text, "
                + "str_acid text, "
                + "str_acid_unit text, "
                + "str_Notes text, "
                + "str_ch_tabs2 text, "
                + "str_ch_tabs_type2 text, "
                + "str_ch_grain2 text, "
                + "str_ch_grain_unit2 text, "
                + "str_ch_liquid2 text, "
                + "str_ch_liquid_unit2 text, "
                + "str_stabilizer2 text, "
                + "str_stabilizer_unit2 text, "
                + "str_sodaash2 text, "
                + "str_sodaash_unit2 text, "
                + "str_bakingsoda2 text, "
                + "str_bakingsoda_unit2 text, "
                + "str_calcium2 text, "
                + "str_calcium_unit2 text, "
                + "str_acid2 text, "
                + "str_acid_unit2 text, "
                + "str_Notes2 text, "
                + "str_timestamp text not null, "
                + "str_recorded_synced text, "
                + "str_recorded_synced_id text, "
                + "str_extra1 text, "
                + "str_extra1_unit text, "
                + "str_extra2 text, "
                + "str_extra2_unit text, "
                + "str_extra3 text, "
                + "str_extra3_unit text, "
                + "str_extra4 text, "
                + "str_extra4_unit text, "
                + "str_extra5 text, "
                + "str_extra5_unit text, "
                + "str_extra12 text, "
                + "str_extra12_unit text, "
                + "str_extra22 text, "
                + "str_extra22_unit text, "
                + "str_extra32 text, "
                + "str_extra32_unit text, "
                + "str_extra42 text, "
                + "str_extra42_unit text, "
                + "str_extra52 text, "
                + "str_extra52_unit text"
                + ");");

        // Both start and end times are NOT NULL text, so a tracker row can only be inserted once
        // both ends of the interval are supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_tracker (_id integer primary key autoincrement, "
                + "str_PoolID text not null, "
                + "str_StartTime text not null, "
                + "str_EndTime text not null, "
                + "str_recorded_synced text, "
                + "str_recorded_synced_id text"
                + ");");

        // Each range stores a low and a high value plus a low and a high position, all as NOT NULL
        // text. str_range_name has no UNIQUE constraint, so inserting a name twice leaves two rows
        // with that name. The same CREATE statement appears again in onUpgrade, and the two must
        // stay in step.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_ranges (_id integer primary key autoincrement, "
                + "str_range_name text not null, "
                + "str_range_low text not null, "
                + "str_range_low_pos text not null, "
                + "str_range_high text not null, "
                + "str_range_high_pos text not null"
                + ");");

        //Settings Setup
        try {
            // Seeds the single settings row; each value, numeric or not, is stored as text.
            Log.w("PoolTracDbAdapter", "Create Settings...");
            // SQLiteDatabase.insert reports a constraint failure by returning -1 instead of
            // throwing. Leaving out any of the twelve NOT NULL columns would therefore drop the
            // row silently, without reaching the catch below.
            ContentValues settingsValues = new ContentValues();
            settingsValues.put("str_splash", "1");
            settingsValues.put("str_splashtime", "3");
            settingsValues.put("str_timeclock", "12");
            settingsValues.put("str_field1", "1");
            settingsValues.put("str_field2", "1");
            settingsValues.put("str_field3", "1");
            // Fields 4, 5, 6 and 9 start as "0" and the other five fields as "1".
            settingsValues.put("str_field4", "0");
            settingsValues.put("str_field5", "0");
            settingsValues.put("str_field6", "0");
            settingsValues.put("str_field7", "1");
            settingsValues.put("str_field8", "1");
            settingsValues.put("str_field9", "0");
            // The returned row id is not read. On this freshly created table the row gets _id 1.
            db.insert("tbl_settings", null, settingsValues);
        } catch (Exception e) {
            //could not add records to db
            Log.w("Settings", e.getMessage().toString());
        }

        //build first database entry
        try {
            //Create first row of pools table
            Log.w("PoolTracDbAdapter", "Create first Pool Record...");
            // Seeds one placeholder pool whose str_PoolID is the text "1". Because the table was
            // just created with AUTOINCREMENT, this row's _id is also 1.
            ContentValues insertValues = new ContentValues();
            insertValues.put("str_PoolID", "1");
            insertValues.put("str_PoolName", "");
            insertValues.put("str_PoolOwner", "");
            insertValues.put("str_PoolCat", "");
            insertValues.put("str_PoolAddress1", "");
            insertValues.put("str_PoolAddress2", "");
            insertValues.put("str_PoolCity", "");
            insertValues.put("str_PoolState", "");
            insertValues.put("str_PoolCountry", "");
            insertValues.put("str_PoolZip", "");
            insertValues.put("str_PoolVol", "");
            insertValues.put("str_PoolVol2", "");
            insertValues.put("str_PoolGateCode", "");
            insertValues.put("str_PoolNotes", "");
            insertValues.put("str_PoolContactName", "");
            insertValues.put("str_PoolContactPhone", "");
            insertValues.put("str_PoolContactEmail", "");
            // str_PoolType is the one pool column the schema declares NOT NULL, so it must be put
            // for the insert to succeed.
            insertValues.put("str_PoolType", "");
            insertValues.put("str_created_timestamp", "");
            insertValues.put("str_mod_timestamp", "");
            insertValues.put("str_gps_long", "");
            insertValues.put("str_gps_lat", "");
            insertValues.put("str_gps_alt", "");
            insertValues.put("str_pool_synced", "");
            insertValues.put("str_vol_type", "");
            insertValues.put("str_vol_length", "");
            insertValues.put("str_vol_width1", "");
            insertValues.put("str_vol_width2", "");
            insertValues.put("str_vol_radius1", "");
            insertValues.put("str_vol_radius2", "");
            insertValues.put("str_vol_deep", "");
            insertValues.put("str_vol_shallow", "");
            insertValues.put("str_pool_assigned", "");
            // All 33 columns other than _id receive a value here, so none of them is null in the
            // seed row.
            db.insert("tbl_pools", null, insertValues);
        } catch (Exception e) {
            // This log runs only when something throws. A failed insert by itself returns -1 and
            // does not reach it.
            Log.w("PoolTracDbAdapter", "ERROR CREATING FIRST POOL!!!!");
        }

        //Colors Setup - Default and Dark
        try {
            // Both profiles are inserted inside one try, so a throw after the first insert leaves
            // only the Default profile in the table.
            Log.w("PoolTracDbAdapter", "Create Default Color Profile...");
            ContentValues cd = new ContentValues();

            // Each slot holds the decimal text of a signed integer, because the column is text
            // rather than integer.
            cd.put("str_colors_name", "Default");
            cd.put("str_colors_1", "-1");
            cd.put("str_colors_2", "-16514044");
            cd.put("str_colors_3", "-65536");
            cd.put("str_colors_4", "-1");
            cd.put("str_colors_5", "-16777216");
            cd.put("str_colors_6", "-16245253");
            cd.put("str_colors_7", "-461392");
            cd.put("str_colors_8", "-1");

            // On a fresh table, Default is inserted first and gets _id 1, and Dark gets _id 2.
            db.insert("tbl_colors", null, cd);

            Log.w("PoolTracDbAdapter", "Create Default Color Profile...");
            // Dark fills the same eight slots. Slots 6 and 8 carry the same values as in Default,
            // while the other six differ.
            ContentValues cdDark = new ContentValues();

            cdDark.put("str_colors_name", "Dark");
            cdDark.put("str_colors_1", "-16777216");
            cdDark.put("str_colors_2", "-1");
            cdDark.put("str_colors_3", "-14810881");
            cdDark.put("str_colors_4", "-16777216");
            cdDark.put("str_colors_5", "-1");
            cdDark.put("str_colors_6", "-16245253");
            cdDark.put("str_colors_7", "-9211023");
            cdDark.put("str_colors_8", "-1");

            // Any exception from the two colour inserts ends here with no log entry, unlike the
            // other seed blocks.
            db.insert("tbl_colors", null, cdDark);
        } catch (Exception e) {
            //error saving to table
        }

        //Default Ranges
        try {
            //Set Ranges
            Log.w("PoolTracDbAdapter", "Create Chem Ranges...");
            // Seeds eighteen rows: seven readings for pool 1, the same seven with a 2 suffix, then
            // salt and TDS for each. Every row gets all five NOT NULL columns.
            ContentValues scr = new ContentValues();

            //Pool 1
            scr.put("str_range_name", "PH1");
            // Bounds are decimal text. PH1 spans 7.6 − 7.2 = 0.4, and its positions span 16 − 12 =
            // 4.
            scr.put("str_range_low", "7.2");
            scr.put("str_range_high", "7.6");
            scr.put("str_range_low_pos", "12");
            scr.put("str_range_high_pos", "16");
            // Each row is built in a fresh ContentValues, so no key from an earlier row can carry
            // over into the next insert.
            db.insert("tbl_ranges", null, scr);

            ContentValues scrCH = new ContentValues();
            scrCH.put("str_range_name", "CH1");
            scrCH.put("str_range_low", "3");
            scrCH.put("str_range_high", "7");
            scrCH.put("str_range_low_pos", "3");
            scrCH.put("str_range_high_pos", "7");
            db.insert("tbl_ranges", null, scrCH);

            ContentValues scrCOMBCH = new ContentValues();
            scrCOMBCH.put("str_range_name", "COMBCH1");
            scrCOMBCH.put("str_range_low", "0");
            // The high bound is the text "1.00" with trailing zeros. A string comparison with "1"
            // would not match it, though a numeric parse gives 1.0.
            scrCOMBCH.put("str_range_high", "1.00");
            scrCOMBCH.put("str_range_low_pos", "0");
            scrCOMBCH.put("str_range_high_pos", "4");
            db.insert("tbl_ranges", null, scrCOMBCH);

            ContentValues scrALK = new ContentValues();
            scrALK.put("str_range_name", "ALK1");
            scrALK.put("str_range_low", "80");
            scrALK.put("str_range_high", "150");
            scrALK.put("str_range_low_pos", "7");
            scrALK.put("str_range_high_pos", "14");
            db.insert("tbl_ranges", null, scrALK);

            ContentValues scrCA = new ContentValues();
            scrCA.put("str_range_name", "CALCIUM1");
            scrCA.put("str_range_low", "200");
            scrCA.put("str_range_high", "400");
            // Positions are given explicitly and are not derived from the bounds by any rule here.
            // CALCIUM1's low of 200 sits at position 18, while SALT1's low of 2300 sits at 23, so
            // a new range needs its positions chosen by hand.
            scrCA.put("str_range_low_pos", "18");
            scrCA.put("str_range_high_pos", "38");
            db.insert("tbl_ranges", null, scrCA);

            ContentValues scrSTAB = new ContentValues();
            scrSTAB.put("str_range_name", "STABILIZER1");
            scrSTAB.put("str_range_low", "30");
            scrSTAB.put("str_range_high", "60");
            scrSTAB.put("str_range_low_pos", "3");
            scrSTAB.put("str_range_high_pos", "6");
            db.insert("tbl_ranges", null, scrSTAB);

            ContentValues scrSAT = new ContentValues();
            scrSAT.put("str_range_name", "SATINDEX1");
            // SATINDEX1 is the only range with a negative low, written "-.5" without a leading
            // zero. Its low and high positions are both "5".
            scrSAT.put("str_range_low", "-.5");
            scrSAT.put("str_range_high", ".5");
            scrSAT.put("str_range_low_pos", "5");
            scrSAT.put("str_range_high_pos", "5");
            db.insert("tbl_ranges", null, scrSAT);

            //pool 2
            ContentValues scrP2 = new ContentValues();
            // The pool 2 rows repeat the pool 1 values exactly. Changing a default therefore means
            // editing both rows here and the matching copies in onUpgrade.
            scrP2.put("str_range_name", "PH2");
            scrP2.put("str_range_low", "7.2");
            scrP2.put("str_range_high", "7.6");
            scrP2.put("str_range_low_pos", "12");
            scrP2.put("str_range_high_pos", "16");
            db.insert("tbl_ranges", null, scrP2);

            ContentValues scrCH2 = new ContentValues();
            scrCH2.put("str_range_name", "CH2");
            scrCH2.put("str_range_low", "3");
            scrCH2.put("str_range_high", "7");
            scrCH2.put("str_range_low_pos", "3");
            scrCH2.put("str_range_high_pos", "7");
            db.insert("tbl_ranges", null, scrCH2);

            ContentValues scrCOMBCH2 = new ContentValues();
            scrCOMBCH2.put("str_range_name", "COMBCH2");
            scrCOMBCH2.put("str_range_low", "0");
            scrCOMBCH2.put("str_range_high", "1.00");
            scrCOMBCH2.put("str_range_low_pos", "0");
            scrCOMBCH2.put("str_range_high_pos", "4");
            db.insert("tbl_ranges", null, scrCOMBCH2);

            ContentValues scrALK2 = new ContentValues();
            scrALK2.put("str_range_name", "ALK2");
            scrALK2.put("str_range_low", "80");
            scrALK2.put("str_range_high", "150");
            scrALK2.put("str_range_low_pos", "7");
            scrALK2.put("str_range_high_pos", "14");
            db.insert("tbl_ranges", null, scrALK2);

            ContentValues scrCA2 = new ContentValues();
            scrCA2.put("str_range_name", "CALCIUM2");
            scrCA2.put("str_range_low", "200");
            scrCA2.put("str_range_high", "400");
            scrCA2.put("str_range_low_pos", "18");
            scrCA2.put("str_range_high_pos", "38");
            db.insert("tbl_ranges", null, scrCA2);

            ContentValues scrSTAB2 = new ContentValues();
            scrSTAB2.put("str_range_name", "STABILIZER2");
            scrSTAB2.put("str_range_low", "30");
            scrSTAB2.put("str_range_high", "60");
            scrSTAB2.put("str_range_low_pos", "3");
            scrSTAB2.put("str_range_high_pos", "6");
            db.insert("tbl_ranges", null, scrSTAB2);

            ContentValues scrSAT2 = new ContentValues();
            scrSAT2.put("str_range_name", "SATINDEX2");
            scrSAT2.put("str_range_low", "-.5");
            scrSAT2.put("str_range_high", ".5");
            scrSAT2.put("str_range_low_pos", "5");
            scrSAT2.put("str_range_high_pos", "5");
            db.insert("tbl_ranges", null, scrSAT2);

            //salt
            ContentValues scrSALT = new ContentValues();
            // Salt and TDS come last. These four rows are the same four that the version-3 branch
            // of onUpgrade inserts.
            scrSALT.put("str_range_name", "SALT1");
            scrSALT.put("str_range_low", "2300");
            scrSALT.put("str_range_high", "3400");
            scrSALT.put("str_range_low_pos", "23");
            scrSALT.put("str_range_high_pos", "34");
            db.insert("tbl_ranges", null, scrSALT);

            ContentValues scrSALT2 = new ContentValues();
            scrSALT2.put("str_range_name", "SALT2");
            scrSALT2.put("str_range_low", "2300");
            scrSALT2.put("str_range_high", "3400");
            scrSALT2.put("str_range_low_pos", "23");
            scrSALT2.put("str_range_high_pos", "34");
            db.insert("tbl_ranges", null, scrSALT2);

            //tds
            ContentValues scrTDS = new ContentValues();
            scrTDS.put("str_range_name", "TDS1");
            scrTDS.put("str_range_low", "0");
            scrTDS.put("str_range_high", "2000");
            scrTDS.put("str_range_low_pos", "0");
            scrTDS.put("str_range_high_pos", "20");
            db.insert("tbl_ranges", null, scrTDS);

            ContentValues scrTDS2 = new ContentValues();
            scrTDS2.put("str_range_name", "TDS2");
            scrTDS2.put("str_range_low", "0");
            scrTDS2.put("str_range_high", "2000");
            scrTDS2.put("str_range_low_pos", "0");
            scrTDS2.put("str_range_high_pos", "20");
            // If all eighteen inserts succeed on a fresh table, the rows get _id 1 to 18 in this
            // order, from PH1 to TDS2.
            db.insert("tbl_ranges", null, scrTDS2);

        } catch (Exception e) {
            // A throw here skips the remaining range inserts, so the table keeps only the rows
            // inserted before it.
            Log.w("RANGES", e.getMessage().toString());
        }

    } //create db if not exist


    /**
     * The helper calls this inside a transaction when the stored version is below 3. It only adds
     * columns and range rows; it drops no table and deletes no row, so existing data stays. Every
     * exception is caught here, so the method returns normally, the helper commits whatever steps
     * succeeded and stores version 3, and this method is not called again for that file.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("PoolTracDbAdapter",
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data.");

        //Upgrade to version 3
        try {
            if (oldVersion < newVersion) {
                // With the constructor asking for version 3, every upgrade takes this branch. An
                // install still at version 1 has no ranges table yet: the salt and TDS inserts
                // below find no table, and the block after this one creates it with every range.
                if (newVersion == 3) {
                    // For an install at version 2, all 28 ALTERs run, then four range rows are
                    // added, and the oldVersion < 2 block is skipped. Each ALTER adds one nullable
                    // text column. SQLite rejects adding a column name that already exists, and
                    // that throw jumps to the outer catch, skipping every later statement in the
                    // method.
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_1 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_12 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_2 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_22 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_3 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_32 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_4 text;");
                    db.execSQL("ALTER TABLE tbl_waterchem ADD COLUMN str_extra_42 text;");

                    //inventory
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra1 text;");
                    // These twenty inventory columns match, one for one, the str_extra* columns
                    // that onCreate puts in tbl_inventory.
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra1_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra2 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra2_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra3 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra3_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra4 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra4_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra5 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra5_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra12 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra12_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra22 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra22_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra32 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra32_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra42 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra42_unit text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra52 text;");
                    db.execSQL("ALTER TABLE tbl_inventory ADD COLUMN str_extra52_unit text;");

                    //add salt and tds
                    //salt
                    ContentValues scrSALT = new ContentValues();
                    // Only the salt and TDS rows are inserted in this branch. The other fourteen
                    // range names are inserted only by onCreate and by the oldVersion < 2 block
                    // below.
                    scrSALT.put("str_range_name", "SALT1");
                    scrSALT.put("str_range_low", "2300");
                    scrSALT.put("str_range_high", "3400");
                    scrSALT.put("str_range_low_pos", "23");
                    scrSALT.put("str_range_high_pos", "34");
                    db.insert("tbl_ranges", null, scrSALT);

                    ContentValues scrSALT2 = new ContentValues();
                    scrSALT2.put("str_range_name", "SALT2");
                    scrSALT2.put("str_range_low", "2300");
                    scrSALT2.put("str_range_high", "3400");
                    scrSALT2.put("str_range_low_pos", "23");
                    scrSALT2.put("str_range_high_pos", "34");
                    db.insert("tbl_ranges", null, scrSALT2);

                    //tds
                    ContentValues scrTDS = new ContentValues();
                    // TDS1 and TDS2 carry the same values as the onCreate seed: 0 to 2000 at
                    // positions 0 to 20.
                    scrTDS.put("str_range_name", "TDS1");
                    scrTDS.put("str_range_low", "0");
                    scrTDS.put("str_range_high", "2000");
                    scrTDS.put("str_range_low_pos", "0");
                    scrTDS.put("str_range_high_pos", "20");
                    db.insert("tbl_ranges", null, scrTDS);

                    ContentValues scrTDS2 = new ContentValues();
                    scrTDS2.put("str_range_name", "TDS2");
                    scrTDS2.put("str_range_low", "0");
                    scrTDS2.put("str_range_high", "2000");
                    scrTDS2.put("str_range_low_pos", "0");
                    scrTDS2.put("str_range_high_pos", "20");
                    db.insert("tbl_ranges", null, scrTDS2);

                }
                // This check is separate from the newVersion == 3 branch and runs after it. For a
                // version-1 install, the column additions therefore happen before the ranges table
                // is created.
                if (oldVersion < 2) {
                    //create ranges table if not there and fill it
                    db.execSQL("CREATE TABLE IF NOT EXISTS tbl_ranges (_id integer primary key autoincrement, "
                            + "str_range_name text not null, "
                            + "str_range_low text not null, "
                            + "str_range_low_pos text not null, "
                            + "str_range_high text not null, "
                            + "str_range_high_pos text not null"
                            + ");");

                    // This inner try keeps a failure during range seeding under the RANGES log tag
                    // and stops it from reaching the outer catch. The CREATE statement above sits
                    // outside this try, so a failure there goes to the outer handler instead.
                    try {
                        //Set Ranges
                        Log.w("PoolTracDbAdapter", "Create Chem Ranges...");
                        // The eighteen rows below repeat onCreate's seed values one for one, and
                        // the two lists must be kept identical.
                        ContentValues scr = new ContentValues();

                        //Pool 1
                        scr.put("str_range_name", "PH1");
                        scr.put("str_range_low", "7.2");
                        scr.put("str_range_high", "7.6");
                        scr.put("str_range_low_pos", "12");
                        scr.put("str_range_high_pos", "16");
                        db.insert("tbl_ranges", null, scr);

                        ContentValues scrCH = new ContentValues();
                        scrCH.put("str_range_name", "CH1");
                        scrCH.put("str_range_low", "3");
                        scrCH.put("str_range_high", "7");
                        scrCH.put("str_range_low_pos", "3");
                        scrCH.put("str_range_high_pos", "7");
                        db.insert("tbl_ranges", null, scrCH);

                        ContentValues scrCOMBCH = new ContentValues();
                        scrCOMBCH.put("str_range_name", "COMBCH1");
                        scrCOMBCH.put("str_range_low", "0");
                        scrCOMBCH.put("str_range_high", "1.00");
                        scrCOMBCH.put("str_range_low_pos", "0");
                        scrCOMBCH.put("str_range_high_pos", "4");
                        db.insert("tbl_ranges", null, scrCOMBCH);

                        ContentValues scrALK = new ContentValues();
                        scrALK.put("str_range_name", "ALK1");
                        scrALK.put("str_range_low", "80");
                        scrALK.put("str_range_high", "150");
                        scrALK.put("str_range_low_pos", "7");
                        scrALK.put("str_range_high_pos", "14");
                        db.insert("tbl_ranges", null, scrALK);

                        ContentValues scrCA = new ContentValues();
                        scrCA.put("str_range_name", "CALCIUM1");
                        scrCA.put("str_range_low", "200");
                        scrCA.put("str_range_high", "400");
                        scrCA.put("str_range_low_pos", "18");
                        scrCA.put("str_range_high_pos", "38");
                        db.insert("tbl_ranges", null, scrCA);

                        ContentValues scrSTAB = new ContentValues();
                        scrSTAB.put("str_range_name", "STABILIZER1");
                        scrSTAB.put("str_range_low", "30");
                        scrSTAB.put("str_range_high", "60");
                        scrSTAB.put("str_range_low_pos", "3");
                        scrSTAB.put("str_range_high_pos", "6");
                        db.insert("tbl_ranges", null, scrSTAB);

                        ContentValues scrSAT = new ContentValues();
                        scrSAT.put("str_range_name", "SATINDEX1");
                        scrSAT.put("str_range_low", "-.5");
                        scrSAT.put("str_range_high", ".5");
                        scrSAT.put("str_range_low_pos", "5");
                        scrSAT.put("str_range_high_pos", "5");
                        db.insert("tbl_ranges", null, scrSAT);

                        //pool 2
                        ContentValues scrP2 = new ContentValues();
                        // The pool 2 copies start here, with the same values as the pool 1 rows
                        // above.
                        scrP2.put("str_range_name", "PH2");
                        scrP2.put("str_range_low", "7.2");
                        scrP2.put("str_range_high", "7.6");
                        scrP2.put("str_range_low_pos", "12");
                        scrP2.put("str_range_high_pos", "16");
                        db.insert("tbl_ranges", null, scrP2);

                        ContentValues scrCH2 = new ContentValues();
                        scrCH2.put("str_range_name", "CH2");
                        scrCH2.put("str_range_low", "3");
                        scrCH2.put("str_range_high", "7");
                        scrCH2.put("str_range_low_pos", "3");
                        scrCH2.put("str_range_high_pos", "7");
                        db.insert("tbl_ranges", null, scrCH2);

                        ContentValues scrCOMBCH2 = new ContentValues();
                        scrCOMBCH2.put("str_range_name", "COMBCH2");
                        scrCOMBCH2.put("str_range_low", "0");
                        scrCOMBCH2.put("str_range_high", "1.00");
                        scrCOMBCH2.put("str_range_low_pos", "0");
                        scrCOMBCH2.put("str_range_high_pos", "4");
                        db.insert("tbl_ranges", null, scrCOMBCH2);

                        ContentValues scrALK2 = new ContentValues();
                        scrALK2.put("str_range_name", "ALK2");
                        scrALK2.put("str_range_low", "80");
                        scrALK2.put("str_range_high", "150");
                        scrALK2.put("str_range_low_pos", "7");
                        scrALK2.put("str_range_high_pos", "14");
                        db.insert("tbl_ranges", null, scrALK2);

                        ContentValues scrCA2 = new ContentValues();
                        scrCA2.put("str_range_name", "CALCIUM2");
                        scrCA2.put("str_range_low", "200");
                        scrCA2.put("str_range_high", "400");
                        scrCA2.put("str_range_low_pos", "18");
                        scrCA2.put("str_range_high_pos", "38");
                        db.insert("tbl_ranges", null, scrCA2);

                        ContentValues scrSTAB2 = new ContentValues();
                        scrSTAB2.put("str_range_name", "STABILIZER2");
                        scrSTAB2.put("str_range_low", "30");
                        scrSTAB2.put("str_range_high", "60");
                        scrSTAB2.put("str_range_low_pos", "3");
                        scrSTAB2.put("str_range_high_pos", "6");
                        db.insert("tbl_ranges", null, scrSTAB2);

                        ContentValues scrSAT2 = new ContentValues();
                        scrSAT2.put("str_range_name", "SATINDEX2");
                        scrSAT2.put("str_range_low", "-.5");
                        scrSAT2.put("str_range_high", ".5");
                        scrSAT2.put("str_range_low_pos", "5");
                        scrSAT2.put("str_range_high_pos", "5");
                        db.insert("tbl_ranges", null, scrSAT2);

                        //salt
                        ContentValues scrSALT = new ContentValues();
                        // Salt and TDS are included here as well, so for a version-1 install this
                        // block alone supplies all eighteen rows.
                        scrSALT.put("str_range_name", "SALT1");
                        scrSALT.put("str_range_low", "2300");
                        scrSALT.put("str_range_high", "3400");
                        scrSALT.put("str_range_low_pos", "23");
                        scrSALT.put("str_range_high_pos", "34");
                        db.insert("tbl_ranges", null, scrSALT);

                        ContentValues scrSALT2 = new ContentValues();
                        scrSALT2.put("str_range_name", "SALT2");
                        scrSALT2.put("str_range_low", "2300");
                        scrSALT2.put("str_range_high", "3400");
                        scrSALT2.put("str_range_low_pos", "23");
                        scrSALT2.put("str_range_high_pos", "34");
                        db.insert("tbl_ranges", null, scrSALT2);

                        //tds
                        ContentValues scrTDS = new ContentValues();
                        scrTDS.put("str_range_name", "TDS1");
                        scrTDS.put("str_range_low", "0");
                        scrTDS.put("str_range_high", "2000");
                        scrTDS.put("str_range_low_pos", "0");
                        scrTDS.put("str_range_high_pos", "20");
                        db.insert("tbl_ranges", null, scrTDS);

                        ContentValues scrTDS2 = new ContentValues();
                        scrTDS2.put("str_range_name", "TDS2");
                        scrTDS2.put("str_range_low", "0");
                        scrTDS2.put("str_range_high", "2000");
                        scrTDS2.put("str_range_low_pos", "0");
                        scrTDS2.put("str_range_high_pos", "20");
                        db.insert("tbl_ranges", null, scrTDS2);

                    } catch (Exception e) {
                        // The exception is logged and swallowed, so onUpgrade still returns
                        // normally. Version 3 is then recorded with only the rows inserted before
                        // the failure.
                        Log.w("RANGES", e.getMessage().toString());
                    }
                }
            }
        } catch (Exception e) {
            // Catches throws from the ALTERs, the ranges CREATE and the four salt and TDS inserts.
            // Control then leaves onUpgrade normally, so the helper commits the partial changes
            // and stores version 3.
            Log.w("PoolTracDbAdapter", e.getMessage().toString());
        }
    }//end onUpgrade
}
