/*
 * Stores and reads a pool-care app's data in one SQLite database: water-test readings, chemical
 * inventory entries, tracker start and end times, pool details, ranges, colour profiles and a
 * single settings row. open() builds the helper and keeps its writable database in a field that
 * the query, insert, update and delete methods all use, so open must run first and close ends use.
 * Readers pick a table, choose a column set by a type-code string such as "PH" or "CH2", and add a
 * text filter. They then either return a Cursor for the caller to close, or copy one value out and
 * close it themselves. Writers fill ContentValues and return the new row id or whether any row
 * changed. Several methods work only on fixed row 1 of the pools and settings tables.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

/**
 * Instances cannot run queries until open() returns. The class keeps no cache, so every read goes
 * to the database and sees the writes already made through the same instance.
 */
public final class PoolTracDbAdapter 

{
	
	
	
	/**
	 * Held from construction so open() can build a new helper on each call.
	 */
	private final Context context;
	/**
	 * Created by open() and used by close(). Calling close before open throws a
	 * NullPointerException because this is still null.
	 */
	private PoolTracDbHelper dbHelper;
	/**
	 * Null until open() assigns it. Every query, insert, update and delete dereferences it, so
	 * calling any of them first throws a NullPointerException. close() does not clear it.
	 */
	private SQLiteDatabase database;
	public final String folderPath =  "/PoolTracPro/";
	
	int counter =0;
	boolean ready = false;
	
	
	/**
	 * Only records the context; no database work happens until open().
	 */
	public PoolTracDbAdapter (final Context context)
	{
	this.context = context;
	}

	
	/**
	 * Compares the signing certificates of this app's package with those of the package named in
	 * the call, through PackageManager.checkSignatures. Only SIGNATURE_MATCH yields true. A
	 * mismatch, an unsigned package or a package that is not installed gives another result code,
	 * and so false. The method is static, so it needs no open database, and it logs the outcome on
	 * every call.
	 */
	public static boolean isLicensed(Context context){
		
		// Stays false unless the match branch below runs.
		boolean licensed = false;
		
		if(context.getPackageManager().checkSignatures(context.getPackageName(),
				"com.seldevo.pooltrac.chemcalculatorpro") == PackageManager.SIGNATURE_MATCH){
		
			
		Log.w("LICENSE CHECK", "LICENSE FOUND!!!!" );
			
		licensed = true;
		}
		
		else
		
		{Log.w("LICENSE CHECK", "LICENSE NOT FOUND!!!!" );}
		
		return licensed;
	}
	
	/**
	 * Reads one bound of the range row whose str_range_name equals rangeName. rangeSide must be
	 * exactly "LOW" for the low bound. Any other text, including "low" in lower case, returns the
	 * high bound. If several rows share the name, the first row the query returns is used.
	 */
	public double getRangeValue(String rangeName, String rangeSide) {
		double range_txt = -1;
		// Asks for both bounds and both positions although only one bound is read.
		// getRangePosition uses the same column list.
		String[] columns = new String[] { BaseColumns._ID, "str_range_name","str_range_low",
				"str_range_high", "str_range_low_pos", "str_range_high_pos"};
		// saveRange stores the bounds as strings. The value comes back through getDouble, so the
		// stored text has to be numeric for the returned bound to be meaningful. The -1 default is
		// always replaced when a row is found.
		Cursor mCursor = database.query("tbl_ranges", columns, "str_range_name = '"
				+ rangeName + "'", null, null, null, null);
	
		// A row with this name must exist. On an empty result the cursor stays before the first
		// row, and the getDouble read below throws.
		if (mCursor != null) { mCursor.moveToFirst(); }
		
		// For example, with rangeSide "HIGH" the else branch reads str_range_high, and getDouble
		// turns stored numeric text such as "7.8" into 7.8.
		if (rangeSide.equals("LOW")) { range_txt = mCursor.getDouble(mCursor.getColumnIndexOrThrow("str_range_low")); }  else { range_txt = mCursor.getDouble(mCursor.getColumnIndexOrThrow("str_range_high")); }
		// The cursor is closed here, so the caller receives only the number and has nothing to
		// release.
		mCursor.close();
		return range_txt;
	}
	
	
	/**
	 * Stores a name and eight int colour values as one profile. No duplicate check is made here;
	 * colorProfileExists answers that separately. Returns the new row id, or -1 on failure.
	 */
	public long insertColorProfile(String colorName, int color_1, int color_2,int color_3,int color_4,
			int color_5,int color_6,int color_7,int color_8) 
	{
	// The column names start with str_, but the put(String, Integer) overload is chosen for the
	// int arguments, so the values are bound as integers. fetchColor and fetchAllColors read them
	// back under the same eight names.
	ContentValues initialValues = new ContentValues();
	
	initialValues.put("str_colors_name", colorName);
	initialValues.put("str_colors_1", color_1);
	initialValues.put("str_colors_2", color_2);
	initialValues.put("str_colors_3", color_3);
	initialValues.put("str_colors_4", color_4);
	initialValues.put("str_colors_5", color_5);
	initialValues.put("str_colors_6", color_6);
	initialValues.put("str_colors_7", color_7);
	initialValues.put("str_colors_8", color_8);
	
	return database.insert("tbl_colors", null, initialValues);
	}
	
	/**
	 * Adds one water-test row holding a first and a second set of readings. The parameter order
	 * (temperature, pH, chlorine, combined chlorine, alkalinity, calcium, stabilizer, notes)
	 * differs from the order in which the columns are filled below, so callers must match by
	 * parameter position, not by column order. Values are stored as the given text. The filtered
	 * readers skip rows whose value is '---' (or empty text, for temperatures). str_ch_free and
	 * str_ch_avail, which the readers select, are not written here and keep whatever the table
	 * gives new rows.
	 */
	public long insertWaterChem(String pool_id, String timestamp, String str_saturation_index1,
			String str_saturation_index2, String str_pooltemp, String str_ph,
			String str_chlorine, String str_ch_combine, String str_alkalinity,
			String str_calcium_hardness, String str_stabilizer, String str_Notes, 
            String str_pooltemp2, String str_ph2, String str_chlorine2, String str_ch_combine2,
            String str_alkalinity2, String str_calcium_hardness2, String str_stabilizer2,
            String str_Notes2, String gps_lat , String gps_long,
            String gps_alt,String recorded_synced,String recorded_synced_id,
            String extra_1,String extra_12,String extra_2,String extra_22) 
	{
	ContentValues initialValues = new ContentValues();		
	
				
	// A row is tied to a pool only through this text. Readers that filter by pool compare
	// str_PoolID with quoted text, so the value written here must match what they pass, for
	// example '1' for the pool used by countChemRecords and by the default branch of
	// fetchChemByType.
	initialValues.put("str_PoolID", pool_id);
	initialValues.put("str_timestamp", timestamp);
	initialValues.put("str_saturation_index1", str_saturation_index1);
	initialValues.put("str_chlorine", str_chlorine);
	initialValues.put("str_ph", str_ph);
	initialValues.put("str_alkalinity", str_alkalinity);
	initialValues.put("str_stabilizer", str_stabilizer);
	initialValues.put("str_pooltemp", str_pooltemp);
	initialValues.put("str_ch_combine", str_ch_combine);
	initialValues.put("str_calcium_hardness", str_calcium_hardness);
	initialValues.put("str_Notes", str_Notes);
	// The four extra columns hold the readings that fetchPoolChemData returns for the codes SALT
	// (str_extra_1), SALT2 (str_extra_12), TDS (str_extra_2) and TDS2 (str_extra_22).
	initialValues.put("str_extra_1", extra_1);
	initialValues.put("str_extra_2", extra_2);
	initialValues.put("str_saturation_index2", str_saturation_index2);
	initialValues.put("str_chlorine2", str_chlorine2);
	initialValues.put("str_ph2", str_ph2);
	initialValues.put("str_alkalinity2", str_alkalinity2);
	initialValues.put("str_stabilizer2", str_stabilizer2);
	initialValues.put("str_pooltemp2", str_pooltemp2);
	initialValues.put("str_ch_combine2", str_ch_combine2);
	initialValues.put("str_calcium_hardness2", str_calcium_hardness2);
	initialValues.put("str_Notes2", str_Notes2);
	initialValues.put("str_extra_12", extra_12);
	initialValues.put("str_extra_22", extra_22);
	// GPS values are stored with each reading. getWaterChem is the only reader in this class that
	// returns them.
	initialValues.put("str_gps_lat", gps_lat);
	initialValues.put("str_gps_long", gps_long);
	initialValues.put("str_gps_alt", gps_alt);
	// The synced flag and its id are stored as given. The fetch methods return str_recorded_synced
	// with each row, but no method here changes it afterwards.
	initialValues.put("str_recorded_synced", recorded_synced);
	initialValues.put("str_recorded_synced_id", recorded_synced_id);
	
	
	// The picture path starts empty, which the readers take as "no picture". It is added to the
	// new row afterwards through updatePicturePath, using the id returned here. insert returns -1
	// when the row cannot be written.
	initialValues.put("str_picture_path", "");
	return database.insert("tbl_waterchem", null, initialValues);
	}
	
