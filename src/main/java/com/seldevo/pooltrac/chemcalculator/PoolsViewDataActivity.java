/*
 * Lists a pool's saved records in two tabs, one measurement at a time: water chemistry readings in
 * the first tab and chemical additions in the second. onCreate opens the database, applies the
 * stored colour profile, checks the licence, reads the pool with row id 1 and fills both lists
 * with their first measurement through loadChemData and loadInvData. The two option pickers list
 * labels whose 1-based positions jumpToPage and showPage turn into selection codes. Each load
 * swaps in a new cursor adapter and closes the previous cursor. Long-pressing a row offers to
 * resend the record by email with attachments, to delete that record or to delete all records, and
 * the database helper stays open until onDestroy.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the list state shared by the load methods. chemType and invType record the code of the
 * measurement each list shows, and the many report fields are filled by the resend action before
 * it builds the email body.
 */
public class PoolsViewDataActivity extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy; every query in this class goes through it, so
	 * nothing may use it before onCreate has called open.
	 */
	PoolTracDbAdapter dbHelper;
	// DIALOG BOXES
	private final static int DATE_DIALOG_ID = 55;
	private final static int TIME_DIALOG_ID = 56;
	/**
	 * True only when requestWindowFeature accepted the custom title; setTitleText checks it before
	 * touching the title views.
	 */
	boolean hasTitleBar;
	Button okButton, cancelButton;
	boolean hasLoaded = false;
	boolean isLoading = false;
	private boolean hasPendingSave = false;
	long selectedId = -1;
	// HEADER
	private LinearLayout rootLayout;
	private TextView chemItemText, invItemText, noChemText, noInvText;
	private ListView chemList, invList;
	private ImageButton nextChemButton, nextInvButton, previousChemButton,
			previousInvButton;
	/**
	 * Filled from str_PoolName in onCreate and used in the email subject, the body's Location line
	 * and the report file name.
	 */
	private String poolName = "";
	private String savedPoolId;
	boolean hasRecord = false;
	long poolRowId = -1;
	private String newRecordLabel = "NEW";
	private String pendingLabel = "";
	boolean showChemList = true;
	/**
	 * Pool id read in onCreate and passed to every list load; if the pool lookup fails it stays
	 * empty and the lists load with an empty id.
	 */
	String poolId = "";
	/**
	 * Both start at 1, the first position of each picker, matching the PH and CHTABS lists that
	 * onCreate loads first.
	 */
	int currentPage = 1;
	/**
	 * Picker position of Pictures: 23 in the full list, reset to 12 in onCreate for the free list,
	 * where Pictures is the twelfth and last label.
	 */
	int picturesOption = 23;
	int page = 1;
	/**
	 * Picker position of the last comments entry: 22 (Wader: Comments) in the full list, 11 (Main:
	 * Comments) in the free list.
	 */
	int commentsOption = 22;
	/**
	 * Set in onCreate from the licence check. It decides which picker labels appear, what position
	 * 12 of jumpToPage loads and whether resend works, and it is passed to both fetch queries.
	 */
	boolean isPro = false;
	String chemValue = "";
	String invValue = "";
	String chemUnit = "";
	String invUnit = "";
	String lastChemType = "";
	String lastInvType = "";
	/**
	 * Handed to the pickers built in onCreateDialog, which report the chosen time and date to
	 * these listener objects.
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener = new ViewTimeSetListener(this);
	private DatePickerDialog.OnDateSetListener dateSetListener = new ViewDateSetListener(this);
	/**
	 * Starting hour and minute of the 24-hour time picker built in onCreateDialog.
	 */
	private int timeHour, timeMinute;
	int year, month, day;
	TextView dateDisplay, timeView;
	/**
	 * Holds the most recent picker from showChemJumpList or showInventoryJumpList; each call
	 * replaces it.
	 */
	AlertDialog optionsDialog;
	String ownerName = "";
	private String supportEmail = "workorder@company.example";
	/**
	 * Rebuilt on every resend and left holding the last report file path.
	 */
	String reportPath = "";
	private boolean showContact = false;
	/**
	 * Read from the database in onCreate and passed with isPro to both fetch queries.
	 */
	boolean showAllData = false;
	String chemSelection = "";
	String invSelection = "";
	/**
	 * Colour values from the selected profile, loaded in onCreate; they keep -1 when no profile
	 * row comes back.
	 */
	public int backgroundColor = -1;
	public int itemTextColor = -1;
	public int headerColor = -1;
	public int listBackgroundColor = -1;
	public int emptyTextColor = -1;
	public int colorSix = -1;
	public int colorSeven = -1;
	public int colorEight = -1;
	String dateString = "";
	String time = "";
	private String mensBathroom = "";
	private String womensBathroom = "";
	private String locationNotes = "";
	private String poolCleaning = "";
	private String mainComments = "";
	private String waderComments = "";
	private String mainAdditions = "";
	private String waderAdditions = "";
	private String serviceComments = "";
	private String chemFeeders = "";
	Boolean includeWaterChem = false;
	Boolean includeInventory = false;
	Boolean includeBathrooms = false;
	Boolean includeLocation = false;
	Boolean includeCleaning = false;
	String submittedBy = "";
	String submitterEmail = "";
	String reportPoolId = "";
	String startTime = "";
	String endTime = "";
	String serverAddress = "192.168.1.1";
	String poolCategory = "";
	long trackerId = -1;
	// Main Pool
	String mainPoolTemp = "";
	String mainSatIndex = "";
	String mainPh = "";
	String mainChlorine = "";
	String mainCombChlorine = "";
	String mainAlkalinity = "";
	String mainCalcium = "";
	String mainStabilizer = "";
	// Wader Pool
	String waderPoolTemp = "";
	String waderSatIndex = "";
	String waderPh = "";
	String waderChlorine = "";
	String waderCombChlorine = "";
	String waderAlkalinity = "";
	String waderCalcium = "";
	String waderStabilizer = "";
	String mainTabs = "";
	String mainTabsType = "";
	String mainGranular = "";
	String mainGranularUnit = "";
	String mainLiquid = "";
	String mainLiquidUnit = "";
	String mainInvStabilizer = "";
	String mainInvStabilizerUnit = "";
	String mainSodaAsh = "";
	String mainSodaAshUnit = "";
	String mainBakingSoda = "";
	String mainBakingSodaUnit = "";
	String mainCalciumChloride = "";
	String mainCalciumChlorideUnit = "";
	String mainAcid = "";
	String mainAcidUnit = "";
	String waderTabs = "";
	String waderTabsType = "";
	String waderGranular = "";
	String waderGranularUnit = "";
	String waderLiquid = "";
	String waderLiquidUnit = "";
	String waderInvStabilizer = "";
	String waderInvStabilizerUnit = "";
	String waderSodaAsh = "";
	String waderSodaAshUnit = "";
	String waderBakingSoda = "";
	String waderBakingSodaUnit = "";
	String waderCalciumChloride = "";
	String waderCalciumChlorideUnit = "";
	String waderAcid = "";
	String waderAcidUnit = "";
	public String reportSummary = "";

	/**
	 * Shows a prompt with a button handled by PlayStoreClickListener and a close button. idx 1 is
	 * the gate for features that need the licensed version, idx 2 the notice that only the latest
	 * record is listed, and any other value leaves the message empty.
	 */
	private void showUpgradeDialog(int idx) {
		String message = "";
		if (idx == 1) {
			message = "This feature requires the Pro Version.  \n\nWould you like to visit the Google Play store?";
		} else if (idx == 2) {
			message = "You are using the Free Version and are only allowed to see the last record you entered.  If you would like to see all your records please considering buying our Pro version.  \nWould you like to visit the Google Play store?";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// setCancelable(false) keeps the back key from dismissing the prompt, so one of the two
		// buttons must be chosen.
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.alert_dialog_market,
						new PlayStoreClickListener(this))
				.setNegativeButton(R.string.alert_dialog_close,
						new NoOpDialogClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Shows the water chem comments of a record; "1" selects the main pool,
	// anything else the wader/spa
	void showComments(long rowId, String poolNumber) {
		// The column reads follow directly, so the cursor from getWaterChem must already sit on
		// the record's row; any failure, including a missing column, is only logged.
		try {
			Cursor poolCursor = dbHelper.getWaterChem(rowId);
			if (poolCursor != null) {
				String timestamp = poolCursor.getString(poolCursor
						.getColumnIndexOrThrow("str_timestamp"));
				String notes;
				if (poolNumber.equals("1")) {
					notes = poolCursor.getString(poolCursor
							.getColumnIndexOrThrow("str_Notes"));
				} else {
					notes = poolCursor.getString(poolCursor
							.getColumnIndexOrThrow("str_Notes2"));
				}
				// An empty comment opens no dialog.
				if (!notes.equals("")) {
					showMessageDialog(timestamp, notes);
				}
			}
			poolCursor.close();
		} catch (Exception e) {
			Log.w("subGetChemComments", e.getMessage().toString());
		}
	}

	/**
	 * Titles the dialog with the timestamp after formatTimeForClock reformats it, so callers pass
	 * the stored str_timestamp value unchanged; the single button is handled by
	 * DialogCancelListener.
	 */
	final void showMessageDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(dbHelper.formatTimeForClock(title));
		builder.setMessage(msg).setCancelable(false)
				.setPositiveButton("OK", new DialogCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Returns true only when the record has a picture path and the file exists once "/mnt" is
	 * stripped, showing a toast in both of those cases. An empty path returns false without a
	 * toast, and an exception is logged and returns false.
	 */
	boolean hasPicture(long rowId) {
		try {
			boolean isSuccess = false;
			Cursor poolCursor = dbHelper.getWaterChem(rowId);
			if (poolCursor != null) {
				String picPath = poolCursor
						.getString(poolCursor
								.getColumnIndexOrThrow("str_picture_path"));

				if (picPath.equals("")) {
					isSuccess = false;
				} else {
					// Every "/mnt" in the stored path is removed before the check, so
					// "/mnt/sdcard/pic.jpg" is looked up as "/sdcard/pic.jpg"; the resend email
					// strips paths the same way.
					picPath = picPath.replace("/mnt", "");

					File checkFile = new File(picPath);

					boolean exists = checkFile.exists();

					if (exists) {
						isSuccess = true;
						Toast toast = Toast
								.makeText(
										getApplicationContext(),
										"\nLoading Picture. Please wait...\n",
										Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					} else {

						isSuccess = false;
						Toast toast = Toast
								.makeText(
										getApplicationContext(),
										"\nSorry. The picture does not appear to be on your SDCard.\n",
										Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}

				}
			}
			poolCursor.close();
			return isSuccess;
		} catch (Exception e) {
			Log.w("subCheckPicturePath", e.getMessage().toString());
			return false;
		}
	}

	// Shows the chem addition comments of a record; "1" selects the main
	// pool, "2" the wader/spa
	void loadInventoryComment(long rowId, String poolNumber) {
		// Declared outside the try so the dialog step still runs after a failed query. notes then
		// stays empty unless it was read before the failure, and an empty value opens nothing.
		String timestamp = "";
		String notes = "";
		try {
			Cursor invCursor = dbHelper.getInventory(rowId);
			if (invCursor != null) {
				timestamp = invCursor.getString(invCursor
						.getColumnIndexOrThrow("str_timestamp"));
				// Unlike showComments, a pool number other than "1" or "2" yields no notes instead
				// of falling back to the wader column.
				if (poolNumber.equals("1")) {
					notes = invCursor.getString(invCursor
							.getColumnIndexOrThrow("str_Notes"));
				} else if (poolNumber.equals("2")) {
					notes = invCursor.getString(invCursor
							.getColumnIndexOrThrow("str_Notes2"));
				} else {
					notes = "";
				}
			} else {
				notes = "";
			}
			invCursor.close();
		} catch (Exception e) {
			Log.w("subGetInvComments", e.getMessage().toString());
		}
		if (!notes.equals("")) {
			showMessageDialog(timestamp, notes);
		}
	}

	/**
	 * Queries one water chem measurement for the pool, maps the timestamp, value, synced flag and
	 * row id onto row_chemdata and records the chosen code in chemType. Codes ending in 2 read the
	 * wader/spa columns, and an unknown code falls back to Main: Temperature.
	 */
	final void loadChemData(String lastChemId, String selection) {
		Cursor cursor = dbHelper.fetchPoolChemData(lastChemId, selection,
				showAllData, isPro);
		// startManagingCursor ties the cursor to the activity lifecycle, so it is not closed here.
		// The cursor of the list's previous adapter is released when this one replaces it.
		startManagingCursor(cursor);

		// In every branch, from lists exactly four columns in the order of the view ids in to
		// below; a column out of place would land in the wrong view.
		String[] from;
		if (selection.equals("PH")) {
			from = new String[] { "str_timestamp", "str_ph",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: PH");
			chemType = "PH";
		} else if (selection.equals("CH")) {
			from = new String[] { "str_timestamp", "str_chlorine",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Chlorine");
			chemType = "CH";
		} else if (selection.equals("CHCOMB")) {
			from = new String[] { "str_timestamp", "str_ch_combine",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Comb. Chlorine");
			chemType = "CHCOMB";
		} else if (selection.equals("ALK")) {
			from = new String[] { "str_timestamp", "str_alkalinity",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Alkalinity");
			chemType = "ALK";
		} else if (selection.equals("CALCIUM")) {
			from = new String[] { "str_timestamp", "str_calcium_hardness",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Calcium");
			chemType = "CALCIUM";
		} else if (selection.equals("STAB")) {
			from = new String[] { "str_timestamp", "str_stabilizer",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Stabilizer");
			chemType = "STAB";
		} else if (selection.equals("TEMP")) {
			from = new String[] { "str_timestamp", "str_pooltemp",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Temperature");
			chemType = "TEMP";
		} else if (selection.equals("PICTURES")) {
			from = new String[] { "str_timestamp", "str_picture_path",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Pictures");
			chemType = "PICTURES";
		} else if (selection.equals("CHEMCOM")) {
			from = new String[] { "str_timestamp", "str_Notes",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Comments");
			chemType = "CHEMCOM";
		} else if (selection.equals("PH2")) {
			from = new String[] { "str_timestamp", "str_ph2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: PH");
			chemType = "PH2";
		} else if (selection.equals("CH2")) {
			from = new String[] { "str_timestamp", "str_chlorine2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Chlorine");
			chemType = "CH2";
		} else if (selection.equals("CHCOMB2")) {
			from = new String[] { "str_timestamp", "str_ch_combine2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Comb. Chlorine");
			chemType = "CHCOMB2";
		} else if (selection.equals("ALK2")) {
			from = new String[] { "str_timestamp", "str_alkalinity2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Alkalinity");
			chemType = "ALK2";
		} else if (selection.equals("CALCIUM2")) {
			from = new String[] { "str_timestamp", "str_calcium_hardness2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Calcium");
			chemType = "CALCIUM2";
		} else if (selection.equals("STAB2")) {
			from = new String[] { "str_timestamp", "str_stabilizer2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Stabilizer");
			chemType = "STAB2";
		} else if (selection.equals("TEMP2")) {
			from = new String[] { "str_timestamp", "str_pooltemp2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Temperature");
			chemType = "TEMP2";
		} else if (selection.equals("SATINDEX1")) {
			from = new String[] { "str_timestamp", "str_saturation_index1",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Sat. Index");
			chemType = "SATINDEX1";
		} else if (selection.equals("SATINDEX2")) {
			from = new String[] { "str_timestamp", "str_saturation_index2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Sat. Index");
			chemType = "SATINDEX2";
		} else if (selection.equals("CHEMCOM2")) {
			from = new String[] { "str_timestamp", "str_Notes2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Comments");
			chemType = "CHEMCOM2";
		} else if (selection.equals("SALT")) {
			from = new String[] { "str_timestamp", "str_extra_1",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Salt");
			chemType = "SALT";
		} else if (selection.equals("SALT2")) {
			from = new String[] { "str_timestamp", "str_extra_12",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: Salt");
			chemType = "SALT2";
		} else if (selection.equals("TDS")) {
			from = new String[] { "str_timestamp", "str_extra_2",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: TDS");
			chemType = "TDS";
		} else if (selection.equals("TDS2")) {
			from = new String[] { "str_timestamp", "str_extra_22",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Wader: TDS");
			chemType = "TDS2";
		} else {
			from = new String[] { "str_timestamp", "str_pooltemp",
					"str_recorded_synced", "_id" };
			chemItemText.setText("Main: Temperature");
			chemType = "TEMP";
		}
		// Now populate the checkList
		int[] to = new int[] { R.id.tv_timestamp, R.id.tv_datapoint,
				R.id.img_status, R.id.ll_row_pools };

		// Each cursor row fills one row_chemdata view: timestamp and value as text, the synced
		// column through the view binder as a status image, and _id onto the row layout.
		SimpleCursorAdapter pools = new SimpleCursorAdapter(this,
				R.layout.row_chemdata, cursor, from, to);
		com.seldevo.pooltrac.chemcalculator.PoolRecordViewBinder binder = new com.seldevo.pooltrac.chemcalculator.PoolRecordViewBinder(this);
		// Bind the synced column to a status image
		pools.setViewBinder(binder);
		// Display a message if there are no records
		if (pools.getCount() > 0) {
			// getCount is the cursor's row count, so the empty-list message shows exactly when the
			// query found nothing.
			noChemText.setVisibility(View.INVISIBLE);
		} else {
			noChemText.setVisibility(View.VISIBLE);
		}

		// The old adapter is read before setAdapter replaces it. Its cursor is then released from
		// lifecycle management and closed, so repeated selections do not leave cursors open; on
		// the first load there is no adapter and nothing is closed.
		SimpleCursorAdapter previous = (SimpleCursorAdapter) chemList.getAdapter();
		// Set the Adapter
		chemList.setAdapter(pools);
		if (previous != null) { stopManagingCursor(previous.getCursor()); previous.getCursor().close(); }

	}

	/**
	 * Shows the synced column as a green or gray check image; any value above zero counts as
	 * synced, so 1 shows green and 0 shows gray.
	 */
	private class PoolRecordViewBinder implements SimpleCursorAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			// ---- for any other column back to normal behaviour ----
			if ((view.getId() == R.id.img_status)) {
				// Returning false for every other view leaves it to SimpleCursorAdapter's default
				// text binding.
				Boolean checked = (cursor.getInt(columnIndex) > 0);
				// set the image to the relevant state
				((ImageView) view)
						.setImageResource(checked ? R.drawable.checked_green
								: R.drawable.checked_gray);
				// we have performed our own binding, no need for standard
				// behaviour
				return true;

			} else {
				return false;
			}

		}
	}

	/**
	 * Works the same way as PoolRecordViewBinder: only img_status is bound here, and any positive
	 * synced value picks the green image.
	 */
	private class PoolDataViewBinder implements SimpleCursorAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			// ---- for any other column back to normal behaviour ----
			if (view.getId() == R.id.img_status) {
				Boolean checked = (cursor.getInt(columnIndex) > 0);
				// set the image to the relevant state
				((ImageView) view)
						.setImageResource(checked ? R.drawable.checked_green
								: R.drawable.checked_gray);
				// we have performed our own binding, no need for standard
				// behaviour
				return true;
			} else {
				return false;
			}

		}
	}

	/**
	 * Codes of the measurement each list shows, updated by every load. The inventory stabilizer is
	 * stored as INVSTAB or INVSTAB2, not as the STAB or STAB2 code that loaded it.
	 */
	String chemType = "";
	String invType = "";

	/**
	 * Follows the flow of loadChemData for the chem additions list. It uses five columns, so each
	 * row also shows a unit, or the tab type for chlorine tabs, in tv_datapoint_unit; an unknown
	 * code falls back to Main: Ch. Tabs.
	 */
	final void loadInvData(String lastChemId, String selection) {

		// As in the chem version, from needs one column per view id in to, here five.
		String[] from;
		Cursor cursor = dbHelper.fetchInventoryData(lastChemId, selection,
				showAllData, isPro);
		startManagingCursor(cursor);
		// Chlorine tabs pair the amount with the tab type column instead of a unit.
		if (selection.equals("CHTABS")) {
			from = new String[] { "str_timestamp", "str_ch_tabs",
					"str_ch_tabs_type", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Ch. Tabs");
			invType = "CHTABS";
		} else if (selection.equals("CHGRAN")) {

			from = new String[] { "str_timestamp", "str_ch_grain",
					"str_ch_grain_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Ch. Granular");
			invType = "CHGRAN";
		} else if (selection.equals("CHLIQ")) {
			from = new String[] { "str_timestamp", "str_ch_liquid",
					"str_ch_liquid_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Ch. Liquid");
			invType = "CHLIQ";
		} else if (selection.equals("STAB")) {
			from = new String[] { "str_timestamp", "str_stabilizer",
					"str_stabilizer_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Stabilizer");
			invType = "INVSTAB";
		} else if (selection.equals("SODAASH")) {
			from = new String[] { "str_timestamp", "str_sodaash",
					"str_sodaash_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Soda Ash");
			invType = "SODAASH";
		} else if (selection.equals("BAKINGSODA")) {
			from = new String[] { "str_timestamp", "str_bakingsoda",
					"str_bakingsoda_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Baking Soda");
			invType = "BAKINGSODA";
		} else if (selection.equals("CALC")) {
			from = new String[] { "str_timestamp", "str_calcium",
					"str_calcium_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Calc. Chloride");
			invType = "CALC";
		} else if (selection.equals("ACID")) {
			from = new String[] { "str_timestamp", "str_acid",
					"str_acid_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Acid");
			invType = "ACID";
		} else if (selection.equals("SALT")) {
			from = new String[] { "str_timestamp", "str_extra1",
					"str_extra1_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Salt");
			invType = "SALT";
		} else if (selection.equals("SALT2")) {
			from = new String[] { "str_timestamp", "str_extra12",
					"str_extra12_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Salt");
			invType = "SALT2";
		} else if (selection.equals("NONCL2SHOCK")) {
			from = new String[] { "str_timestamp", "str_extra2",
					"str_extra2_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Non CL2 Shock");
			invType = "NONCL2SHOCK";
		} else if (selection.equals("NONCL2SHOCK2")) {
			from = new String[] { "str_timestamp", "str_extra22",
					"str_extra22_unit", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Non CL2 Shock");
			invType = "NONCL2SHOCK2";
		} else if (selection.equals("INVCOM")) {
			// Comments have no unit, so str_Notes fills both the value slot and the unit slot to
			// keep the five-column shape.
			from = new String[] { "str_timestamp", "str_Notes",
					"str_Notes", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Comments");
			invType = "INVCOM";
		} else if (selection.equals("CHTABS2")) {
			from = new String[] { "str_timestamp", "str_ch_tabs2",
					"str_ch_tabs_type2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Ch. Tabs");
			invType = "CHTABS2";
		} else if (selection.equals("CHGRAN2")) {
			from = new String[] { "str_timestamp", "str_ch_grain2",
					"str_ch_grain_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Ch. Granular");
			invType = "CHGRAN2";
		} else if (selection.equals("CHLIQ2")) {
			from = new String[] { "str_timestamp", "str_ch_liquid2",
					"str_ch_liquid_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Ch. Liquid");
			invType = "CHLIQ2";
		} else if (selection.equals("STAB2")) {
			from = new String[] { "str_timestamp", "str_stabilizer2",
					"str_stabilizer_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Stabilizer");
			invType = "INVSTAB2";
		} else if (selection.equals("SODAASH2")) {
			from = new String[] { "str_timestamp", "str_sodaash2",
					"str_sodaash_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Soda Ash");
			invType = "SODAASH2";
		} else if (selection.equals("BAKINGSODA2")) {
			from = new String[] { "str_timestamp", "str_bakingsoda2",
					"str_bakingsoda_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Baking Soda");
			invType = "BAKINGSODA2";
		} else if (selection.equals("CALC2")) {
			from = new String[] { "str_timestamp", "str_calcium2",
					"str_calcium_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Calc. Chloride");
			invType = "CALC2";
		} else if (selection.equals("ACID2")) {
			from = new String[] { "str_timestamp", "str_acid2",
					"str_acid_unit2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Acid");
			invType = "ACID2";
		} else if (selection.equals("INVCOM2")) {
			from = new String[] { "str_timestamp", "str_Notes2",
					"str_Notes2", "str_recorded_synced", "_id" };
			invItemText.setText("Wader: Comments");
			invType = "INVCOM2";
		} else {
			// The fallback maps str_ch_tabs to both text slots, while the CHTABS branch puts the
			// tab type in the second one.
			from = new String[] { "str_timestamp", "str_ch_tabs",
					"str_ch_tabs", "str_recorded_synced", "_id" };
			invItemText.setText("Main: Ch. Tabs");
			invType = "CHTABS";
		}

		// Now populate the checklist
		int[] to = new int[] { R.id.tv_timestamp, R.id.tv_datapoint,
				R.id.tv_datapoint_unit, R.id.img_status, R.id.ll_row_pools };

		// Row views come from row_invdata, which has tv_datapoint_unit between the value and the
		// status image.
		SimpleCursorAdapter pools = new SimpleCursorAdapter(this,
				R.layout.row_invdata, cursor, from, to);
		com.seldevo.pooltrac.chemcalculator.PoolDataViewBinder binder = new com.seldevo.pooltrac.chemcalculator.PoolDataViewBinder(this);
		// Bind the synced column to a status image
		pools.setViewBinder(binder);
		// Display a message if there are no records
		if (pools.getCount() > 0) {
			// Same empty-list rule as the chem list, driven by this query's row count.
			noInvText.setVisibility(View.INVISIBLE);
		} else {
			noInvText.setVisibility(View.VISIBLE);
		}

		// Swaps adapters and closes the replaced cursor just as loadChemData does.
		SimpleCursorAdapter previous = (SimpleCursorAdapter) invList.getAdapter();
		// Set the Adapter
		invList.setAdapter(pools);
		if (previous != null) { stopManagingCursor(previous.getCursor()); previous.getCursor().close(); }

	}

	// Loads the water chem list for a 1-based position in the options dialog
	void jumpToPage(int option) {
		// Positions 1 to 11 are the main pool measurements, and each position from 13 to 22 is the
		// wader/spa twin of the position 11 lower, so 18 (SALT2) pairs with 7 (SALT). Position 12
		// depends on isPro, 23 is Pictures, and any other value, such as 0 or 24, changes nothing.
		switch (option) {
		case 1:
			loadChemData(poolId, "PH");
			break;
		case 2:
			loadChemData(poolId, "CH");
			break;
		case 3:
			loadChemData(poolId, "CHCOMB");
			break;
		case 4:
			loadChemData(poolId, "ALK");
			break;
		case 5:
			loadChemData(poolId, "CALCIUM");
			break;
		case 6:
			loadChemData(poolId, "STAB");
			break;
		case 7:
			loadChemData(poolId, "SALT");
			break;
		case 8:
			loadChemData(poolId, "TDS");
			break;
		case 9:
			loadChemData(poolId, "TEMP");
			break;
		case 10:
			loadChemData(poolId, "SATINDEX1");
			break;
		case 11:
			loadChemData(poolId, "CHEMCOM");
			break;
		case 12:
			// The free version lists Pictures in place of the wader options
			if (isPro) {
				loadChemData(poolId, "PH2");
				break;
			}
			loadChemData(poolId, "PICTURES");
			break;
		case 13:
			loadChemData(poolId, "CH2");
			break;
		case 14:
			loadChemData(poolId, "CHCOMB2");
			break;
		case 15:
			loadChemData(poolId, "ALK2");
			break;
		case 16:
			loadChemData(poolId, "CALCIUM2");
			break;
		case 17:
			loadChemData(poolId, "STAB2");
			break;
		case 18:
			loadChemData(poolId, "SALT2");
			break;
		case 19:
			loadChemData(poolId, "TDS2");
			break;
		case 20:
			loadChemData(poolId, "TEMP2");
			break;
		case 21:
			loadChemData(poolId, "SATINDEX2");
			break;
		case 22:
			loadChemData(poolId, "CHEMCOM2");
			break;
		case 23:
			// Pictures is the 23rd and last entry of the full list, the value picturesOption holds
			// for licensed use.
			Log.w("PICTURES", "Load Pictures");
			loadChemData(poolId, "PICTURES");
			break;
		default:
			break;
		}
	}

	// Loads the chem additions list for a 1-based position in the options
	// dialog
	void showPage(int option) {
		// Positions 1 to 11 are the main pool additions, and each position from 12 to 22 is the
		// wader/spa twin of the position 11 lower, so 20 (SALT2) pairs with 9 (SALT). The free
		// list stops at 11, and other values do nothing.
		switch (option) {
		case 1:
			loadInvData(poolId, "CHTABS");
			break;
		case 2:
			loadInvData(poolId, "CHGRAN");
			break;
		case 3:
			loadInvData(poolId, "CHLIQ");
			break;
		case 4:
			loadInvData(poolId, "STAB");
			break;
		case 5:
			loadInvData(poolId, "SODAASH");
			break;
		case 6:
			loadInvData(poolId, "BAKINGSODA");
			break;
		case 7:
			loadInvData(poolId, "CALC");
			break;
		case 8:
			loadInvData(poolId, "ACID");
			break;
		case 9:
			loadInvData(poolId, "SALT");
			break;
		case 10:
			loadInvData(poolId, "NONCL2SHOCK");
			break;
		case 11:
			loadInvData(poolId, "INVCOM");
			break;
		case 12:
			loadInvData(poolId, "CHTABS2");
			break;
		case 13:
			loadInvData(poolId, "CHGRAN2");
			break;
		case 14:
			loadInvData(poolId, "CHLIQ2");
			break;
		case 15:
			loadInvData(poolId, "STAB2");
			break;
		case 16:
			loadInvData(poolId, "SODAASH2");
			break;
		case 17:
			loadInvData(poolId, "BAKINGSODA2");
			break;
		case 18:
			loadInvData(poolId, "CALC2");
			break;
		case 19:
			loadInvData(poolId, "ACID2");
			break;
		case 20:
			loadInvData(poolId, "SALT2");
			break;
		case 21:
			loadInvData(poolId, "NONCL2SHOCK2");
			break;
		case 22:
			loadInvData(poolId, "INVCOM2");
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the water chem picker from alert_dialog_sorting, with 23 labels when isPro is set and
	 * 12 otherwise, and keeps it in optionsDialog. Item clicks go to JumpToPageItemClickListener;
	 * if building the dialog throws, the error is only logged and nothing appears.
	 */
	void showChemJumpList() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View layout = LayoutInflater.from(this).inflate(
					R.layout.alert_dialog_sorting, null);
			ListView optionList = (ListView) layout
					.findViewById(R.id.lv_sorting);
			try {
				if (isPro) {
					// The order of these labels must match the cases of jumpToPage, which
					// treats option numbers as 1-based positions in this list. Inserting a label
					// shifts every later option.
					String[] options = { "Main: PH", "Main: Chlorine",
							"Main: Comb. Chlorine", "Main: Alkalinity",
							"Main: Calcium", "Main: Stabilizer", "Main: Salt",
							"Main: TDS", "Main: Temperature",
							"Main: Sat. Index", "Main: Comments", "Wader: PH",
							"Wader: Chlorine", "Wader: Comb. Chlorine",
							"Wader: Alkalinity", "Wader: Calcium",
							"Wader: Stabilizer", "Wader: Salt", "Wader: TDS",
							"Wader: Temperature", "Wader: Sat. Index",
							"Wader: Comments", "Pictures" };
					optionList.setAdapter(new ArrayAdapter<String>(this,
							android.R.layout.simple_list_item_1, options));
				} else {
					// Free list: the twelfth entry is Pictures, which case 12 of jumpToPage
					// loads only when isPro is false.
					String[] options = { "Main: PH", "Main: Chlorine",
							"Main: Comb. Chlorine", "Main: Alkalinity",
							"Main: Calcium", "Main: Stabilizer", "Main: Salt",
							"Main: TDS", "Main: Temperature",
							"Main: Sat. Index", "Main: Comments", "Pictures" };
					optionList.setAdapter(new ArrayAdapter<String>(this,
							android.R.layout.simple_list_item_1, options));
				}
			} catch (Exception e) {
				// the dialog is shown without options
			}
			optionList.setOnItemClickListener(new JumpToPageItemClickListener(
					this));
			// Cancelable, so the back key dismisses the picker and both lists stay as they are.
			builder.setIcon(R.drawable.chemcheck).setCancelable(true)
					.setTitle("Select Water Chem Option").setView(layout);
			optionsDialog = builder.create();
			optionsDialog.show();
		} catch (Exception e) {
			Log.w("SORTINGName", e.getMessage().toString());
		}
	}

	/**
	 * Builds the chem additions picker the same way, with 22 labels for licensed use and 11
	 * otherwise; item clicks go to JumpItemClickListener.
	 */
	void showInventoryJumpList() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View layout = LayoutInflater.from(this).inflate(
					R.layout.alert_dialog_sorting, null);
			ListView optionList = (ListView) layout
					.findViewById(R.id.lv_sorting);
			try {
				if (isPro) {
					// The order of these labels must match the cases of showPage. For
					// example, the 20th entry, "Wader: Salt", has to stay case 20 (SALT2).
					String[] options = { "Main: Chlorine - Tabs",
							"Main: Chlorine - Granular",
							"Main: Chlorine - Liquid", "Main: Stabilizer",
							"Main: Soda Ash", "Main: Baking Soda",
							"Main: Calcium Chloride", "Main: Acid",
							"Main: Salt", "Main: Non CL2 Shock",
							"Main: Comments", "Wader: Chlorine - Tabs",
							"Wader: Chlorine - Granular",
							"Wader: Chlorine - Liquid", "Wader: Stabilizer",
							"Wader: Soda Ash", "Wader: Baking Soda",
							"Wader: Calcium Chloride", "Wader: Acid",
							"Wader: Salt", "Wader: Non CL2 Shock",
							"Wader: Comments" };
					optionList.setAdapter(new ArrayAdapter<String>(this,
							android.R.layout.simple_list_item_1, options));
				} else {
					// The free list holds exactly positions 1 to 11, which showPage maps to main
					// pool additions.
					String[] options = { "Main: Chlorine - Tabs",
							"Main: Chlorine - Granular",
							"Main: Chlorine - Liquid", "Main: Stabilizer",
							"Main: Soda Ash", "Main: Baking Soda",
							"Main: Calcium Chloride", "Main: Acid",
							"Main: Salt", "Main: Non CL2 Shock",
							"Main: Comments" };
					optionList.setAdapter(new ArrayAdapter<String>(this,
							android.R.layout.simple_list_item_1, options));
				}
			} catch (Exception e) {
				// the dialog is shown without options
			}
			optionList.setOnItemClickListener(new JumpItemClickListener(
					this));
			builder.setIcon(R.drawable.add).setCancelable(true)
					.setTitle("Select Chem Add Option").setView(layout);
			optionsDialog = builder.create();
			optionsDialog.show();
		} catch (Exception e) {
			Log.w("SORTINGName", e.getMessage().toString());
		}
	}

	/**
	 * Does nothing when the custom title was refused in onCreate. Otherwise it installs
	 * customtitle_home and writes the message on the left and the count from countTrackers on the
	 * right, so each call runs a database count.
	 */
	public final void setTitleText(String message) {
		if (hasTitleBar) {
			Window w = getWindow();
			// setFeatureInt installs the layout that holds the title views, so it has to run
			// before they are looked up.
			w.setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.customtitle_home);
			TextView myTitleText = (TextView) findViewById(R.id.titleTvLeft);
			myTitleText.setText(message);
			myTitleText = (TextView) findViewById(R.id.titleTvRight);
			myTitleText.setText("Total Records: "
					+ String.valueOf(dbHelper.countTrackers()));
		}
	}

	/**
	 * Handles the three items added in onCreateContextMenu by id: 2 resends a record by email, 4
	 * deletes the long-pressed record and 6 deletes every record. Any other id goes to the
	 * superclass.
	 */
	@Override
	public boolean onContextItemSelected(final MenuItem item) {

		switch (item.getItemId()) {
		case 2:

			AdapterView.AdapterContextMenuInfo info2 = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();

			// Only the licensed version can resend; otherwise the feature prompt with idx 1
			// appears and the item still counts as handled.
			if (isPro) {
				Toast.makeText(getApplicationContext(), "Loading Email...",
						Toast.LENGTH_SHORT).show();
				// info2.id is the adapter's id for the long-pressed row, its _id column, and keys
				// the tracker times, the water chem row and the inventory row read below.
				long trackerTime = info2.id;
				try {
					Log.i("subReSendEmail", "1");
					Cursor poolCursor;
					String picPath = "";
					Log.i("subReSendEmail", "2");
					// Start and end times go into fields because both the email body and the
					// report file name use them.
					endTime = dbHelper.fetchTrackerEndTime(trackerTime);
					startTime = dbHelper.getTrackerStartTime(trackerTime);

					poolCursor = dbHelper.getWaterChem(trackerTime);
					startManagingCursor(poolCursor);
					Log.i("subReSendEmail", "3");

					// If a query returns null, the matching fields keep whatever values they
					// already hold from an earlier resend, or their initial empty strings.
					if (poolCursor != null) {
						reportPoolId = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_PoolID"));
						// Main Pool
						mainSatIndex = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_saturation_index1"));
						mainChlorine = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_chlorine"));

						mainPh = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_ph"));

						mainAlkalinity = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_alkalinity"));
						mainStabilizer = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_stabilizer"));

						mainPoolTemp = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_pooltemp"));

						mainCombChlorine = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_ch_combine"));

						mainCalcium = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_calcium_hardness"));
						mainComments = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_Notes"));
						Log.i("subReSendEmail", "4");
						// Wader Pool
						waderSatIndex = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_saturation_index2"));

						waderChlorine = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_chlorine2"));

						waderPh = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_ph2"));

						waderAlkalinity = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_alkalinity2"));
						waderStabilizer = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_stabilizer2"));

						waderPoolTemp = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_pooltemp2"));

						waderCombChlorine = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_ch_combine2"));

						waderCalcium = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_calcium_hardness2"));
						waderComments = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_Notes2"));
						Log.i("subReSendEmail", "5");

						picPath = poolCursor
								.getString(poolCursor
										.getColumnIndexOrThrow("str_picture_path"));
						Log.i("subReSendEmail", "6");
					}

					// Get Inventory
					Cursor invCursor = dbHelper.getInventory(trackerTime);
					Log.i("subReSendEmail", "7");
					startManagingCursor(invCursor);
					if (invCursor != null) {
						// Main Pool
						mainAdditions = invCursor
								.getString(invCursor
										.getColumnIndexOrThrow("str_Notes"));

						// Wader Pool
						waderAdditions = invCursor
								.getString(invCursor
										.getColumnIndexOrThrow("str_Notes2"));
						Log.i("subReSendEmail", "8");
					}

					// Mail
					try {
						Log.i("subLaunchEmail", "1");
						// The body is plain text built in a fixed order: header, times, main
						// readings, wader/spa readings, feeders, additions, bathrooms, location,
						// service, cleaning and the submitter. Sections whose fields this action
						// does not read are written with the values those fields already hold.
						String emailBody = "Pool CheckOff Report: (RESEND)\n---------------------------------------------------------\n";

						emailBody += "Location: " + poolName + "\n";
						emailBody += "Start Time: "
								+ dbHelper.formatTimeForClock(startTime) + "\n";
						emailBody += "End Time: "
								+ dbHelper.formatTimeForClock(endTime)
								+ "\n\n";
						emailBody += "Chem Check Main Pool:" + "\n";
						emailBody += "PH: " + mainPh + "\n";
						emailBody += "Chlorine: " + mainChlorine + "\n";
						emailBody += "Comb. Chlorine: " + mainCombChlorine
								+ "\n";
						emailBody += "Alkalinity: " + mainAlkalinity + "\n";
						emailBody += "Calcium: " + mainCalcium + "\n";
						emailBody += "Stabilizer: " + mainStabilizer + "\n";
						emailBody += "Pool Temp: " + mainPoolTemp + "\n";
						emailBody += "Saturation Index: " + mainSatIndex + "\n";
						emailBody += "Chem Check Main Comments:" + "\n"
								+ mainComments + "\n\n";
						Log.i("subLaunchEmail", "2");
						// Wader
						emailBody += "Chem Check Wader/Spa:" + "\n";
						emailBody += "PH: " + waderPh + "\n";
						emailBody += "Chlorine: " + waderChlorine + "\n";
						emailBody += "Comb. Chlorine: " + waderCombChlorine
								+ "\n";
						emailBody += "Alkalinity: " + waderAlkalinity + "\n";
						emailBody += "Calcium: " + waderCalcium + "\n";
						emailBody += "Stabilizer: " + waderStabilizer + "\n";
						emailBody += "Pool Temp: " + waderPoolTemp + "\n";
						emailBody += "Saturation Index: " + waderSatIndex
								+ "\n";
						emailBody += "Chem Check Wader/Spa:" + "\n"
								+ waderComments + "\n\n";
						Log.i("subLaunchEmail", "3");

						// Additions
						emailBody += "Chemical Feeders:" + "\n" + chemFeeders;
						emailBody += "\n\nChem Additions Main:" + "\n"
								+ mainAdditions;
						emailBody += "\n\nChem Additions Wader/Spa:" + "\n"
								+ waderAdditions;
						emailBody += "\n\nMen's Bathroom:" + "\n"
								+ mensBathroom;

						emailBody += "\n\nWomen's Bathroom:" + "\n"
								+ womensBathroom;

						emailBody += "\n\nLocation:" + "\n" + locationNotes;

						emailBody += "\n\nService Comments:" + "\n"
								+ serviceComments;
						emailBody += "\n\nPool Cleaning:" + "\n" + poolCleaning;

						// Signature
						emailBody += "\n\n---------------------------------------------------------\nSubmitted By: "
								+ submittedBy;

						Intent emailIntent;

						Log.i("subLaunchEmail", "4");
						// With a picture, the email carries two attachments, the picture and the
						// PDF report, so the multiple-send action is needed; without one, a single
						// stream is attached.
						if (picPath.trim().equals("")) {
							emailIntent = new Intent(Intent.ACTION_SEND);
						} else {
							emailIntent = new Intent(
									Intent.ACTION_SEND_MULTIPLE);
						}

						emailIntent.setType("html/text");
						// The second setType replaces the first, so the intent is typed
						// message/rfc822.
						emailIntent.setType("message/rfc822");
						// The single recipient is the address held in supportEmail.
						String[] to = { supportEmail };
						emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
						emailIntent.putExtra(Intent.EXTRA_SUBJECT,
								"[Data Entry] - " + poolName);
						// EXTRA_TEXT carries the whole body, and the subject adds the pool name
						// after a fixed prefix.
						emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
						Log.i("subLaunchEmail", "5");
						try {
							// Points at the PDF under the external storage directory, built from
							// the pool id, the pool name and the end time with its colons removed;
							// an end time of "14:30:05" gives "... Report 143005.pdf". The file is
							// attached by path without any check that it exists.
							reportPath = Environment
									.getExternalStorageDirectory()
									+ "/PoolTracPro/Reports/"
									+ reportPoolId
									+ "/"
									+ poolName
									+ " Report "
									+ endTime.replace(":", "") + ".pdf";

							if (!picPath.equals("")) {

								// Both paths drop "/mnt" the same way hasPicture does, before the
								// Uris are built.
								picPath = picPath.replace("/mnt", "");
								Log.i("PICPATHEMAIL", picPath);
								reportPath = reportPath.replace("/mnt", "");
								Log.i("REPORTPATHEMAIL", reportPath);

								String[] paths = { picPath, reportPath };
								ArrayList<Uri> uris = new ArrayList<Uri>();

								// Each path becomes a file Uri, picture first and report second;
								// the list goes into EXTRA_STREAM as a parcelable list, as the
								// multiple-send action expects.
								for (String path : paths) {
									uris.add(Uri.fromFile(new File(path)));
								}
								emailIntent.putParcelableArrayListExtra(
										Intent.EXTRA_STREAM, uris);

							} else {

								reportPath = reportPath.replace("/mnt", "");
								Log.w("REPORT:", reportPath);

								emailIntent.putExtra(Intent.EXTRA_STREAM, Uri
										.parse("file://" + reportPath));

							}

						} catch (Exception e) {
							// An attachment failure only shows a toast, and the email is still
							// offered with whatever extras were set before the failure.
							Toast.makeText(getApplicationContext(),
									"Error Attaching Files to the email...",
									Toast.LENGTH_LONG).show();
						}
						Log.i("subLaunchEmail", "6");

						try {

							// If no activity can take the intent, the ActivityNotFoundException is
							// caught and shown as a toast.
							startActivity(Intent.createChooser(emailIntent,
									"Send mail..."));
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(getApplicationContext(),
									"There are no email clients installed.",
									Toast.LENGTH_LONG).show();
						}
						Log.i("subLaunchEmail", "7");

					} catch (Exception e) {
						// Any other failure while building the email shows one toast; the outer
						// catch only logs.
						Toast.makeText(
								getApplicationContext(),
								"There seems to be an error trying to send an email.",
								Toast.LENGTH_LONG).show();
					}

					Log.i("subReSendEmail", "15");
				} catch (Exception e) {
					Log.i("subReSendEmail", e.getMessage().toString());
				}
			} else {
				showUpgradeDialog(1);
			}

			return true;
		case 4:
			AdapterView.AdapterContextMenuInfo info1 = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			// The long-pressed row's id supplies the end time shown in the confirmation and is the
			// record handed to DeleteRecordConfirmListener.
			long trackerTime = info1.id;
			final String trackerDate = dbHelper
					.getTrackerEndTime(trackerTime);

			// The record is deleted only through DeleteRecordConfirmListener on Yes. The dialog is not
			// cancelable, so one of the buttons must be chosen.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The message includes the formatted end time so the user can tell which record will
			// go.
			builder.setMessage(
					"Are you sure you want to Delete this Record?" + "\n("
							+ dbHelper.formatTimeForClock(trackerDate)
							+ ")")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DeleteRecordConfirmListener(this, trackerTime))
					.setNegativeButton("No", new DeleteRecordCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();

			return true;
		case 6:
			// Delete-all does not read the menu info, so it is not tied to the long-pressed row.
			AlertDialog.Builder builderall = new AlertDialog.Builder(this);
			// All records are deleted only through DeleteAllConfirmListener on Yes. The dialog is
			// not cancelable, so one of the buttons must be chosen.
			builderall
					.setMessage(
							"Are you sure you want to Delete All Records for your Pool?"
									+ "\n(WARNING:ALL DATA WILL BE REMOVED. THIS CANNOT BE UN-DONE!)")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DeleteAllConfirmListener(this))
					.setNegativeButton("No",
							new DeleteAllCancelListener(this));
			AlertDialog alertoption = builderall.create();
			alertoption.show();
			return true;

		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; its result records whether
		// setTitleText can use the custom title.
		hasTitleBar = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.pools_viewdata);
		dbHelper = new PoolTracDbAdapter(this);
		// Opened before any query below.
		dbHelper.open();
		// get Color
		int recordSelected = dbHelper.getColorProfile();
		Cursor colorResults = dbHelper.fetchColor(recordSelected);
		if (colorResults != null) {
			// The cursor is moved to its first row before the reads. Five of the eight colours are
			// applied to views below, and the rest stay in fields.
			colorResults.moveToFirst();

			backgroundColor = colorResults
					.getInt(colorResults
							.getColumnIndexOrThrow("str_colors_1"));
			itemTextColor = colorResults
					.getInt(colorResults
							.getColumnIndexOrThrow("str_colors_2"));
			headerColor = colorResults
					.getInt(colorResults
							.getColumnIndexOrThrow("str_colors_3"));
			listBackgroundColor = colorResults
					.getInt(colorResults
							.getColumnIndexOrThrow("str_colors_4"));
			emptyTextColor = colorResults
					.getInt(colorResults
							.getColumnIndexOrThrow("str_colors_5"));
			colorSix = colorResults.getInt(colorResults
					.getColumnIndexOrThrow("str_colors_6"));
			colorSeven = colorResults
					.getInt(colorResults
							.getColumnIndexOrThrow("str_colors_7"));
			colorEight = colorResults.getInt(colorResults
					.getColumnIndexOrThrow("str_colors_8"));
		}
		if (colorResults != null) { colorResults.close(); }

		rootLayout = (LinearLayout) findViewById(R.id.ll_activty);
		chemItemText = (TextView) findViewById(R.id.tv_ChemItem);
		invItemText = (TextView) findViewById(R.id.tv_InvItem);
		noChemText = (TextView) findViewById(R.id.tv_NoChem);
		chemList = (ListView) findViewById(R.id.lv_WaterChem);
		noInvText = (TextView) findViewById(R.id.tv_NoInv);
		invList = (ListView) findViewById(R.id.lv_Inventory);

		// Colours are applied only after the profile has been read and the views looked up; with
		// no profile row, each view gets -1.
		rootLayout.setBackgroundColor(backgroundColor);
		chemList.setBackgroundColor(listBackgroundColor);
		invList.setBackgroundColor(listBackgroundColor);
		noChemText.setTextColor(emptyTextColor);
		noInvText.setTextColor(emptyTextColor);
		chemItemText.setTextColor(itemTextColor);
		invItemText.setTextColor(itemTextColor);

		Log.w("subLoadElements", "Sub Load Elements Done");

		// Read before the first list load because both fetch queries take it.
		showAllData = dbHelper.isShowAllDataEnabled();

		// The licence check sets the picker positions of Pictures and comments, and for the free
		// version it shows the notice that only the last record is listed.
		if (PoolTracDbAdapter.isLicensed(getApplicationContext())) {
			isPro = true;
			picturesOption = 23;
			commentsOption = 22;

		} else {
			isPro = false;
			picturesOption = 12;
			commentsOption = 11;
			showUpgradeDialog(2);
		}

		// Data Tabs
		TabHost mTabs;
		mTabs = (TabHost) findViewById(R.id.TabHost01);
		// setup() must be called before adding tabs when the TabHost is not hosted by a
		// TabActivity.
		mTabs.setup();

		// Two tabs: the water chem list in sv_Tab1 and the chem additions list in sv_Tab2, with
		// the first one selected.
		TabHost.TabSpec allSpec = mTabs.newTabSpec("allTab1");
		allSpec.setIndicator(
				getResources().getString(R.string.pooldata_Tab1),
				getResources().getDrawable(
						R.drawable.chemcheck));
		allSpec.setContent(R.id.sv_Tab1);
		mTabs.addTab(allSpec);

		allSpec = mTabs.newTabSpec("allTab2");
		allSpec.setIndicator(
				getResources().getString(R.string.pooldata_Tab2),
				getResources().getDrawable(
						R.drawable.add));
		allSpec.setContent(R.id.sv_Tab2);
		mTabs.addTab(allSpec);

		mTabs.setCurrentTabByTag("allTab1");

		getIntent().getExtras();

		// The pool looked up below is the row with id 1.
		poolRowId = 1;

		// The header texts and arrow buttons each get their own listener object, built with this
		// activity.
		chemItemText.setOnClickListener(new ChemItemsClickListener(this));
		invItemText.setOnClickListener(new InventoryClickListener(this));

		previousChemButton = (ImageButton) findViewById(R.id.ib_previous1);
		nextChemButton = (ImageButton) findViewById(R.id.ib_next1);
		nextChemButton.setOnClickListener(new NextHeaderClickListener(this));
		previousChemButton
				.setOnClickListener(new PreviousHeaderClickListener(this));

		previousInvButton = (ImageButton) findViewById(R.id.ib_previous2);
		nextInvButton = (ImageButton) findViewById(R.id.ib_next2);
		nextInvButton.setOnClickListener(new NextPageClickListener(this));
		previousInvButton
				.setOnClickListener(new PreviousPageClickListener(this));

		// Both lists register for the same context menu, so resend and delete act on the
		// long-pressed row's id whichever list it came from.
		chemList.setOnItemClickListener(new RecordItemClickListener(this));
		// Context Menu
		registerForContextMenu(chemList);

		invList.setOnItemClickListener(new InventoryItemClickListener(this));
		registerForContextMenu(invList);

		long curPoolTracker = poolRowId;

		try {

			Cursor poolCursor;
			// The reads follow without a move, so getPool must return a cursor already on the
			// pool's row; a failure is only logged, and poolId stays empty.
			poolCursor = dbHelper.getPool(curPoolTracker);

			if (poolCursor != null) {

				poolId = poolCursor
						.getString(poolCursor
								.getColumnIndexOrThrow("str_PoolID"));

				// Save the pool Id for later use
				savedPoolId = poolId;

				poolName = poolCursor
						.getString(poolCursor
								.getColumnIndexOrThrow("str_PoolName"));

				poolCursor.getString(poolCursor
						.getColumnIndexOrThrow("str_PoolNotes"));

				poolCursor.getString(poolCursor
						.getColumnIndexOrThrow("str_PoolVol"));
				poolCategory = poolCursor
						.getString(poolCursor
								.getColumnIndexOrThrow("str_PoolCat"));

			}
			poolCursor.close();
		} catch (Exception e) {
			Log.w("subLoadPoolInfo", e.getMessage().toString());
		}

		// The first lists match option 1 of each dialog, the same as the currentPage and page
		// defaults.
		loadChemData(poolId, "PH");
		loadInvData(poolId, "CHTABS");

		// Set last, after both lists are loaded, so the right side shows the record count at that
		// moment.
		setTitleText("View Pool Records");
	}

	/**
	 * Adds the same three items for either list; the ids 2, 4 and 6 must match the cases in
	 * onContextItemSelected.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.add(0, 2, 0, R.string.menu_sendemail);
		menu.add(0, 4, 0, R.string.menu_deleterecord);
		menu.add(0, 6, 0, R.string.menu_deleterecordall);
	}

	private String mainTds = "";

	// Date and time picker dialogs
	@Override
	protected Dialog onCreateDialog(int id) {
		// Returns null for any id other than the two dialog ids.
		Dialog dialog = null;

		switch (id) {

		case DATE_DIALOG_ID:
			// DatePickerDialog takes the month 0-based, so a month of 0 is January.
			dialog = new DatePickerDialog(this, dateSetListener, year,
					month, day);
			break;
		case TIME_DIALOG_ID:
			// The final true puts the time picker in 24-hour mode, so timeHour runs from 0 to 23.
			dialog = new TimePickerDialog(this, timeSetListener, timeHour,
					timeMinute, true);
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Returns true so the menu can be shown, though no items are added here.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// No item ids are handled here; every selection goes to the superclass.
		switch (item.getItemId()) {

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database opened in onCreate is closed with the screen.
		dbHelper.close();
	}

}