	/**
	 * Adds one inventory row holding a first and a second set of chemical amounts, each with its
	 * unit, plus four extra amount/unit pairs. Parameter names ending in units2 (for example
	 * str_ch_grain_units2) are written to columns ending in unit2. The method returns the new row
	 * id, or -1 when the insert fails.
	 */
	public long insertInventory(String pool_id, String timestamp,
			String str_ch_tabs, String str_ch_tabs_type, String str_ch_grain,
			String str_ch_liquid, String str_acid, String str_bakingsoda,
			String str_sodaash, String str_calcium, String str_stabilizer,
			String str_ch_grain_unit, String str_ch_liquid_unit,
            String str_acid_unit, String str_bakingsoda_unit,
            String str_sodaash_unit, String str_calcium_unit,
            String str_stabilizer_unit,
            String str_Notes, String str_ch_tabs2,
			String str_ch_tabs_type2, String str_ch_grain2,
			String str_ch_liquid2, String str_acid2, 
			String str_bakingsoda2,String str_sodaash2, String str_calcium2, 
			String str_stabilizer2, String str_ch_grain_units2, String str_ch_liquid_unit2,
            String str_acid_units2, String str_bakingsoda_units2,
            String str_sodaash_units2, String str_calcium_units2,
            String str_stabilizer_units2,
            String str_Notes2,String recorded_synced,String recorded_synced_id,
			 String str_extra1, String str_extra1_unit,
				String str_extra12, String str_extra12_unit,
				String str_extra2, String str_extra2_unit,
				String str_extra22, String str_extra22_unit) 
	{
	ContentValues initialValues = new ContentValues();
	// String.valueOf on a String argument goes through valueOf(Object). An existing string is kept
	// as it is, while null becomes the four-letter text "null" instead of a NULL column.
	initialValues.put("str_PoolID", String.valueOf(pool_id));
	initialValues.put("str_timestamp", timestamp);
	initialValues.put("str_Notes", str_Notes);
	// Chlorine tablets carry a type column instead of a unit. For CHTABS, fetchInventoryData
	// returns str_ch_tabs_type where the other codes return a unit.
	initialValues.put("str_ch_tabs", str_ch_tabs);
	initialValues.put("str_ch_tabs_type", str_ch_tabs_type);
	initialValues.put("str_ch_grain", str_ch_grain);
	initialValues.put("str_ch_liquid", str_ch_liquid);
	initialValues.put("str_stabilizer", str_stabilizer);
	initialValues.put("str_sodaash", str_sodaash);
	initialValues.put("str_bakingsoda", str_bakingsoda);
	initialValues.put("str_calcium", str_calcium);
	initialValues.put("str_acid", str_acid);
	initialValues.put("str_ch_grain_unit", str_ch_grain_unit);
	initialValues.put("str_ch_liquid_unit", str_ch_liquid_unit);
	initialValues.put("str_stabilizer_unit", str_stabilizer_unit);
	initialValues.put("str_sodaash_unit", str_sodaash_unit);
	initialValues.put("str_bakingsoda_unit", str_bakingsoda_unit);
	initialValues.put("str_calcium_unit", str_calcium_unit);
	initialValues.put("str_acid_unit", str_acid_unit);
	// The extra pairs are what fetchInventoryData returns for SALT (str_extra1), SALT2
	// (str_extra12), NONCL2SHOCK (str_extra2) and NONCL2SHOCK2 (str_extra22).
	initialValues.put("str_extra1", str_extra1);
	initialValues.put("str_extra1_unit", str_extra1_unit);
	initialValues.put("str_extra2", str_extra2);
	initialValues.put("str_extra2_unit", str_extra2_unit);
	initialValues.put("str_Notes2", str_Notes2);
	initialValues.put("str_ch_tabs2", str_ch_tabs2);
	initialValues.put("str_ch_tabs_type2", str_ch_tabs_type2);
	initialValues.put("str_ch_grain2", str_ch_grain2);
	initialValues.put("str_ch_liquid2", str_ch_liquid2);
	initialValues.put("str_stabilizer2", str_stabilizer2);
	initialValues.put("str_sodaash2", str_sodaash2);
	initialValues.put("str_bakingsoda2", str_bakingsoda2);
	initialValues.put("str_calcium2", str_calcium2);
	initialValues.put("str_acid2", str_acid2);
	initialValues.put("str_ch_grain_unit2", str_ch_grain_units2);
	initialValues.put("str_ch_liquid_unit2", str_ch_liquid_unit2);
	initialValues.put("str_stabilizer_unit2", str_stabilizer_units2);
	initialValues.put("str_sodaash_unit2", str_sodaash_units2);
	initialValues.put("str_bakingsoda_unit2", str_bakingsoda_units2);
	initialValues.put("str_calcium_unit2", str_calcium_units2);
	initialValues.put("str_acid_unit2", str_acid_units2);
	initialValues.put("str_extra12", str_extra12);
	initialValues.put("str_extra12_unit", str_extra12_unit);
	initialValues.put("str_extra22", str_extra22);
	initialValues.put("str_extra22_unit", str_extra22_unit);
	initialValues.put("str_recorded_synced", recorded_synced);
	initialValues.put("str_recorded_synced_id", recorded_synced_id);
	
	
	return database.insert("tbl_inventory", null, initialValues);
	}
	
	/**
	 * Returns one pool row by _id with every pool column, including the volume-shape fields that
	 * saveVolume and updatePool write. For a known id the cursor is already on its first row. For
	 * an unknown id it is empty and stays unpositioned, so callers must check getCount before
	 * reading. The caller owns the cursor and closes it.
	 */
	public Cursor getPool(long rowId) {
	Cursor mCursor =
	database.query(true, "tbl_pools", new String[] { BaseColumns._ID,
	"str_PoolID", "str_PoolName",
	"str_PoolOwner", "str_PoolAddress1",
	"str_PoolCat", "str_PoolAddress2", "str_PoolCity",
	"str_PoolState", "str_PoolCountry", "str_PoolZip",
	"str_PoolVol", "str_PoolVol2", "str_PoolGateCode",
	"str_PoolNotes", "str_PoolContactName",
            "str_PoolContactPhone", "str_PoolContactEmail",
            "str_PoolType", "str_created_timestamp","str_mod_timestamp",
            "str_gps_long","str_gps_lat","str_gps_alt",
			"str_vol_type","str_vol_length","str_vol_width1","str_vol_width2",
			"str_vol_radius1","str_vol_radius2",
			"str_vol_deep","str_vol_shallow" },

					BaseColumns._ID + "=" + rowId, null, null, null, null, null);
		// The result of moveToFirst is ignored; the cursor is returned either way.
		if (mCursor != null) {
		mCursor.moveToFirst();
		}
		return mCursor;
		}
	/**
	 * Returns waterchem records for the given PoolID.
	 * 
	 * @param pool_id the value in PoolID field to fetch data from
	 * @param cType the reading type to select
	 * @param showAll also include records without a value for the reading
	 * @param doTail return all matching records instead of only the latest one
	 * @return Cursor
	 */
	
	public Cursor fetchPoolChemData(String pool_id, String cType, boolean showAll, boolean doTail) {
	// Each branch below assigns this. A cType that matches none of the listed codes falls to the
	// final else, which returns every reading column, so an unknown code still gets a query rather
	// than leaving this unassigned.
	Cursor mCursor = null;
	// Only the default branch of the filtered full-history path fills this. The other branches
	// pass their column arrays inline.
	String fields[];
	
	// doTail true returns the whole history for the pool. False appends LIMIT 1 to the ORDER BY
	// text, so only the newest matching row comes back. Ordering compares str_timestamp as text,
	// so the newest row comes first only when the stored timestamps sort as text in time order.
	if (doTail)
	{
	
	// showAll filters on the pool only, so rows whose reading is '---' or empty are included. The
	// else branch adds an exclusion for each type.
	if (showAll)
	{Log.i("fetchPoolChemData","SHOW ALL");
		// Every single-type branch selects _id, str_PoolID, str_timestamp, a notes column, the
		// reading column and str_recorded_synced, so the reading always sits at index 4. First-set
		// codes use str_Notes and codes ending in 2 use str_Notes2. SALT and TDS are exceptions
		// that also take str_Notes2.
		if (cType.equals("PH"))
		{Log.i("fetchPoolChemData","PH CHECK");

		
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_ph","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC");
		}
		else if (cType.equals("CH"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_chlorine","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CHCOMB"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_ch_combine","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("ALK"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_alkalinity","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("STAB"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_stabilizer","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("TEMP"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_pooltemp","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CALCIUM"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_calcium_hardness","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("PICTURES"))
		{
			// PICTURES and CHEMCOM select the same columns, and in this unfiltered path they
			// return identical rows. Only the filtered path tells them apart: a non-empty picture
			// path for PICTURES versus non-empty notes for CHEMCOM.
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CHEMCOM"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("PH2"))
		{
			// The codes ending in 2 read the second set of columns, which insertWaterChem fills
			// from its second group of parameters.
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_ph2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CH2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_chlorine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CHCOMB2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_ch_combine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("ALK2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_alkalinity2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("STAB2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_stabilizer2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("TEMP2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_pooltemp2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CALCIUM2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_calcium_hardness2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CHEMCOM2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("SALT"))
		{
			// SALT reads str_extra_1 but pairs it with str_Notes2 rather than str_Notes. The same
			// holds for SALT2, TDS and TDS2 in every path of this method.
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_1","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("SALT2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_12","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("TDS"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_2","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("TDS2"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_22","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC");
			}		
		else
		{
			// The default returns the full reading row, including str_ch_free and str_ch_avail,
			// which insertWaterChem does not write.
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,
			"str_PoolID", "str_timestamp",
	
			"str_Notes","str_saturation_index1","str_saturation_index2",
			"str_chlorine", "str_ph", "str_alkalinity","str_stabilizer",
	
			"str_pooltemp", "str_ch_free", "str_ch_avail",
			"str_ch_combine","str_calcium_hardness",
	
			"str_Notes2",
			"str_chlorine2", "str_ph2", "str_alkalinity2",
			"str_stabilizer2","str_pooltemp2", "str_ch_free2",
			"str_ch_avail2","str_ch_combine2","str_calcium_hardness2","str_picture_path","str_recorded_synced","str_extra_1","str_extra_12","str_extra_2","str_extra_22" }, "str_PoolID =" + "'" + pool_id + "'", null,
			null, null, "str_timestamp DESC" );
		
		}
	}
	else
	{
		// In the filtered path each branch adds a condition on its reading column. In SQL, col <>
		// '---' is not true when col is NULL, so NULL readings are dropped along with the '---'
		// ones.
		Log.i("fetchPoolChemData","DONT SHOW ALL");
		
	if (cType.equals("PH"))
	{Log.i("fetchPoolChemData","PH CHECK");
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_ph","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ph <> '---'", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("CH"))
	{
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_chlorine","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_chlorine <> '---'", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("CHCOMB"))
	{
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_ch_combine","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_combine <> '---'", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("ALK"))
	{
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_alkalinity","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_alkalinity <> '---'", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("STAB"))
	{
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_stabilizer","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer <> '---'", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("TEMP"))
	{
	// Temperature columns are filtered on empty text instead of '---', so a temperature stored as
	// '---' still appears here.
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_pooltemp","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_pooltemp <> ''", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("CALCIUM"))
	{
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_calcium_hardness","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium_hardness <> '---'", 
						null, null, null, "str_timestamp DESC");
	}

	else if (cType.equals("PICTURES"))
	{
	// insertWaterChem stores empty text in str_picture_path, so this returns only rows that later
	// received a path through updatePicturePath.
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_picture_path <> ''", 
						null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("CHEMCOM"))
	{
	// CHEMCOM returns the picture path column but selects rows by non-empty str_Notes, which gives
	// the readings that carry a comment.
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes <> ''", 
						null, null, null, "str_timestamp DESC");
	}
	
	else if (cType.equals("PH2"))
	{
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_ph2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ph2 <> '---'", 
				null, null, null, "str_timestamp DESC");
	}
	else if (cType.equals("CH2"))
	{
	
	mCursor =
	database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_chlorine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_chlorine2 <> '---'", 
				null, null, null, "str_timestamp DESC");
	}
else if (cType.equals("CHCOMB2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_ch_combine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_combine2 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("ALK2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_alkalinity2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_alkalinity2 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("STAB2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_stabilizer2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer2 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("TEMP2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_pooltemp2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_pooltemp2 <> ''", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("CALCIUM2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_calcium_hardness2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium_hardness2 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("CHEMCOM2"))
{
// CHEMCOM2 keeps str_picture_path in the value position but filters on str_Notes2.
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes2 <> ''", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("SALT"))
{
// The salt and TDS codes here exclude '---', while countChemRecords and fetchChemByType exclude
// empty text for the same columns. A row holding '---' in str_extra_1 is therefore counted there
// but skipped here.
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra_1","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_1 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("SALT2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra_12","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_12 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("TDS"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra_2","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_2 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else if (cType.equals("TDS2"))
{
mCursor =
database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra_22","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_22 <> '---'", 
				null, null, null, "str_timestamp DESC");
}
else
{
// Full-row column list for the filtered path. There is no single reading column to test, so only
// the pool filter applies.
fields = new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",

"str_Notes", "str_saturation_index1","str_saturation_index2",
"str_chlorine", "str_ph", "str_alkalinity","str_stabilizer",

"str_pooltemp", "str_ch_free", "str_ch_avail",
"str_ch_combine","str_calcium_hardness",

"str_Notes2",
"str_chlorine2", "str_ph2", "str_alkalinity2",
"str_stabilizer2","str_pooltemp2", "str_ch_free2",
"str_ch_avail2","str_ch_combine2","str_calcium_hardness2","str_picture_path","str_recorded_synced","str_extra_1","str_extra_12","str_extra_2","str_extra_22"};

mCursor =
database.query("tbl_waterchem", fields,
"str_PoolID =" + "'" + pool_id + "'", null,
null, null, "str_timestamp DESC" );
}	
}
	}
	else
	{
		
		// The latest-only paths repeat the branches above with LIMIT 1. Each cursor holds at most
		// one row, or none when the pool has no matching reading.
		if (showAll)
		{Log.i("fetchPoolChemData","SHOW ALL");	
		if (cType.equals("PH"))
		{Log.i("fetchPoolChemData","PH CHECK");
			// For example, with three PH rows for the pool and showAll true, only the row whose
			// str_timestamp sorts last as text is returned, even if its pH is '---'.
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_ph","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
		else if (cType.equals("CH"))
		{mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_chlorine","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
			else if (cType.equals("CHCOMB"))
			{
				mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_ch_combine","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
									null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("ALK"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_alkalinity","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("STAB"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_stabilizer","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("TEMP"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_pooltemp","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
		else if (cType.equals("CALCIUM"))
		{mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_calcium_hardness","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("PICTURES"))
		{mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("CHEMCOM"))
		{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("PH2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_ph2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("CH2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_chlorine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("CHCOMB2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_ch_combine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("ALK2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_alkalinity2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("STAB2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_stabilizer2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("TEMP2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_pooltemp2","str_recorded_synced" },"str_PoolID='"+ pool_id+ "'",
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("CALCIUM2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_calcium_hardness2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("CHEMCOM2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("SALT"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_extra_1","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("SALT2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_extra_12","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("TDS"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_extra_2","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("TDS2"))
		{
		mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_extra_22","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else {
			mCursor =
		database.query("tbl_waterchem", new String[] { BaseColumns._ID,
		"str_PoolID", "str_timestamp",
		
		"str_Notes", "str_saturation_index1","str_saturation_index2",
		"str_chlorine", "str_ph", "str_alkalinity","str_stabilizer",
		
		"str_pooltemp", "str_ch_free", "str_ch_avail",
		"str_ch_combine","str_calcium_hardness",
		
		"str_Notes2",
		"str_chlorine2", "str_ph2", "str_alkalinity2",
		"str_stabilizer2","str_pooltemp2", "str_ch_free2",
		"str_ch_avail2","str_ch_combine2","str_calcium_hardness2","str_picture_path","str_recorded_synced","str_extra_1","str_extra_12","str_extra_2","str_extra_22" }, "str_PoolID =" + "'" + pool_id + "'", null,
		null, null, "str_timestamp DESC LIMIT 1" );
		}
		}
		else 
		{
			Log.i("fetchPoolChemData","DONT SHOW ALL");
			if (cType.equals("PH"))
			{Log.i("fetchPoolChemData","PH CHECK");
				// With showAll false, the newest row that actually holds a pH is returned. If the
				// latest row holds '---' and the row before it holds a value, the earlier row is
				// the result.
				mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_ph","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ph <> '---'", 
									null, null, null, "str_timestamp DESC LIMIT 1");
				}
			else if (cType.equals("CH"))
			{mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_chlorine","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_chlorine <> '---'", 
									null, null, null, "str_timestamp DESC LIMIT 1");
			}
				else if (cType.equals("CHCOMB"))
				{
					mCursor =
					database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes", "str_ch_combine","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_combine <> '---'", 
										null, null, null, "str_timestamp DESC LIMIT 1");
				}
				else if (cType.equals("ALK"))
				{
				mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_alkalinity","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_alkalinity <> '---'", 
									null, null, null, "str_timestamp DESC LIMIT 1");
				}
				else if (cType.equals("STAB"))
				{
				mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_stabilizer","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer <> '---'", 
									null, null, null, "str_timestamp DESC LIMIT 1");
				}
				else if (cType.equals("TEMP"))
				{
				mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_pooltemp","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_pooltemp <> ''", 
									null, null, null, "str_timestamp DESC LIMIT 1");
				}
			else if (cType.equals("CALCIUM"))
			{mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_calcium_hardness","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium_hardness <> '---'", 
									null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("PICTURES"))
			{mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_picture_path <> ''", 
									null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("CHEMCOM"))
			{
				mCursor =
				database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes <> ''", 
									null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("PH2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_ph2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ph2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("CH2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_chlorine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_chlorine2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("CHCOMB2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_ch_combine2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_combine2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("ALK2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_alkalinity2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_alkalinity2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("STAB2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_stabilizer2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("TEMP2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_pooltemp2","str_recorded_synced" },"str_PoolID='"+ pool_id+ "' AND str_pooltemp2 <> ''", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("CALCIUM2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_calcium_hardness2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium_hardness2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("CHEMCOM2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_picture_path","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes2 <> ''", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("SALT"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_1","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_1 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("SALT2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_12","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_12 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("TDS"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_2","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_2 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else if (cType.equals("TDS2"))
			{
			mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_extra_22","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra_22 <> '---'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
			}
			else {
				// Default for the latest-only filtered path. It matches the unfiltered default,
				// since there is no reading column to test.
				mCursor =
			database.query("tbl_waterchem", new String[] { BaseColumns._ID,
			"str_PoolID", "str_timestamp",
			
			"str_Notes", "str_saturation_index1","str_saturation_index2",
			"str_chlorine", "str_ph", "str_alkalinity","str_stabilizer",
			
			"str_pooltemp", "str_ch_free", "str_ch_avail",
			"str_ch_combine","str_calcium_hardness",
			
			"str_Notes2",
			"str_chlorine2", "str_ph2", "str_alkalinity2",
			"str_stabilizer2","str_pooltemp2", "str_ch_free2",
			"str_ch_avail2","str_ch_combine2","str_calcium_hardness2","str_picture_path","str_recorded_synced","str_extra_1","str_extra_12","str_extra_2","str_extra_22" }, "str_PoolID ='"+ pool_id +"'", null,
			null, null, "str_timestamp DESC LIMIT 1" );
			}
			
		}
		
	
	}
	// The cursor has not been moved. Unlike getPool and the single-row getters, the caller starts
	// before the first row and must move it.
	return mCursor;
	}
	
	// open the database
	public PoolTracDbAdapter open()
	{
	Log.w("PoolTracDbAdapter", "DATABASE Opened..." );
	// A new helper is built on every call, and getWritableDatabase opens the database for reading
	// and writing. Returning this lets a caller chain open() onto the constructor.
	dbHelper = new PoolTracDbHelper(context);
	database = dbHelper.getWritableDatabase();
	return this;
	}
	
	
	/**
	 * Sets the picture path of one water-test row, normally the id that insertWaterChem returned.
	 * It returns true when at least one row changed and false when no row has that id. The id is
	 * placed in the condition inside quotes, as in updatePoolGps and updatePool.
	 */
	public boolean updatePicturePath(long rowId, String PicturePath)
	{
	ContentValues args = new ContentValues();
	
	
	args.put("str_picture_path", PicturePath);
	
	return database.update("tbl_waterchem", args,
	BaseColumns._ID + "='" + rowId +"'", null) > 0;
	}
	
	/**
	 * Overwrites the name and all eight colour values of one profile; there is no partial update.
	 * Returns false when no profile has that id. Names are not checked for clashes here;
	 * colorProfileExists can be called first.
	 */
	public boolean updateColorProfile(long rowId, String str_colors_name, int str_colors_1, int str_colors_2,int str_colors_3,int str_colors_4,
			int str_colors_5,int str_colors_6,int str_colors_7,int str_colors_8)
	{
	ContentValues args = new ContentValues();
	
	
	
	args.put("str_colors_name", str_colors_name);
	args.put("str_colors_1", str_colors_1);
	args.put("str_colors_2", str_colors_2);
	args.put("str_colors_3", str_colors_3);
	args.put("str_colors_4", str_colors_4);
	args.put("str_colors_5", str_colors_5);
	args.put("str_colors_6", str_colors_6);
	args.put("str_colors_7", str_colors_7);
	args.put("str_colors_8", str_colors_8);
	
	return database.update("tbl_colors", args,
	BaseColumns._ID + "=" + rowId, null) > 0;
	}
	
	/**
	 * Stores GPS values on one pool row. The parameters come as altitude, latitude, longitude,
	 * which differs from insertWaterChem's latitude, longitude, altitude, so callers must watch
	 * positions.
	 */
	public boolean updatePoolGps(long rowId, String altitude, String latitude,String longitude) 
	{
	ContentValues args = new ContentValues();
	
	args.put("str_gps_alt", altitude);
	args.put("str_gps_lat", latitude);
	args.put("str_gps_long", longitude);
	
	return database.update("tbl_pools", args,
	BaseColumns._ID + "='" + rowId +"'", null) > 0;
	}
	/**
	 * Rewrites every descriptive pool column of one row in a single update; str_PoolID and the GPS
	 * columns are left as they are. str_created_timestamp is also rewritten from createdTimestamp,
	 * so a caller that wants to keep the creation time must pass the stored value back in. Returns
	 * true when a row changed.
	 */
	public boolean updatePool(long rowId, String str_PoolName,
            String str_PoolCat, String str_PoolVol,String str_address_1,
            String str_address_2, String str_city, String str_state,
            String str_country, String str_zipcode, String str_notes,
            String str_mod_timestamp, String str_poolContactName, 
            String str_poolContactPhone, String str_poolContactEmail,
            String str_vol_type,String str_vol_length,String str_vol_width1,String str_vol_width2,
			String str_vol_radius1,String str_vol_radius2,
			String str_vol_deep,String str_vol_shallow,String str_pool_gatecode, 
			String str_pool_type, String str_pool_owner, String createdTimestamp,
			String str_PoolVol2) 
	{
	ContentValues args = new ContentValues();
	args.put("str_PoolName", str_PoolName);
	args.put("str_PoolCat", str_PoolCat);
	args.put("str_PoolAddress1", str_address_1);
	args.put("str_PoolAddress2", str_address_2);
	args.put("str_PoolCity", str_city);
	args.put("str_PoolState", str_state);
	args.put("str_PoolCountry", str_country);
	args.put("str_PoolZip", str_zipcode);
	// Both volumes are written here, whereas saveVolume writes only the first one.
	args.put("str_PoolVol", str_PoolVol);
	args.put("str_PoolVol2", str_PoolVol2);
	args.put("str_PoolGateCode", str_pool_gatecode);
	args.put("str_PoolNotes", str_notes);
	args.put("str_PoolContactName", str_poolContactName);
	args.put("str_PoolContactPhone", str_poolContactPhone);
	args.put("str_PoolContactEmail", str_poolContactEmail);
	
	args.put("str_PoolType", str_pool_type);
	args.put("str_created_timestamp", createdTimestamp);
	args.put("str_mod_timestamp", str_mod_timestamp);
	args.put("str_vol_type", str_vol_type);
	args.put("str_vol_length", str_vol_length);
	args.put("str_vol_width1", str_vol_width1);
	args.put("str_vol_width2", str_vol_width2);
	args.put("str_vol_radius1", str_vol_radius1);
	args.put("str_vol_radius2", str_vol_radius2);
	args.put("str_vol_deep", str_vol_deep);
	args.put("str_vol_shallow", str_vol_shallow);
	args.put("str_PoolOwner", str_pool_owner);
	
	return database.update("tbl_pools", args,
	BaseColumns._ID + "='" + rowId +"'", null) > 0;
	}
	
	

	/**
	 * Updates the range row named rangeName. It never inserts, so a name with no row leaves the
	 * table unchanged and returns false. All four values are stored as the given text.
	 * getRangeValue later reads the bounds as doubles and getRangePosition reads the positions as
	 * ints, so these should hold numeric text.
	 */
	public boolean saveRange(String rangeName, String lowPos, String highPos, String lowTXT, String highTXT)
	{
	ContentValues args = new ContentValues();
	args.put("str_range_low", lowTXT);
	args.put("str_range_high", highTXT);
	args.put("str_range_low_pos", lowPos);
	args.put("str_range_high_pos", highPos);
	
	Log.w("PoolTracDbAdapter", "Update Range..." );
	return database.update("tbl_ranges", args,
			"str_range_name = '" + rangeName +"'", null) > 0;
	}
	
	/**
	 * Reads a volume from pool row _id 1, whichever pool the caller has in mind. poolType "MAIN"
	 * selects str_PoolVol; any other text selects str_PoolVol2. Empty text is returned only when
	 * the cursor is null. Otherwise row 1 must exist, or the read throws.
	 */
	public String getPoolVolume (String poolType) {
		
		
		String str_poolVol = "";
		
		Cursor mCursor =
		database.query(true, "tbl_pools", new String[] { BaseColumns._ID,
		"str_PoolID", "str_PoolName",
		"str_PoolVol", "str_PoolVol2" },
		BaseColumns._ID + "=" + "1", null,
		null, null, null, null);

		if (mCursor != null) {
		mCursor.moveToFirst();
		
		
		if (poolType.equals("MAIN"))
		{
			// String.valueOf on a NULL column value produces the text "null" rather than null, so
			// a volume that was never set comes back as "null".
			str_poolVol = String.valueOf(mCursor.getString(mCursor.getColumnIndexOrThrow("str_PoolVol")));
			}
		else
		{
			str_poolVol = String.valueOf(mCursor.getString(mCursor.getColumnIndexOrThrow("str_PoolVol2")));
			}
		
		mCursor.close();
		}
		
		
		return str_poolVol;
		}
	
	/**
	 * Writes the first volume and its shape fields into pool row 1 only; str_PoolVol2 is
	 * untouched. Returns false when row 1 does not exist.
	 */
	public boolean saveVolume(String str_PoolVol, String str_vol_type,
			String str_vol_length,String str_vol_width1,String str_vol_width2,
			String str_vol_radius1,String str_vol_radius2,
			String str_vol_deep, String str_vol_shallow)
	{
	ContentValues args = new ContentValues();
	args.put("str_PoolVol", str_PoolVol);
	args.put("str_vol_type", str_vol_type);
	args.put("str_vol_length", str_vol_length);
	args.put("str_vol_width1", str_vol_width1);
	args.put("str_vol_width2", str_vol_width2);
	args.put("str_vol_radius1", str_vol_radius1);
	args.put("str_vol_radius2", str_vol_radius2);
	args.put("str_vol_deep", str_vol_deep);
	args.put("str_vol_shallow", str_vol_shallow);
	
	return database.update("tbl_pools", args,
	BaseColumns._ID + "='" + 1 +"'", null) > 0;
	}
	
	/**
	 * Counts readings of one kind for pool '1' only, whatever other pools exist. Most codes drop
	 * rows whose value is '---'. The temperature, saturation-index, salt and TDS codes drop empty
	 * text instead. SAT1 and SAT2 are accepted here but not by fetchPoolChemData.
	 */
	public int countChemRecords(String chartType)
	{
		Cursor cursor = null;
		
		    Log.i("fetchPoolRecordCountGraph",chartType);

		    if (chartType.equals("PH"))
		    {
		    Log.i("fetchPoolRecordCountGraph","PH");
		       
		    cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
		    		"str_ph" },
					"str_PoolID = '1' AND str_ph <> '---'", null, null, null, null);  
		    }
		    else if (chartType.equals("CH"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_chlorine" },
						"str_PoolID = '1' AND str_chlorine <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("CHCOMB"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_ch_combine" },
						"str_PoolID = '1' AND str_ch_combine <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("ALK"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_alkalinity" },
						"str_PoolID = '1' AND str_alkalinity <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("STAB"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_stabilizer" },
						"str_PoolID = '1' AND str_stabilizer <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("TEMP"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_pooltemp" },
						"str_PoolID = '1' AND str_pooltemp <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("CALCIUM"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_calcium_hardness" },
						"str_PoolID = '1' AND str_calcium_hardness <> '---'", null, null, null, null);  
			        
		    }

		    else if (chartType.equals("PH2"))
		    {
		       
		    cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
		    		"str_ph2" },
					"str_PoolID = '1' AND str_ph2 <> '---'", null, null, null, null);  
		    }
		    else if (chartType.equals("CH2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_chlorine2" },
						"str_PoolID = '1' AND str_chlorine2 <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("CHCOMB2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_ch_combine2" },
						"str_PoolID = '1' AND str_ch_combine2 <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("ALK2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_alkalinity2" },
						"str_PoolID = '1' AND str_alkalinity2 <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("STAB2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_stabilizer2" },
						"str_PoolID = '1' AND str_stabilizer2 <> '---'", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("TEMP2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_pooltemp2" },
						"str_PoolID = '1' AND str_pooltemp2 <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("CALCIUM2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_calcium_hardness2" },
						"str_PoolID = '1' AND str_calcium_hardness2 <> '---'", null, null, null, null);  
			        
		    }
				
		    else if (chartType.equals("SAT1"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_saturation_index1" },
						"str_PoolID = '1' AND str_saturation_index1 <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("SAT2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_saturation_index2" },
						"str_PoolID = '1' AND str_saturation_index2 <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("SALT"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_extra_1" },
						"str_PoolID = '1' AND str_extra_1 <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("SALT2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_extra_12" },
						"str_PoolID = '1' AND str_extra_12 <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("TDS"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_extra_2" },
						"str_PoolID = '1' AND str_extra_2 <> ''", null, null, null, null);  
			        
		    }
		    else if (chartType.equals("TDS2"))
		    {
		    	cursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID",
			    		"str_extra_22" },
						"str_PoolID = '1' AND str_extra_22 <> ''", null, null, null, null);  
			        
		    }
		    
		    // moveToFirst does not change getCount; the count covers every matching row.
		    if (cursor != null) {
		        cursor.moveToFirst();
		      }

		    // an unknown chart type leaves the cursor null and the count at 0
		    int countRecords = 0;
		    // Only the count and the close are guarded. A query that fails above still throws to
		    // the caller.
		    try
		    {
		    // For example, four pool-1 rows with pH values 7.2, '---', 7.4 and 7.6 give a PH count
		    // of 3.
		    countRecords = cursor.getCount();
		    cursor.close();
		    } catch (Exception e){};
		    		  
		         
		      return countRecords ; 
		
		   
	}
	
	/**
	 * Returns the stored low or high position of the named range as an int. The lookup rules match
	 * getRangeValue. Exactly "LOW" picks str_range_low_pos and anything else picks
	 * str_range_high_pos. The row must exist, or the read throws.
	 */
	public int getRangePosition(String rangeName, String lowHigh) {
		// The default of 1 is overwritten whenever the read succeeds.
		int posTXT = 1;
		String[] columns = new String[] { BaseColumns._ID, "str_range_name","str_range_low",
				"str_range_high", "str_range_low_pos", "str_range_high_pos"};
		Cursor mCursor = database.query("tbl_ranges", columns, "str_range_name = '"
				+ rangeName + "'", null, null, null, null);
	
		if (mCursor != null) { mCursor.moveToFirst(); }
		
		if (lowHigh.equals("LOW")) { posTXT = mCursor.getInt(mCursor.getColumnIndexOrThrow("str_range_low_pos")); }  else { posTXT = mCursor.getInt(mCursor.getColumnIndexOrThrow("str_range_high_pos")); }
		mCursor.close();
		return posTXT;
	}
	
	
	/**
	 * Adds one tracker row with the start and end times as the given text. getTrackerStartTime,
	 * getTrackerEndTime and fetchTrackerEndTime read them back by the returned id, which is -1
	 * when the insert fails.
	 */
	public long insertTracker(String pool_id, String starttime, String endtime,String recordeSynced,String recorded_synced_id) 
	{
	ContentValues initialValues = new ContentValues();
	initialValues.put("str_PoolID", pool_id);
	initialValues.put("str_StartTime", starttime);
	initialValues.put("str_EndTime", endtime);
	initialValues.put("str_recorded_synced", recordeSynced);
	initialValues.put("str_recorded_synced_id", recorded_synced_id);
	
	return database.insert("tbl_tracker", null, initialValues);
	}
	
	/**
	 * Inventory counterpart of fetchPoolChemData, with the same doTail and showAll rules. doTail
	 * false adds LIMIT 1, and showAll false excludes '---' amounts (and empty notes for the
	 * comment codes). Single-type branches return _id, str_PoolID, str_timestamp, a notes column,
	 * the amount, its unit or type, and str_recorded_synced. The comment codes INVCOM and INVCOM2
	 * return only notes. Unknown codes fall to a query that returns every inventory column.
	 */
	public Cursor fetchInventoryData(String pool_id, String cType, boolean showAll, boolean doTail) {
		// Every branch assigns this, so the method does not return the initial null.
		Cursor mCursor = null;
		
		if (doTail)
		{
		
		if (showAll)
		{
			// CHTABS puts str_ch_tabs_type where the other codes put a unit.
			if (cType.equals("CHTABS"))
			{

			
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_ch_tabs","str_ch_tabs_type","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
			}
			else if (cType.equals("CHGRAN"))
			{
			
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_ch_grain","str_ch_grain_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("CHLIQ"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_ch_liquid","str_ch_liquid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("STAB"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_stabilizer","str_stabilizer_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("SODAASH"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_sodaash","str_sodaash_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("BAKINGSODA"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_bakingsoda","str_bakingsoda_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("CALC"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_calcium","str_calcium_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("ACID"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_acid","str_acid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			
			else if (cType.equals("INVCOM"))
			{			
				// INVCOM has no amount column, so in this unfiltered path it returns every row of
				// the pool, with or without a comment.
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("CHTABS2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
				}
				else if (cType.equals("CHGRAN2"))
				{
				
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_ch_grain2","str_ch_grain_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("CHLIQ2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_ch_liquid2","str_ch_liquid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("STAB2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_stabilizer2","str_stabilizer_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("SODAASH2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_sodaash2","str_sodaash_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("BAKINGSODA2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_bakingsoda2","str_bakingsoda_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("CALC2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_calcium2","str_calcium_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("ACID2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_acid2","str_acid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				
				else if (cType.equals("INVCOM2"))
				{			
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("SALT"))
				{
					// SALT uses str_Notes, while SALT2, NONCL2SHOCK and NONCL2SHOCK2 use
					// str_Notes2, in every path of this method.
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes", "str_extra1","str_extra1_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("SALT2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_extra12","str_extra12_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("NONCL2SHOCK"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_extra2","str_extra2_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else if (cType.equals("NONCL2SHOCK2"))
				{
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes2", "str_extra22","str_extra22_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
										null, null, null, "str_timestamp DESC");
					}
				else {
					
					mCursor =
					database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
					"str_Notes", "str_ch_tabs","str_ch_tabs_type","str_ch_grain","str_ch_liquid", "str_stabilizer",
			        "str_sodaash","str_bakingsoda", "str_calcium","str_acid", "str_ch_grain_unit","str_ch_liquid_unit",
			        "str_stabilizer_unit","str_sodaash_unit", "str_bakingsoda_unit","str_calcium_unit","str_acid_unit",
					"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_ch_grain2","str_ch_liquid2", "str_stabilizer2",
			        "str_sodaash2","str_bakingsoda2", "str_calcium2","str_acid2", "str_ch_grain_unit2","str_ch_liquid_unit2",
			        "str_stabilizer_unit2","str_sodaash_unit2", "str_bakingsoda_unit2","str_calcium_unit2","str_acid_unit2",
					"str_recorded_synced","str_extra1","str_extra1_unit","str_extra12","str_extra12_unit",
					"str_extra2","str_extra2_unit","str_extra22","str_extra22_unit" },
					"str_PoolID="+"'"+pool_id+"'", null, null, null, "str_timestamp DESC" );
				}
			}
		else
		{
			
		if (cType.equals("CHTABS"))
		{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_ch_tabs","str_ch_tabs_type","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_tabs <> '---'", 
								null, null, null, "str_timestamp DESC");
		}
		else if (cType.equals("CHGRAN"))
		{
		
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_ch_grain","str_ch_grain_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_grain <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CHLIQ"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_ch_liquid","str_ch_liquid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_liquid <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("STAB"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_stabilizer","str_stabilizer_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("SODAASH"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_sodaash","str_sodaash_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_sodaash <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("BAKINGSODA"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_bakingsoda","str_bakingsoda_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_bakingsoda <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CALC"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_calcium","str_calcium_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("ACID"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_acid","str_acid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_acid <> '---'", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("INVCOM"))
		{			
			// Notes are tested against empty text, not '---'. A NULL note is also dropped, because
			// NULL <> '' is not true.
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes <> ''", 
								null, null, null, "str_timestamp DESC");
			}
		else if (cType.equals("CHTABS2"))
		{
			mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_tabs2 <> '---'", 
									null, null, null, "str_timestamp DESC");
			}
			else if (cType.equals("CHGRAN2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_ch_grain2","str_ch_grain_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_grain2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("CHLIQ2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_ch_liquid2","str_ch_liquid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_liquid2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("STAB2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_stabilizer2","str_stabilizer_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("SODAASH2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_sodaash2","str_sodaash_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_sodaash2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("BAKINGSODA2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_bakingsoda2","str_bakingsoda_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_bakingsoda2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("CALC2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_calcium2","str_calcium_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("ACID2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_acid2","str_acid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_acid2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("INVCOM2"))
			{			
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes2 <> ''", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("SALT"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_extra1","str_extra1_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra1 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("SALT2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_extra12","str_extra12_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra12 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("NONCL2SHOCK"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_extra2","str_extra2_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra2 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else if (cType.equals("NONCL2SHOCK2"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes2", "str_extra22","str_extra22_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra22 <> '---'", 
									null, null, null, "str_timestamp DESC");
				}
			else {
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes", "str_ch_tabs","str_ch_tabs_type","str_ch_grain","str_ch_liquid", "str_stabilizer",
		        "str_sodaash","str_bakingsoda", "str_calcium","str_acid", "str_ch_grain_unit","str_ch_liquid_unit",
		        "str_stabilizer_unit","str_sodaash_unit", "str_bakingsoda_unit","str_calcium_unit","str_acid_unit",
				"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_ch_grain2","str_ch_liquid2", "str_stabilizer2",
		        "str_sodaash2","str_bakingsoda2", "str_calcium2","str_acid2", "str_ch_grain_unit2","str_ch_liquid_unit2",
		        "str_stabilizer_unit2","str_sodaash_unit2", "str_bakingsoda_unit2","str_calcium_unit2","str_acid_unit2",
				"str_recorded_synced","str_extra1","str_extra1_unit","str_extra12","str_extra12_unit",
				"str_extra2","str_extra2_unit","str_extra22","str_extra22_unit" },
				"str_PoolID="+"'"+pool_id+"'", null, null, null, "str_timestamp DESC" );
			}
		
		}
		}
		else
			{
			
			// Latest-only paths; each cursor holds at most one row.
			if (showAll)
			{
			if (cType.equals("CHTABS"))
			{
				mCursor =
				database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
				"str_Notes","str_ch_tabs","str_ch_tabs_type","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
									null, null, null, "str_timestamp DESC LIMIT 1");
				}
		else if (cType.equals("CHGRAN"))
		{mCursor =
			database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
			"str_Notes", "str_ch_grain","str_ch_grain_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
								null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("CHLIQ"))
		{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_ch_liquid","str_ch_liquid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("STAB"))
		{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_stabilizer","str_stabilizer_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("SODAASH"))
		{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_sodaash","str_sodaash_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
							null, null, null, "str_timestamp DESC LIMIT 1");
		}
		else if (cType.equals("BAKINGSODA"))
		{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_bakingsoda","str_bakingsoda_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("CALC"))
	{mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_calcium","str_calcium_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
							null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("ACID"))
	{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_acid","str_acid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
							null, null, null, "str_timestamp DESC LIMIT 1");
	}
	
	else if (cType.equals("INVCOM"))
	{
		mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
	}
	
	else if (cType.equals("CHTABS2"))
	{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'",
								null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("CHGRAN2"))
	{mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes2", "str_ch_grain2","str_ch_grain_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("CHLIQ2"))
	{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_ch_liquid2","str_ch_liquid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("STAB2"))
	{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_stabilizer2","str_stabilizer_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
							null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("SODAASH2"))
	{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_sodaash2","str_sodaash_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
	}
	else if (cType.equals("BAKINGSODA2"))
	{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_bakingsoda2","str_bakingsoda_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CALC2"))
{mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_calcium2","str_calcium_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("ACID2"))
{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2", "str_acid2","str_acid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}

else if (cType.equals("INVCOM2"))
{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes2","str_recorded_synced" },"str_PoolID='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("SALT"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_extra1","str_extra1_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("SALT2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra12","str_extra12_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("NONCL2SHOCK"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra2","str_extra2_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("NONCL2SHOCK2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra22","str_extra22_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"'", 
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else {
	mCursor =
		database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
		"str_Notes", "str_ch_tabs","str_ch_tabs_type","str_ch_grain","str_ch_liquid", "str_stabilizer",
        "str_sodaash","str_bakingsoda", "str_calcium","str_acid", "str_ch_grain_unit","str_ch_liquid_unit",
        "str_stabilizer_unit","str_sodaash_unit", "str_bakingsoda_unit","str_calcium_unit","str_acid_unit",
		"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_ch_grain2","str_ch_liquid2", "str_stabilizer2",
        "str_sodaash2","str_bakingsoda2", "str_calcium2","str_acid2", "str_ch_grain_unit2","str_ch_liquid_unit2",
        "str_stabilizer_unit2","str_sodaash_unit2", "str_bakingsoda_unit2","str_calcium_unit2","str_acid_unit2",
		"str_recorded_synced","str_extra1","str_extra1_unit","str_extra12","str_extra12_unit",
		"str_extra2","str_extra2_unit","str_extra22","str_extra22_unit" },
		"str_PoolID="+"'"+pool_id+"'", null, null, null, "str_timestamp DESC LIMIT 1" );
}
}
else 
{
// The latest-only filtered path returns the newest row whose amount is not '---'. For example, it
// returns the previous entry when the newest one stores '---' for tablets.
if (cType.equals("CHTABS"))
{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes","str_ch_tabs","str_ch_tabs_type","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_tabs <> '---'",
						null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CHGRAN"))
{mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_ch_grain","str_ch_grain_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_grain <> '---'", 
					null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CHLIQ"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_ch_liquid","str_ch_liquid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_liquid <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("STAB"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_stabilizer","str_stabilizer_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("SODAASH"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_sodaash","str_sodaash_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_sodaash <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("BAKINGSODA"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_bakingsoda","str_bakingsoda_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_bakingsoda <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CALC"))
{mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_calcium","str_calcium_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("ACID"))
{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes", "str_acid","str_acid_unit","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_acid <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}

else if (cType.equals("INVCOM"))
{
	mCursor =
	database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
	"str_Notes","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes <> ''", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}

else if (cType.equals("CHTABS2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_tabs2 <> '---'",
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CHGRAN2"))
{mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_ch_grain2","str_ch_grain_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_grain2 <> '---'", 
		null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CHLIQ2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_ch_liquid2","str_ch_liquid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_ch_liquid2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("STAB2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_stabilizer2","str_stabilizer_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_stabilizer2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("SODAASH2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_sodaash2","str_sodaash_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_sodaash2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("BAKINGSODA2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_bakingsoda2","str_bakingsoda_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_bakingsoda2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("CALC2"))
{mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_calcium2","str_calcium_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_calcium2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("ACID2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_acid2","str_acid_unit2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_acid2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}

else if (cType.equals("INVCOM2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2","str_recorded_synced" },"str_PoolID='"+ pool_id +"' AND str_Notes2 <> ''", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("SALT"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_extra1","str_extra1_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra1 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("SALT2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra12","str_extra12_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra12 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("NONCL2SHOCK"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra2","str_extra2_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra2 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else if (cType.equals("NONCL2SHOCK2"))
{
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes2", "str_extra22","str_extra22_unit","str_recorded_synced" },"str_PoolID" +" ='"+ pool_id +"' AND str_extra22 <> '---'", 
	null, null, null, "str_timestamp DESC LIMIT 1");
}
else {
mCursor =
database.query("tbl_inventory", new String[] { BaseColumns._ID,"str_PoolID","str_timestamp",
"str_Notes", "str_ch_tabs","str_ch_tabs_type","str_ch_grain","str_ch_liquid", "str_stabilizer",
"str_sodaash","str_bakingsoda", "str_calcium","str_acid", "str_ch_grain_unit","str_ch_liquid_unit",
"str_stabilizer_unit","str_sodaash_unit", "str_bakingsoda_unit","str_calcium_unit","str_acid_unit",
"str_Notes2", "str_ch_tabs2","str_ch_tabs_type2","str_ch_grain2","str_ch_liquid2", "str_stabilizer2",
"str_sodaash2","str_bakingsoda2", "str_calcium2","str_acid2", "str_ch_grain_unit2","str_ch_liquid_unit2",
"str_stabilizer_unit2","str_sodaash_unit2", "str_bakingsoda_unit2","str_calcium_unit2","str_acid_unit2",
"str_recorded_synced","str_extra1","str_extra1_unit","str_extra12","str_extra12_unit",
"str_extra2","str_extra2_unit","str_extra22","str_extra22_unit" }, "str_PoolID='"+ pool_id +"'", null,
null, null, "str_timestamp DESC LIMIT 1" );
}

}
	
}
// Returned without moving; the caller must move to the first row before reading.
return mCursor;
}
	
	/**
	 * Returns the end time of one tracker row. The row must exist: the cursor is not null here, so
	 * an unknown id reaches getString on an empty cursor and throws. A NULL end time is returned
	 * as null.
	 */
	public String getTrackerEndTime(long rowId) {

		Cursor mCursor = database.query(true, "tbl_tracker", new String[] {
				BaseColumns._ID, "str_StartTime", "str_EndTime" },
				BaseColumns._ID + "=" + rowId, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		String EndTime = mCursor.getString(mCursor
				.getColumnIndexOrThrow("str_EndTime"));

		mCursor.close();

		return EndTime;

	}
	
	
// close the database
	public void close() 
	{
	// Closes the database through the helper. The database field keeps its reference, so call
	// open() again before any further call. Calling this before open throws, because dbHelper is
	// still null.
	dbHelper.close();
	}




	/**
	 * Writes settings row 1 in one update: splash page, splash timeout, time format and fields 1,
	 * 3, 4, 5, 6 and 9. Fields 2, 7 and 8, which fetchSettings also returns, are not written. The
	 * stored text feeds other readers: formatTimeForClock compares str_timeclock with "12", fields
	 * 3 and 6 count as true only when they hold "1", getColorProfile reads field 1 as an int, and
	 * getUnitSettings returns field 9. Returns false when row 1 is missing.
	 */
	public boolean saveGeneralSettings(String str_splashPage, 
	String str_splashTimeout, 
	String str_timeformat, 
	String str_field1, 
	String str_field3,
	String str_field4,
	String str_field5,
	String str_field6, String str_field9) 
	{
	ContentValues args = new ContentValues();
	args.put("str_splash", str_splashPage);
	args.put("str_splashtime", str_splashTimeout);
	args.put("str_timeclock", str_timeformat);
	args.put("str_field1", str_field1);
	args.put("str_field3", str_field3);
	args.put("str_field4", str_field4);
	args.put("str_field5", str_field5);
	args.put("str_field6", str_field6);
	args.put("str_field9", str_field9);
	
	Log.w("PoolTracDbAdapter", "Update Settings..." );
	// The settings table is addressed by the literal _id=1. Every settings method in this class
	// reads or writes only that row.
	return database.update("tbl_settings", args, "_id=1", null) > 0;
	
	}
	
	/**
	 * Writes only str_field9 of settings row 1. The update count is discarded, so the caller gets
	 * no signal of whether row 1 existed.
	 */
	public void setUnitSettings(String str_field9) 
	{
	ContentValues args = new ContentValues();
	args.put("str_field9", str_field9);
	Log.w("PoolTracDbAdapter", "Update Unit Settings..." );
	database.update("tbl_settings", args, "_id=1", null);
	
	}
	
	/**
	 * Empties the water-test, inventory and tracker tables; pools, ranges, colour profiles and
	 * settings stay. The three deletes run one after another without a transaction. An exception
	 * part-way leaves the earlier tables already emptied and returns false. Returns true even when
	 * the tables were already empty.
	 */
	public boolean deleteAllRecords() 
	{
	boolean deleted = false;
	try
	{
		database.delete("tbl_waterchem", null, null);
		database.delete("tbl_inventory", null, null);
		database.delete("tbl_tracker", null, null);
		deleted = true;
	}
	catch (Exception e){};
	return deleted;
	}

	/**
	 * Deletes the row with this id from each of the three record tables. The ids of these tables
	 * are separate, so id 5 removes water-test row 5, inventory row 5 and tracker row 5, whichever
	 * of them exist. Returns true whenever no exception is thrown, including when no row matched.
	 */
	public boolean deleteRecord(long IdToRemove) 
	{
	boolean deleted = false;
	try
	{
		database.delete("tbl_waterchem", "_id=" + IdToRemove, null);
		database.delete("tbl_inventory", "_id=" + IdToRemove, null);
		database.delete("tbl_tracker", "_id=" + IdToRemove, null);
		deleted = true;
	}
	catch (Exception e){};
	return deleted;
	}
	
	
	/**
	 * Returns settings row 1 with every settings column, moved to its first row; the caller closes
	 * it. When row 1 is missing the cursor is empty.
	 */
	public Cursor fetchSettings() 
	{
	Log.w("PoolTracDbAdapter", "Fetch Settings..." );
	Cursor mCursor =
	database.query(true, "tbl_settings", new String[] { BaseColumns._ID,
	"str_splash", 
	"str_splashtime", 
	"str_timeclock", 
	"str_field1", "str_field2", "str_field3", "str_field4", "str_field5", "str_field6","str_field7", "str_field8", "str_field9"},
	"_id=1", null, null, null, null, null);
	if (mCursor != null) {
	mCursor.moveToFirst();
	}
	return mCursor;
	}

	/**
	 * Returns one water-test row with every column, including the GPS fields that the list queries
	 * leave out. The cursor is positioned on its first row and the caller closes it. An unknown id
	 * gives an empty cursor.
	 */
	public Cursor getWaterChem(long rowId) {
		Cursor mCursor = database.query("tbl_waterchem", new String[] {
				BaseColumns._ID, "str_PoolID", "str_timestamp",

				"str_Notes", "str_saturation_index1",
				"str_saturation_index2", "str_chlorine", "str_ph",
				"str_alkalinity", "str_stabilizer",

				"str_pooltemp", "str_ch_free", "str_ch_avail",
				"str_ch_combine", "str_calcium_hardness",

				"str_Notes2", "str_chlorine2", "str_ph2", "str_alkalinity2",
				"str_stabilizer2", "str_pooltemp2", "str_ch_free2",
				"str_ch_avail2", "str_ch_combine2", "str_calcium_hardness2",
				"str_picture_path", "str_gps_lat", "str_gps_long",
				"str_gps_alt", "str_recorded_synced", "str_extra_1", "str_extra_12",
				"str_extra_2","str_extra_22"},

				BaseColumns._ID + "=" + rowId, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Converts a stored timestamp for display when the settings ask for a 12-hour clock; any other
	 * setting returns the input unchanged. The input must be a date part, a space, and a time of
	 * hours:minutes:seconds.
	 */
	public String formatTimeForClock(String str_timestamp) {

		String timeTXT = str_timestamp;
		

		// Settings row 1 must exist, or the getString below throws. Its value decides the whole
		// conversion.
		Cursor mCursor = database.query(true, "tbl_settings",
				new String[] { BaseColumns._ID, "str_timeclock" },
				BaseColumns._ID + "=1", null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		String timeFormat = mCursor.getString(mCursor
				.getColumnIndexOrThrow("str_timeclock"));

		mCursor.close();

		// Only the exact text "12" converts; "24" or anything else skips the block.
		if (timeFormat.equals("12")) {
			// Splitting on spaces needs at least two parts, or separated[1] throws, and the hour
			// must parse as an integer.
			String[] separated = timeTXT.split(" ");
			String initialDate = separated[0];
			String timeDate = separated[1];

			String[] separatedTime = timeDate.split(":");

			int hour = Integer.parseInt(separatedTime[0]);

			// Hour 0 becomes 12 AM. For a time part of 00:15:30, the result is the date part
			// followed by 12:15:30 AM. The string is rebuilt, so anything after the time is
			// dropped.
			if (hour == 0) {
				timeTXT = initialDate + " 12:" + separatedTime[1] + ":" + separatedTime[2] + " AM";
			} else {
				// Hours 1 to 11 keep the original text and only gain the suffix. 09:05:00
				// therefore stays zero-padded as 09:05:00 AM, while the rebuilt branches produce
				// hours without padding.
				if (hour < 12) {
					timeTXT += " AM";
				} else {
					// Noon keeps its text: 12:30:00 becomes 12:30:00 PM.
					if (hour == 12) {
						timeTXT += " PM";
					} else {
						// Hours 13 to 23 drop by 12 and the string is rebuilt, so 17:45:10 becomes
						// 5:45:10 PM. This needs a seconds part, or the read at index 2 throws.
						hour = hour - 12;
						timeTXT = initialDate + " " + String.valueOf(hour) + ":" + separatedTime[1] + ":" + separatedTime[2] + " PM";
					}
				}
			}

		}

		return timeTXT;

	}
	
	/**
	 * Returns one inventory row with every column, positioned on its first row. An unknown id
	 * gives an empty cursor, and the caller closes it.
	 */
	public Cursor getInventory(long rowId) {
		Cursor mCursor = database.query("tbl_inventory", new String[] {
				BaseColumns._ID, "str_PoolID", "str_timestamp",

				"str_Notes", "str_ch_tabs", "str_ch_tabs_type","str_ch_grain",
				"str_ch_liquid", "str_stabilizer",

				"str_sodaash", "str_bakingsoda", "str_calcium",
				"str_acid", "str_ch_grain_unit","str_ch_liquid_unit",
				
				"str_stabilizer_unit","str_sodaash_unit",
				"str_bakingsoda_unit", "str_calcium_unit",
				"str_acid_unit", "str_Notes2", 
				
				"str_ch_tabs2",
				"str_ch_tabs_type2", "str_ch_grain2", "str_ch_liquid2",
				"str_stabilizer2","str_sodaash2", "str_bakingsoda2",
				"str_calcium2","str_acid2", "str_ch_grain_unit2",
				"str_ch_liquid_unit2","str_stabilizer_unit2",
				"str_sodaash_unit2", "str_bakingsoda_unit2","str_calcium_unit2",
			    "str_acid_unit2",				
				"str_recorded_synced",
				
				"str_extra1",
				"str_extra1_unit", "str_extra12", "str_extra12_unit",
				"str_extra2","str_extra2_unit", "str_extra22",
				"str_extra22_unit"},

				BaseColumns._ID + "=" + rowId, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Despite the parameter name, poolType is a reading code. Readings of that kind are listed
	 * across every pool, newest first by str_timestamp text. Most codes drop '---' values, the
	 * temperature, saturation, salt and TDS codes drop empty text, and the comment codes drop
	 * empty notes. Only the default branch, for unknown codes, limits rows to pool '1'. The cursor
	 * is returned unmoved.
	 */
	public Cursor fetchChemByType(String poolType)
	{
		Cursor mCursor = null;
		
		if (poolType.equals("PH")) 
		{
			mCursor = database.query("tbl_waterchem", new String[] {
					BaseColumns._ID, "str_PoolID", "str_timestamp",
					"str_Notes", "str_ph","str_recorded_synced" }, "str_ph <> '---'", null, null, null, "str_timestamp DESC");
		} 
		else 
			if (poolType.equals("CH")) 
			{
				mCursor = database.query("tbl_waterchem", new String[] {
					BaseColumns._ID, "str_PoolID", "str_timestamp",
					"str_Notes", "str_chlorine","str_recorded_synced"  }, "str_chlorine <> '---'", null, null, null, "str_timestamp DESC");
			}
			else 
				if (poolType.equals("CHCOMB")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_ch_combine","str_recorded_synced"  },"str_ch_combine <> '---'", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("ALK")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_alkalinity","str_recorded_synced"  },"str_alkalinity <> '---'", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("STAB")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_stabilizer","str_recorded_synced"  },"str_stabilizer <> '---'", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("TEMP")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_pooltemp","str_recorded_synced"  },"str_pooltemp <> ''", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("CALCIUM")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_calcium_hardness","str_recorded_synced"  },"str_calcium_hardness <> '---'", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("PICTURES")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_picture_path","str_recorded_synced"  },"str_picture_path <> ''", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("CHEMCOM")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes", "str_picture_path","str_recorded_synced" }, "str_Notes <> ''", null, null, null, "str_timestamp DESC");
				}
			else
				if (poolType.equals("PH2")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
							BaseColumns._ID, "str_PoolID", "str_timestamp",
							"str_Notes2", "str_ph2","str_recorded_synced" }, "str_ph2 <> '---'", null, null, null, "str_timestamp DESC");
				}
			else 
				if (poolType.equals("CH2")) 
				{
					mCursor = database.query("tbl_waterchem", new String[] {
						BaseColumns._ID, "str_PoolID", "str_timestamp",
						"str_Notes2", "str_chlorine2","str_recorded_synced"  }, "str_chlorine2 <> '---'", null, null, null, "str_timestamp DESC");
				}
				else 
					if (poolType.equals("CHCOMB2")) 
					{
						mCursor = database.query("tbl_waterchem", new String[] {
								BaseColumns._ID, "str_PoolID", "str_timestamp",
								"str_Notes2", "str_ch_combine2","str_recorded_synced"  },"str_ch_combine2 <> '---'", null, null, null, "str_timestamp DESC");
					}
				else
					if (poolType.equals("ALK2")) 
					{
						mCursor = database.query("tbl_waterchem", new String[] {
								BaseColumns._ID, "str_PoolID", "str_timestamp",
								"str_Notes2", "str_alkalinity2","str_recorded_synced"  },"str_alkalinity2 <> '---'", null, null, null, "str_timestamp DESC");
					}
				else
					if (poolType.equals("STAB2")) 
					{
						mCursor = database.query("tbl_waterchem", new String[] {
								BaseColumns._ID, "str_PoolID", "str_timestamp",
								"str_Notes2", "str_stabilizer2","str_recorded_synced"  },"str_stabilizer2 <> '---'", null, null, null, "str_timestamp DESC");
					}
				else
					if (poolType.equals("TEMP2")) 
					{
						mCursor = database.query("tbl_waterchem", new String[] {
								BaseColumns._ID, "str_PoolID", "str_timestamp",
								"str_Notes2", "str_pooltemp2","str_recorded_synced"  },"str_pooltemp2 <> ''", null, null, null, "str_timestamp DESC");
					}
				else
					if (poolType.equals("CALCIUM2")) 
					{
						mCursor = database.query("tbl_waterchem", new String[] {
								BaseColumns._ID, "str_PoolID", "str_timestamp",
								"str_Notes2", "str_calcium_hardness2","str_recorded_synced"  },"str_calcium_hardness2 <> '---'", null, null, null, "str_timestamp DESC");
					}
				else
					if (poolType.equals("CHEMCOM2")) 
					{
						mCursor = database.query("tbl_waterchem", new String[] {
								BaseColumns._ID, "str_PoolID", "str_timestamp",
								"str_Notes2", "str_picture_path","str_recorded_synced" }, "str_Notes2 <> ''", null, null, null, "str_timestamp DESC");
					}
						else if (poolType.equals("SAT1"))
						{
							// SAT1 and SAT2 read the saturation-index columns, with str_Notes2 as
							// the notes column.
							mCursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",
			    		"str_Notes2", "str_saturation_index1","str_recorded_synced" },"str_saturation_index1 <> ''", null, null, null, "str_timestamp DESC");
			        
						}
						else if (poolType.equals("SAT2")) 
						{
							mCursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",
			    		"str_Notes2", "str_saturation_index2","str_recorded_synced" },"str_saturation_index2 <> ''", null, null, null, "str_timestamp DESC");
			        
						}
						
						else if (poolType.equals("SALT"))
						{
							mCursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",
			    		"str_Notes2", "str_extra_1","str_recorded_synced" },"str_extra_1 <> ''", null, null, null, "str_timestamp DESC");
			        
						}
						else if (poolType.equals("SALT2")) 
						{
							mCursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",
			    		"str_Notes2", "str_extra_12","str_recorded_synced" },"str_extra_12 <> ''", null, null, null, "str_timestamp DESC");
			        
						}
						else if (poolType.equals("TDS"))
						{
							mCursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",
			    		"str_Notes2", "str_extra_2","str_recorded_synced" },"str_extra_2 <> ''", null, null, null, "str_timestamp DESC");
			        
						}
						else if (poolType.equals("TDS2")) 
						{
							mCursor = database.query("tbl_waterchem", new String[] { BaseColumns._ID, "str_PoolID", "str_timestamp",
			    		"str_Notes2", "str_extra_22","str_recorded_synced" },"str_extra_22 <> ''", null, null, null, "str_timestamp DESC");
			        
						}
						
			else {	
				// Unknown codes land here and return the full reading row of pool '1' only, unlike
				// the per-code branches above, which span all pools.
				mCursor = database.query("tbl_waterchem", new String[] {
						BaseColumns._ID,
						"str_PoolID",
						"str_timestamp",
						"str_Notes",
						"str_saturation_index1",
						"str_saturation_index2",
						"str_chlorine",
						"str_ph",
						"str_alkalinity",
						"str_stabilizer",
						"str_pooltemp",
						"str_ch_free",
						"str_ch_avail",
						"str_ch_combine",
						"str_calcium_hardness",

						"str_Notes2",
						"str_chlorine2",
						"str_ph2",
						"str_alkalinity2",
						"str_stabilizer2",
						"str_pooltemp2",
						"str_ch_free2",
						"str_ch_avail2",
						"str_ch_combine2",
						"str_calcium_hardness2",
						"str_picture_path",
						"str_recorded_synced",
						"str_extra_1","str_extra_12","str_extra_2","str_extra_22" 	
						}, "str_PoolID='"+ 1 +"'", null,
						null, null, "str_timestamp DESC" );	
			}
		return mCursor;
		
	}

	/**
	 * Returns str_field9 from settings row 1, the same column written by setUnitSettings. A
	 * missing row throws on the read.
	 */
	public String getUnitSettings() {

		Cursor mCursor = database.query("tbl_settings",
				new String[] { BaseColumns._ID, "str_field9" },
				BaseColumns._ID + "=1", null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		String unitType = mCursor.getString(mCursor
				.getColumnIndexOrThrow("str_field9"));

		mCursor.close();

		return unitType;
	}
	
	/**
	 * Reads str_field3 (show all data): only the exact text "1" enables it; "0", empty text or
	 * any other value gives false. A NULL in the column makes the equals call throw.
	 */
	public boolean isShowAllDataEnabled() {

		boolean tf = false;
		String field3TXT = "0";

		Cursor mCursor = database.query("tbl_settings",
				new String[] { BaseColumns._ID, "str_field3" },
				BaseColumns._ID + "=1", null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		field3TXT = mCursor.getString(mCursor
				.getColumnIndexOrThrow("str_field3"));
		mCursor.close();
		// equals compares the exact stored text, so values such as "1 " with a trailing space or
		// "true" both give false.
		if (field3TXT.equals("1")) {
			tf = true;
		}

		return tf;

	}
	
	/**
	 * Deletes one colour profile by id and returns true when a row was removed. fetchColor falls
	 * back to row 1 when an id is missing, so row 1 is the profile that callers rely on staying.
	 */
	public boolean deleteColorProfile(long ID_TO_DELETE) {

		return database.delete("tbl_colors", BaseColumns._ID + "="
				+ ID_TO_DELETE, null) > 0;

	}
	
	/**
	 * Looks up profiles by exact name through a bound argument, so the name is passed as a value
	 * rather than placed in the condition text. True means at least one profile has that name.
	 * String.valueOf turns a null name into the text "null", which is then searched for.
	 */
	public boolean colorProfileExists(String colorName) {

		// Starts true and becomes false only when the query finds no row.
		boolean tf = true;
		Log.w("PoolTracDbAdapter", "Fetch Color Name Exists..." );
		Cursor mCursor =
		database.query(true, "tbl_colors", new String[] { BaseColumns._ID,
		"str_colors_name"},
		"str_colors_name=?", new String[] { String.valueOf(colorName) },
		null, null, null, null);
		if (mCursor != null) { mCursor.moveToFirst(); }
		mCursor.close();
		if (mCursor.getCount() == 0) { tf = false; }

		return tf;

	}
	
	/**
	 * Returns the colour profile with this id, moved to its first row. The caller closes whichever
	 * cursor comes back. If neither the id nor row 1 exists, the returned cursor is empty.
	 */
	public Cursor fetchColor(long rowId) {
		Log.w("PoolTracDbAdapter", "Fetch Color Cursor..." );
		Cursor mCursor =
		database.query(true, "tbl_colors", new String[] { BaseColumns._ID,
		"str_colors_name","str_colors_1","str_colors_2","str_colors_3","str_colors_4",
			"str_colors_5","str_colors_6","str_colors_7","str_colors_8"},
		BaseColumns._ID + "=" + rowId, null,null, null, null, null);
		if (mCursor != null) {
		mCursor.moveToFirst();
		}
		Log.w("PoolTracDbAdapter", "Count: " + String.valueOf(mCursor.getCount()));
		// fall back to the default color profile when the id is unknown
		if (mCursor.getCount() == 0) 
		{ Log.w("PoolTracDbAdapter", "Fetch Color: Default-close cursor"); mCursor.close();
			// The first cursor was closed just above before being replaced, so only the fallback
			// cursor reaches the caller.
			mCursor =
			database.query(true, "tbl_colors", new String[] { BaseColumns._ID,
			"str_colors_name","str_colors_1","str_colors_2","str_colors_3","str_colors_4",
				"str_colors_5","str_colors_6","str_colors_7","str_colors_8"},
			BaseColumns._ID + "=" + 1, null,null, null, null, null);
			if (mCursor != null) {
			mCursor.moveToFirst();
			}
		}
		return mCursor;
	}


	/**
	 * Same rule as isShowAllDataEnabled, for str_field6 (show contact): only "1" gives true.
	 */
	public boolean isShowContactEnabled() {

		boolean tf = false;
		String field6TXT = "0";

		Cursor mCursor = database.query("tbl_settings",
				new String[] { BaseColumns._ID, "str_field6" },
				BaseColumns._ID + "=1", null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		field6TXT = mCursor.getString(mCursor
				.getColumnIndexOrThrow("str_field6"));
		mCursor.close();
		if (field6TXT.equals("1")) {
			tf = true;
		}

		return tf;

	}
	
	/**
	 * Returns str_timeclock from settings row 1 as stored. The read replaces the "24" default, so
	 * a missing row throws rather than falling back, and a NULL column returns null.
	 * formatTimeForClock reads the same column and converts only on "12".
	 */
	public String getTimeClockFormat () {
		
		String timeclockTXT = "24"; 
		
		Cursor mCursor = database.query(true,"tbl_settings", new String[] { BaseColumns._ID,
		"str_timeclock"},
		"_id=1", null, null, null, null, null);
				
	
		if (mCursor != null) { mCursor.moveToFirst(); }
		
				timeclockTXT = mCursor.getString(mCursor.getColumnIndexOrThrow("str_timeclock"));
				
		mCursor.close();
		return  timeclockTXT;
		}
	
	/**
	 * Same test as colorProfileExists, but by id: true when a profile row with this id exists. It
	 * selects every profile column although only the row count matters.
	 */
	public boolean colorIdExists(long rowId) {

		boolean tf = true;
		Log.w("PoolTracDbAdapter", "Fetch Color Name Exists by ID..." );
		Cursor mCursor =
		database.query(true, "tbl_colors", new String[] { BaseColumns._ID,
		"str_colors_name","str_colors_1","str_colors_2","str_colors_3","str_colors_4",
			"str_colors_5","str_colors_6","str_colors_7","str_colors_8"},
			BaseColumns._ID + "=" + rowId, null,null, null, null, null);
		if (mCursor != null) { mCursor.moveToFirst(); }
		mCursor.close();
		if (mCursor.getCount() == 0) { tf = false; }

		return tf;

	}
	
	/**
	 * Despite the name, returns the number of rows in the pools table as text, for example "1"
	 * when one pool is stored and "0" when none. No id is read.
	 */
	public String getCurrentPoolId()
	{
		String mCursor = "";
		Cursor cursor = database.query("tbl_pools", new String[] { BaseColumns._ID, "str_PoolID",
	    		"str_PoolName" },
			null, null, null, null, null);
				
		if (cursor != null) { cursor.moveToFirst(); }
		mCursor =  String.valueOf(cursor.getCount());
		cursor.close();
		return mCursor;
	
	}

	/**
	 * Returns the start time of one tracker row. The id goes into the condition as quoted text,
	 * for example _id='7'. The null check only guards the read; on an unknown id the cursor is
	 * empty and getString throws.
	 */
	public String getTrackerStartTime(long rowId) {
		Log.w("PoolTracDbAdapter", "Fetch fetchPoolTrackerStartTime..." );
		String mCursorTXT = "";

		Cursor mCursor = database.query(true, "tbl_tracker", new String[] {
				BaseColumns._ID, "str_StartTime", "str_EndTime" },
				"_id='" + rowId + "'", null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
			mCursorTXT = mCursor.getString(mCursor
					.getColumnIndexOrThrow("str_StartTime"));

		}
		mCursor.close();
		return mCursorTXT;

	}
	
	/**
	 * Returns every colour profile, unmoved and unsorted. The caller iterates from before the
	 * first row and closes the cursor.
	 */
	public Cursor fetchAllColors() 
	{
	Cursor mCursor =
	database.query("tbl_colors", new String[] { BaseColumns._ID,
	"str_colors_name","str_colors_1","str_colors_2","str_colors_3","str_colors_4",
	"str_colors_5","str_colors_6","str_colors_7","str_colors_8"},
	null, null, null, null,null);
	return mCursor;
	}

	/**
	 * Returns the same column as getTrackerEndTime and differs only in quoting the id and logging.
	 * Both throw on an unknown id.
	 */
	public String fetchTrackerEndTime(long rowId) {
		Log.w("PoolTracDbAdapter", "Fetch fetchPoolTrackerEndTime..." );
		String mCursorTXT = "";

		Cursor mCursor = database.query(true, "tbl_tracker", new String[] {
				BaseColumns._ID, "str_StartTime", "str_EndTime" },
				"_id='" + rowId + "'", null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
			mCursorTXT = mCursor.getString(mCursor
					.getColumnIndexOrThrow("str_EndTime"));

		}
		mCursor.close();
		return mCursorTXT;

	}

/**
 * Reads str_field1 of settings row 1 as an int; saveGeneralSettings stores it as text. The default
 * 1 is overwritten whenever the row exists. The result can be passed to fetchColor, which falls
 * back to profile 1 for an id with no row.
 */
public int getColorProfile() {
		
		int mCursorTXT = 1;
		Log.w("PoolTracDbAdapter", "Fetch Settings Color Profile..." );
		Cursor mCursor =
		database.query(true, "tbl_settings", new String[] { BaseColumns._ID, "str_field1" },
		"_id='1'",null, null,null, null, null);
		if (mCursor != null) { mCursor.moveToFirst(); }
		mCursorTXT = mCursor.getInt(mCursor.getColumnIndexOrThrow("str_field1"));
		mCursor.close();
		return mCursorTXT;

	}
	
	/**
	 * Returns the number of tracker rows as text, the same way getCurrentPoolId does.
	 */
	public String countTrackers() {
		String mCursor = "";
		Cursor cursor = database.query("tbl_tracker", new String[] {
				BaseColumns._ID, "str_PoolID", "str_StartTime" }, null, null,
				null, null, null);

		if (cursor != null) {
			cursor.moveToFirst();
		}
		mCursor = String.valueOf(cursor.getCount());
		cursor.close();
		return mCursor;

	}
	
	
}
