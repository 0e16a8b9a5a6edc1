/*
 * Runs the data-entry screen for one pool check. Two tabs hold water readings and chemical
 * additions for a main pool and a wader or spa, plus comments, an optional GPS fix and an optional
 * picture. onCreate fills every spinner from numeric ranges, applies the stored color profile and
 * attaches listeners. applyChemicalSelection colors each reading against ranges read from
 * PoolTracDbAdapter, and recalculate derives a saturation index. savePoolEntry copies the widgets
 * into static string fields and inserts three rows, keeping the new row id so onActivityResult can
 * attach a camera or gallery picture and open ResultActivity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Most helpers are static methods that take the activity as an argument, and most fields are
 * package-private. Code in the same package can therefore read and change the same state that the
 * listeners and dialogs below share.
 */
public class PoolsEnterDataActivity extends Activity {

		/**
		 * Public static references, rebuilt by onCreateDialog for ids 2 and 1. A later instance of
		 * this screen replaces what an earlier one stored here.
		 */
		public static ProgressDialog saveProgressDialog;
		public static ProgressDialog gpsProgressDialog;
		
		static String statusText = "";
	
		/**
		 * Only read to name the pool in savePoolEntry's failure toast.
		 */
		private static String poolName = "";
	
		ProgressDialog gpsConnectDialog;
		
		/**
		 * pictureFile and picturePath are set by startCameraCapture before the camera starts. Case
		 * 3 of onActivityResult then stores that path on the saved row. Case 9 replaces
		 * picturePath with the file path of a gallery pick.
		 */
		File pictureFile;
		
		private LinearLayout activityLayout;
		
	
		/**
		 * Sections shown only for a licensed copy. The end of onCreate sets them VISIBLE or GONE
		 * from isProVersion.
		 */
		private TableLayout proTableOne;
		private TableLayout proTableTwo;
		private TableLayout proTableThree;
		private TableLayout proTableFour;
		
		/**
		 * Labels whose text colors are set in onCreate. Chemical reading labels get a fixed color,
		 * and the rest get the profile text color. Most reading labels also get a help click
		 * listener.
		 */
		private TextView chemTempLabel;
		private TextView chemPhLabel;
		private TextView chemChLabel;
		private TextView chemCombinedChLabel;
		private TextView chemAlkLabel;
		private TextView chemCalciumLabel;
		private TextView chemStabLabel;
		private TextView chemCommentsLabel;
		
		
		private TextView invChTabsLabel;
		private TextView invChGranularLabel;
		private TextView invChLiquidLabel;
		private TextView invAcidLabel;
		private TextView invBakingSodaLabel;
		private TextView invSodaAshLabel;
		private TextView invCalciumLabel;
		private TextView invStabLabel;
		private TextView invCommentsLabel;
		private TextView invSaltLabel;
		private TextView invNonCl2ShockLabel;
		private TextView invSalt2Label;
		private TextView invNonCl2Shock2Label;
		private TextView chemSaltLabel;
		private TextView chemSalt2Label;
		private TextView chemTdsLabel;
		private TextView chemTds2Label;
		
		private TextView chemMainPoolLabel;
		private TextView chemTemp2Label;
		private TextView chemPh2Label;
		private TextView chemCh2Label;
		private TextView chemCombinedCh2Label;
		private TextView chemAlk2Label;
		private TextView chemCalcium2Label;
		private TextView chemStab2Label;
		private TextView chemComments2Label;
		
		private TextView chemWaderSpaLabel;
		
		
		private TextView invMainPoolLabel;
		private TextView invSpaLabel;
		private TextView invChTabs2Label;
		private TextView invChGranular2Label;
		private TextView invChLiquid2Label;
		private TextView invAcid2Label;
		private TextView invBakingSoda2Label;
		private TextView invSodaAsh2Label;
		private TextView invCalcium2Label;
		private TextView invStab2Label;
		private TextView invComments2Label;
		
		private TextView chemSaturationLabel;
		private TextView chemSaturation2Label;
		
		
		Button chemSaveButton;
		Button chemCalcButton;
		Button chemResetButton;
		Button chemPicButton;
		Button invSaveButton;
		Button invPicButton;
		Button chemCommentsButton;
		Button invCommentsButton;
		Button chemComments2Button;
		Button invComments2Button;
		
		/**
		 * Output-only fields for the saturation index. recalculate makes them unfocusable, writes
		 * the rounded index and paints the background green or red against the stored range.
		 */
		EditText chemSaturationField;
		EditText chemSaturation2Field;
		/**
		 * Temperature is the only typed reading. Every other reading is a spinner whose first item
		 * is the '---' placeholder.
		 */
		EditText chemTempField;
		Spinner chemPhSpinner;
		Spinner chemChSpinner;
		Spinner chemCombinedChSpinner;
		Spinner chemAlkSpinner;
		Spinner chemCalciumSpinner;
		Spinner chemStabSpinner;
		Spinner chemSaltSpinner;
		Spinner chemTdsSpinner;
		
		EditText chemTemp2Field;
		Spinner chemPh2Spinner;
		Spinner chemCh2Spinner;
		Spinner chemCombinedCh2Spinner;
		Spinner chemAlk2Spinner;
		Spinner chemCalcium2Spinner;
		Spinner chemStab2Spinner;
		Spinner chemSalt2Spinner;
		Spinner chemTds2Spinner;
		
		
		/**
		 * Inventory amount spinners. Each amount pairs with a unit spinner below, except the
		 * chlorine tabs, which pair with a tab-type spinner. savePoolEntry reads a unit only when
		 * its amount is not '---'.
		 */
		private Spinner invChTabsSpinner;
		private Spinner invChTabsTypeSpinner;
		private Spinner invChGranularSpinner;
		private Spinner invChLiquidSpinner;
		private Spinner invAcidSpinner;
		private Spinner invBakingSodaSpinner;
		private Spinner invSodaAshSpinner;
		private Spinner invCalciumSpinner;
		private Spinner invStabSpinner;
		
		/**
		 * Unit spinners share the weight or liquid adapters built in onCreate. The English or
		 * metric list is chosen from the unit setting.
		 */
		private Spinner invChGranularUnitSpinner;
		private Spinner invChLiquidUnitSpinner;
		private Spinner invAcidUnitSpinner;
		private Spinner invBakingSodaUnitSpinner;
		private Spinner invSodaAshUnitSpinner;
		private Spinner invCalciumUnitSpinner;
		private Spinner invStabUnitSpinner;
		
		private Spinner invChTabs2Spinner;
		private Spinner invChTabsType2Spinner;
		private Spinner invChGranular2Spinner;
		private Spinner invChLiquid2Spinner;
		private Spinner invAcid2Spinner;
		private Spinner invBakingSoda2Spinner;
		private Spinner invSodaAsh2Spinner;
		private Spinner invCalcium2Spinner;
		private Spinner invStab2Spinner;
		
		private Spinner invChGranularUnit2Spinner;
		private Spinner invChLiquidUnit2Spinner;
		private Spinner invAcidUnit2Spinner;
		private Spinner invBakingSodaUnit2Spinner;
		private Spinner invSodaAshUnit2Spinner;
		private Spinner invCalciumUnit2Spinner;
		private Spinner invStabUnit2Spinner;
		
		private Spinner invSaltSpinner;
		private Spinner invSaltUnitSpinner;
		private Spinner invSalt2Spinner;
		private Spinner invSaltUnit2Spinner;
		
		private Spinner invNonCl2ShockSpinner;
		private Spinner invNonCl2ShockUnitSpinner;
		private Spinner invNonCl2Shock2Spinner;
		private Spinner invNonCl2ShockUnit2Spinner;
		
		
		/**
		 * Static copies of the comment strings, taken in savePoolEntry just before the inserts.
		 * Being static, they outlive this activity instance and stay for as long as the process
		 * lives.
		 */
		private static String savedMensComments = "";
		private static String savedWomensComments = "";
		private static String savedPoolComments = "";
		private static String savedLocationComments = "";
		
		private static String savedChem1Comments = "";
		private static String savedChem2Comments = "";
		private static String savedChemAdd1Comments = "";
		private static String savedChemAdd2Comments = "";
		
		private static String savedServiceComments = "";
		private static String savedChemFeederComments = "";
		
		/**
		 * Copies of saturation1 and saturation2 made at save time.
		 */
		static String savedSaturation2 = "";
		static String savedSaturation1 = "";
		
		
		
		/**
		 * Static working copies of each reading, set by savePoolEntry from the widgets and passed
		 * to insertWaterChem. Readings with a unit suffix keep only their first word, so '1.0 ppm'
		 * is stored as '1.0'. An unselected spinner stores '---'. saturation1 and saturation2 are
		 * the exception: recalculate writes them, and onCreate clears them.
		 */
		static String tempText1 = "";
		static String saturation1 = "";
		static String ph1 = "";
		static String chlorine1 = "";
		static String combinedChlorine1 = "";
		static String alkalinity1 = "";
		static String calcium1 = "";
		static String stabilizer1 = "";
		static String tempText2 = "";
		static String saturation2 = "";
		static String ph2 = "";
		static String chlorine2 = "";
		static String combinedChlorine2 = "";
		static String alkalinity2 = "";
		static String calcium2 = "";
		static String stabilizer2 = "";
		static String salt1 = "";
		static String salt2 = "";
		static String tds1 = "";
		static String tds2 = "";
			
		
		/**
		 * Static inventory values passed to insertInventory. Each amount is read on every save.
		 * Its unit is reassigned only when the amount is not '---', so otherwise the unit keeps
		 * its earlier value in the process (at first the empty string). The one exception is the
		 * second tab type, which is always read.
		 */
		static String invChTabs = "";
		static String invChTabsType = "";
		static String invChGranular = "";
		static String invChLiquid = "";
		static String invAcid = "";
		static String invBakingSoda = "";
		static String invSodaAsh = "";
		static String invCalcium = "";
		static String invStabilizer = "";
		
		static String invChGranularUnit = "";
		static String invChLiquidUnit = "";
		static String invAcidUnit = "";
		static String invBakingSodaUnit = "";
		static String invSodaAshUnit = "";
		static String invCalciumUnit = "";
		static String invStabilizerUnit = "";
		
		static String invChTabs2 = "";
		static String invChTabsType2 = "";
		static String invChGranular2 = "";
		static String invChLiquid2 = "";
		static String invAcid2 = "";
		static String invBakingSoda2 = "";
		static String invSodaAsh2 = "";
		static String invCalcium2 = "";
		static String invStabilizer2 = "";
		
		static String invChGranularUnit2 = "";
		static String invChLiquidUnit2 = "";
		static String invAcidUnit2 = "";
		static String invBakingSodaUnit2 = "";
		static String invSodaAshUnit2 = "";
		static String invCalciumUnit2 = "";
		static String invStabilizerUnit2 = "";
		
		static String invSalt = "";
		static String invSaltUnit = "";
		
		static String invSalt2 = "";
		static String invSaltUnit2 = "";
		
		static String invNonCl2Shock = "";
		static String invNonCl2ShockUnit = "";
		
		static String invNonCl2Shock2 = "";
		static String invNonCl2Shock2Unit = "";
		
		
		/**
		 * Opens the date/time choice. onCreate labels it with the current clock text and '(Press
		 * to Change)'.
		 */
		Button dateTimeButton;
		
	
		
		/**
		 * Save and save-with-picture buttons, one pair per tab. onCreate gives each its own click
		 * listener.
		 */
		private Button poolSaveButton;
		private Button poolSavePicButton;
		private Button poolSave2Button;
		private Button poolSavePic2Button;
		
		
		/**
		 * Arrow icons beside each reading. applyChemicalSelection hides an icon when its reading
		 * is in range. It shows arrowup when the reading is below the range and arrowdown when it
		 * is above. onCreate also gives each icon a help click listener.
		 */
		ImageButton phIcon1;
		ImageButton chIcon1;
		ImageButton combinedChIcon1;
		ImageButton alkIcon1;
		ImageButton calciumIcon1;
		ImageButton stabIcon1;
		ImageButton saltIcon1;
		
		ImageButton phIcon2;
		ImageButton chIcon2;
		ImageButton combinedChIcon2;
		ImageButton alkIcon2;
		ImageButton calciumIcon2;
		ImageButton stabIcon2;
		ImageButton saltIcon2;
		
		/**
		 * Parts of the entry date and time. onCreate fills them from the calendar with a one-based
		 * month, and dialogs 55 and 56 seed their pickers from them. savePoolEntry builds the
		 * stored date from year, month and dayOfMonth.
		 */
		int hourOfDay;
		
		int minuteOfHour; 
		int secondOfMinute;
		int year;
		int month;
		int dayOfMonth;
	
	
		/**
		 * Set in onResume when a GPS fix is requested. gpsListener is registered there for
		 * GPS_PROVIDER updates.
		 */
		LocationManager locationManager;
		LocationListener gpsListener;
	
		boolean customTitleEnabled;

		/**
		 * The list built by the most recent fillSpinnerRange call. Each call replaces it, while
		 * each adapter keeps the list it was built with, so earlier spinners keep their own
		 * values.
		 */
		ArrayList rangeValues;
	
	
		/**
		 * Opened in onCreate and closed in onDestroy. Range lookups, settings, color profile and
		 * all inserts go through it.
		 */
		PoolTracDbAdapter poolDb;
		
		boolean canSave = true;
		private String supportEmail = "Some@Where.com";
	
		private String pendingText = "";
		
		/**
		 * Timestamp written with the three inserted rows, in dateTimeFormat. savePoolEntry sets it
		 * to the save time, or to the picked date and time when buildDateTimeText is set.
		 * startCameraCapture names the picture file after it.
		 */
		String entryTimestamp = "";
		/**
		 * Passed to insertTracker alongside entryTimestamp. onCreate sets it to the time the
		 * screen opened. savePoolEntry overwrites it only when a date or time was picked, so
		 * without a pick it keeps the opening time while entryTimestamp holds the save time.
		 */
		private String buildTimestamp = "";
	
		/**
		 * handleGpsResult checks this first. When it is true, the method clears it and dismisses
		 * save dialog 2 instead of reporting GPS.
		 */
		boolean saveDialogShowing = false;
	
		public final Handler uiHandler = new Handler();
	
		public final Runnable refreshRunnable = new PoolsEnterDataUiRunnable(this);
		
		
		/**
		 * Absolute path stored on the saved row by onActivityResult, taken from the camera target
		 * file or from the gallery's MediaStore DATA column.
		 */
		String picturePath = "";
	
		/**
		 * gpsUpdatePending comes from a setting read in onCreate and is used up once in onResume.
		 * gpsUpdateDone and gpsEnabled choose which branch of handleGpsResult runs.
		 */
		boolean gpsUpdateDone = false;
		boolean gpsEnabled = true;
		boolean gpsUpdatePending = false;
	
		public final Handler gpsHandler = new Handler();
	
		public final Runnable gpsTickRunnable = new DeferredActionRunnable(this);
	
		/**
		 * GPS coordinates kept as strings. They are shown in handleGpsResult's toast and stored
		 * with the water chemistry row. They start empty, so a save made before any fix stores
		 * empty strings.
		 */
		String latitude = "";
		String longitude = "";
		String altitude = "";
	
		boolean gpsSearching = false;
	
		private boolean hasSavedOnce = false;
	
		/**
		 * Always reset to '1' in savePoolEntry before the three inserts, and passed as the first
		 * argument of each one.
		 */
		private String headerId = "1";
	
		/**
		 * After a successful save, recordId and entryRowId both take the water chemistry row id.
		 * entryRowId names the row that updatePicturePath changes. recordId is sent to
		 * ResultActivity as '_id'.
		 */
		long recordId = 1;
	
		/**
		 * Chooses the message of save progress dialog 2. 'NEW' shows the creating message, and any
		 * other value shows the updating one.
		 */
		private String saveMode = "NEW";
		
		boolean entryAdded = false;
	
		/**
		 * Current comment text for each section. showCommentsDialog pre-fills its field from
		 * these. The chem and chem-addition comments are inserted with their rows.
		 */
		String mensComments = "";
		String womensComments = "";
		String poolComments = "";
		String locationComments = "";
			
		String chem1Comments = "";
		String chem2Comments = "";
		String chemAdd1Comments = "";
		String chemAdd2Comments = "";
		
		String serviceComments = "";
		
		String chemFeederComments = "";
		
		
		/**
		 * onCreate sets both to the same 'yyyy-MM-dd HH:mm:ss' pattern, which uses 24-hour hours
		 * and zero-padded fields.
		 */
		DateFormat dateTimeFormat = null;
		DateFormat parseFormat = null;
	
		/**
		 * Set from PoolTracDbAdapter.isLicensed in onCreate. It decides the title text and whether
		 * the extra tables are shown.
		 */
		boolean isProVersion = false;
	
	
		/**
		 * 'NONE' means no date or time was picked. Any other value must have the time as its
		 * second space-separated word, with an optional AM/PM third word, because savePoolEntry
		 * parses it that way.
		 */
		String buildDateTimeText = "NONE";
 
		/**
		 * When set, the next onResume clears it and finishes the screen.
		 */
		boolean finishOnResume = false;
		
		ArrayList pendingRangeValues;
	
 
 
		/**
		 * Filled from the eight columns of the selected color profile in onCreate. The white
		 * defaults remain when fetchColor returns null.
		 */
		public int backgroundColor = Color.WHITE;
		public int textColor = Color.WHITE;
	
		public int colorSetting3 = Color.WHITE;
		public int colorSetting4 = Color.WHITE;
		public int colorSetting5 = Color.WHITE;
		public int colorSetting6 = Color.WHITE;
		public int colorSetting7 = Color.WHITE;
		public int colorSetting8 = Color.WHITE;
	
	
		
		/**
		 * Direction of the last out-of-range reading for each reading and pool: true when below
		 * the range, false when above. applyChemicalSelection leaves a flag unchanged when its
		 * reading is in range or cannot be parsed.
		 */
		boolean phLow1 = false;
		boolean phLow2 = false;
		boolean chLow1 = false;
		boolean chLow2 = false;
		boolean combinedChLow1 = false;
		boolean combinedChLow2 = false;
		boolean alkLow1 = false;
		boolean alkLow2 = false;
		boolean calciumLow1 = false;
		boolean calciumLow2 = false;
		boolean stabLow1 = false;
		boolean stabLow2 = false;
		boolean saltLow1 = false;
		boolean saltLow2 = false;
		boolean tdsLow1 = false;
		boolean tdsLow2 = false;
		
		/**
		 * Date and time parts of the clock text shown on the date/time button, split in onCreate.
		 */
		String dateText = "";
		String timeText = "";
		private String storedText = "";
		
		/**
		 * Receive the picks from date dialog 55 and time dialog 56.
		 */
		private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
		private TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(this);
		
		Boolean taskRunning = false;
		boolean taskStarted = false;
		boolean taskDone = false;
		boolean taskFailed = false;
		boolean taskCancelled = false;
		boolean resultReady = false;
		boolean resultShown = false;
		
		final Handler taskHandler = new Handler();
		final Runnable taskRunnable = new TaskUpdateRunnable(this);
		public Runnable backgroundRunnable = new EmptyRunnable(this);
		
		/**
		 * Stays -1 until savePoolEntry succeeds. It then holds the water chemistry row id that
		 * updatePicturePath targets.
		 */
		long entryRowId = -1;
		
	
	
	  /**
	   * Rounds to one decimal, half-up, through BigDecimal. For example, 0.26 becomes 0.3 and
	   * -0.14 becomes -0.1. new BigDecimal(double) takes the exact binary value of d, so a value
	   * that prints as an exact .x5 tie may sit slightly below or above it and round that way.
	   */
	  private static double roundOneDecimal(double d)
	  {
	    BigDecimal bd = new BigDecimal(d);
	    bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
	    return bd.doubleValue();
	  }
		
	
		/**
		 * Temperature term of the saturation index. The first upper bound the temperature does not
		 * exceed picks the factor. For example, 80 passes 75 and stops at 83, giving 0.6; 40 gives
		 * 0.1; 36 and below give 0.0; 128 and above give 1.0.
		 */
		private static double chemTempFactor(Double temperature) {

	    	double factor = 0.0;
	            
	    	// The order matters: each test only excludes what the previous ones did not, so a
	    	// bound must stay below the next one.
	    	if (temperature <= 36) { factor = 0.0; }
	    	else if (temperature <= 45) { factor = 0.1; }
	    	else if (temperature <= 52) { factor = 0.2; }
	    	else if (temperature <= 59) { factor = 0.3; }
	    	else if (temperature <= 65) { factor = 0.4; }
	    	else if (temperature <= 75) { factor = 0.5; }
	    	else if (temperature <= 83) { factor = 0.6; }
	    	else if (temperature <= 93) { factor = 0.7; }
	    	else if (temperature <= 104) { factor = 0.8; }
	    	else if (temperature <= 127) { factor = 0.9; }
	    	else if (temperature >= 128) { factor = 1.0; }
	
	
	    	return factor;
    
	
		}
		
		/**
		 * Formats num with a fixed 0 to 5 decimals and no grouping. Any other decimals value
		 * returns the empty string.
		 */
		private static String formatDecimal(double num, int decimals)
		{
			
			String string = "";
			// US symbols keep '.' as the decimal separator on every device locale. The spinner
			// text can then be parsed back by Double.valueOf in recalculate and
			// applyChemicalSelection.
			DecimalFormat df0 = new DecimalFormat("###0", DecimalFormatSymbols.getInstance(Locale.US));
			DecimalFormat df1 = new DecimalFormat("###0.0", DecimalFormatSymbols.getInstance(Locale.US));
			DecimalFormat df2 = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));
			DecimalFormat df3 = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.US));
			DecimalFormat df4 = new DecimalFormat("###0.0000", DecimalFormatSymbols.getInstance(Locale.US));
			DecimalFormat df5 = new DecimalFormat("###0.00000", DecimalFormatSymbols.getInstance(Locale.US));
	 
	
	    	// DecimalFormat rounds half-even by default. A loop value with binary error such as
	    	// 7.3999999 still prints as '7.4', and 2.5 with no decimals prints '2'.
	    	if (decimals == 0)  { string = df0.format(num); }
	    	else if (decimals == 1)  { string = df1.format(num); }
	    	else if (decimals == 2)  { string = df2.format(num); }
	    	else if (decimals == 3)  { string = df3.format(num); }
	    	else if (decimals == 4)  { string = df4.format(num); }
	    	else if (decimals == 5)  { string = df5.format(num); }
	    
	
	    	return string;
	    
	
	
		}
		
		
		// Shows the GPS outcome once the location update has finished
		static void handleGpsResult(PoolsEnterDataActivity activity) {
			
			// The branches are checked in order. While a save dialog is showing, this call only
			// dismisses it and does not report GPS. When gpsUpdateDone is still false, nothing
			// happens.
			if (activity.saveDialogShowing) {
				
				activity.saveDialogShowing = false;
				activity.dismissDialog(2);
				
			}
			else if (activity.gpsUpdateDone && !activity.gpsEnabled) {
				
				// Dialog 1 is the GPS progress spinner from onCreateDialog. It is dismissed before
				// either the enable-GPS prompt or the location toast appears.
				activity.dismissDialog(1);
				
				// This prompt cannot be dismissed with back. One button goes to the location
				// settings listener, the other to the GPS-required listener.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("Your GPS is Disabled.  Would you like to Enable it?")
					.setCancelable(false)
					.setPositiveButton("GPS Settings", new LocationSettingsClickListener(activity))
					.setNegativeButton("Cancel", new GpsRequiredClickListener(activity));
				builder.create().show();
				
			}
			else if (activity.gpsUpdateDone && activity.gpsEnabled) {
				
				// Same dismissal as above, but with GPS on, the fix is reported instead of
				// prompting.
				activity.dismissDialog(1);
				
				// The text shows the coordinate strings exactly as stored on the activity, with
				// altitude labelled in meters.
				String locationText = "Your current location is: \n Latitude = " + activity.latitude
						+ " \n Longitude = " + activity.longitude
						+ " \n Altitude = " + activity.altitude + " meters";
				
				Toast.makeText(activity.getApplicationContext(), locationText, Toast.LENGTH_LONG).show();
				
			}
			
		}
		
		
		/**
		 * Builds the non-cancelable Yes/No/Cancel save prompt. The withPicture flag that picks the
		 * message is also handed to the Yes listener.
		 */
		static void showSaveDialog(PoolsEnterDataActivity activity, boolean withPicture) {
			
			// Only the message text differs between the plain and picture variants.
			String message = withPicture ? "Do you want to save this Pool Entry with a Picture?" : "Do you want to save this Pool Entry?";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(message)
				.setCancelable(false)
				.setTitle("Save?")
				.setIcon(R.drawable.save32)
				.setPositiveButton("Yes", new SaveRecordClickListener(activity, withPicture))
				.setNeutralButton("No", new SaveNoClickListener(activity))
				.setNegativeButton("Cancel", new NoOpClickListener(activity));
			builder.create().show();
			
		}
		
		
		/**
		 * Shows a range warning unless the user has turned warnings off.
		 */
		private void showRangeAlert(String Message)
		{
			
			// Any exception from the preferences or the dialog is swallowed, so a failure here
			// never interrupts applyChemicalSelection's coloring.
			try
			{
				
				// The private 'RANGEHIDE' preferences hold the switch under the key 'rangehide'.
				SharedPreferences prefs = getSharedPreferences("RANGEHIDE", MODE_PRIVATE);
				
				String rangeHide = prefs.getString("rangehide", "FALSE");
								
				// The warning shows only for the exact string 'FALSE', which is also the default
				// when the key is absent. Any other stored value hides every range alert.
				if (rangeHide.equals("FALSE")) {
				
				 	
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setMessage(Message)
			           .setCancelable(false)
			           .setPositiveButton("Close", new CancelDialogListener(this));
			    AlertDialog alert = builder.create();
			    alert.show();
				
				} 
				
			}
			catch (Exception ex)
			{
			}
			
		}
		
		
		
		
		
		/**
		 * Builds the value list for one reading or inventory code and puts it on the matching
		 * spinners of both pools.
		 */
		private void fillSpinnerRange(String Code, double startValue,double endValue, double incrementValue) {
	    
	    
			// A new list on each call. The adapter below wraps this list, so the spinners for this
			// code keep it after the next call replaces rangeValues.
			rangeValues = new ArrayList();
	    
			// Position 0 is always the '---' placeholder. savePoolEntry treats it as no value, and
			// Double.valueOf throws on it in recalculate and applyChemicalSelection.
			rangeValues.add("---");
	    
			// The loop includes the end value when the running sum reaches it. Steps of 0.25, 0.5
			// and whole numbers add up exactly, so CHCOMB from 0 to 3 by 0.25 gives 13 values and
			// ALK from 20 to 500 by 10 gives 49. A step such as 0.1 builds up binary error, and
			// the last value appears only if the sum has not passed endValue.
			while (startValue <= endValue) {
	        
	        
	        String entryText = "";
	        
	        
	        // Only the display text depends on Code. The decimals match the step size, so 0.25
	        // steps show two places, and some codes append ' ppm' or ' gpm'. A code with no branch
	        // adds empty strings.
	        if (Code.equals("PH")) { entryText = formatDecimal(startValue, 1); }
	        else if (Code.equals("CH")) { entryText = formatDecimal(startValue, 1) + " ppm"; }
	        else if (Code.equals("CHCOMB")) { entryText = formatDecimal(startValue, 2) + " ppm"; }
	        else if (Code.equals("ALK")) { entryText = formatDecimal(startValue, 0); }
	        else if (Code.equals("CALC")) { entryText = formatDecimal(startValue, 0); }
	        else if (Code.equals("STAB")) { entryText = formatDecimal(startValue, 0) + " ppm"; }
	        	        
	        else if (Code.equals("INVCHTABS")) { entryText = formatDecimal(startValue, 0); }
	        else if (Code.equals("INVCHGRAN")) { entryText = formatDecimal(startValue, 1); }
	        else if (Code.equals("INVCHLIQ")) { entryText = formatDecimal(startValue, 2); }
	        else if (Code.equals("INVACID")) { entryText = formatDecimal(startValue, 2); }
	        else if (Code.equals("INVBAKING")) { entryText = formatDecimal(startValue, 1); }
	        else if (Code.equals("INVSODA")) { entryText = formatDecimal(startValue, 1); }
	        else if (Code.equals("INVCALC")) { entryText = formatDecimal(startValue, 1); }
	        else if (Code.equals("INVSTAB")) { entryText = formatDecimal(startValue, 1); }
	        else if (Code.equals("CHEMFEEDER")) { entryText = formatDecimal(startValue, 0); }
	        else if (Code.equals("PAPERSOAP")) { entryText = formatDecimal(startValue, 0); }
	        else if (Code.equals("FLOWRATEMAIN")) { entryText = formatDecimal(startValue, 0) + " gpm"; }
	        else if (Code.equals("FLOWRATEWADER")) { entryText = formatDecimal(startValue, 0) + " gpm"; }
	        else if (Code.equals("INVNONCL2")) { entryText = formatDecimal(startValue, 2); }
	        
	        else if (Code.equals("TDS")) { entryText = formatDecimal(startValue, 0) + " ppm"; }
	        else if (Code.equals("SALT")) { entryText = formatDecimal(startValue, 0) + " ppm"; }
	        else if (Code.equals("INVSALT")) { entryText = formatDecimal(startValue, 1); }
	        
	        
			
	        rangeValues.add(entryText);
	        
			// The start value is advanced in place. The caller's argument is a copy, so nothing
			// outside this method changes.
			startValue += incrementValue;
	        
			}
	    
	    
	    
			// One adapter is shared by the main-pool and second spinner of each code, so both
			// offer the same list.
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
															android.R.layout.simple_spinner_item, rangeValues);
	    
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    
			// Codes with no branch here, such as CHEMFEEDER, PAPERSOAP and the two flow rates,
			// build a list that no spinner receives. Only the pH pair is explicitly set to
			// position 0.
			if (Code.equals("PH"))
			{
	        
				chemPhSpinner.setAdapter(spinnerArrayAdapter);
				chemPhSpinner.setSelection(0);
				
				chemPh2Spinner.setAdapter(spinnerArrayAdapter);
				chemPh2Spinner.setSelection(0);
			}
	    
			else if (Code.equals("CH"))
			{
	        
				// Without an explicit setSelection, a spinner shows the adapter's first item after
				// setAdapter, which is also '---'.
				chemChSpinner.setAdapter(spinnerArrayAdapter);
	        	        
				chemCh2Spinner.setAdapter(spinnerArrayAdapter);
			}		
			else if (Code.equals("CHCOMB"))
			{
	        
				chemCombinedChSpinner.setAdapter(spinnerArrayAdapter);
				chemCombinedCh2Spinner.setAdapter(spinnerArrayAdapter);
				
			}        
			else if (Code.equals("ALK"))
			{
	        
				chemAlkSpinner.setAdapter(spinnerArrayAdapter);
				chemAlk2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			else if (Code.equals("CALC"))
			{
	        
				chemCalciumSpinner.setAdapter(spinnerArrayAdapter);
				chemCalcium2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}
			else if (Code.equals("STAB"))
			{
	        
				chemStabSpinner.setAdapter(spinnerArrayAdapter);
				chemStab2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}
			
			
			else if (Code.equals("INVCHTABS"))
			{
	        
				invChTabsSpinner.setAdapter(spinnerArrayAdapter);
				invChTabs2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			else if (Code.equals("INVCHGRAN"))
			{
	        
				invChGranularSpinner.setAdapter(spinnerArrayAdapter);
	        	
				invChGranular2Spinner.setAdapter(spinnerArrayAdapter);
			}	
			else if (Code.equals("INVCHLIQ"))
			{
	        
				invChLiquidSpinner.setAdapter(spinnerArrayAdapter);
				invChLiquid2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}
			
			else if (Code.equals("INVACID"))
			{
	        
				invAcidSpinner.setAdapter(spinnerArrayAdapter);
				invAcid2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			else if (Code.equals("INVBAKING"))
			{
	        
				invBakingSodaSpinner.setAdapter(spinnerArrayAdapter);
				invBakingSoda2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}
			else if (Code.equals("INVSODA"))
			{
	        
				invSodaAshSpinner.setAdapter(spinnerArrayAdapter);
				invSodaAsh2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}
			else if (Code.equals("INVCALC"))
			{
	        
				invCalciumSpinner.setAdapter(spinnerArrayAdapter);
				invCalcium2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			else if (Code.equals("INVSTAB"))
			{
	        
				invStabSpinner.setAdapter(spinnerArrayAdapter);
				invStab2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			
			else if (Code.equals("SALT"))
			{
	        
				chemSaltSpinner.setAdapter(spinnerArrayAdapter);
				chemSalt2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			else if (Code.equals("TDS"))
			{
	        
				chemTdsSpinner.setAdapter(spinnerArrayAdapter);
				chemTds2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			
			else if (Code.equals("INVSALT"))
			{
	        
				invSaltSpinner.setAdapter(spinnerArrayAdapter);
				invSalt2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
			
			
			else if (Code.equals("INVNONCL2"))
			{
	        
				invNonCl2ShockSpinner.setAdapter(spinnerArrayAdapter);
				invNonCl2Shock2Spinner.setAdapter(spinnerArrayAdapter);
	        
			}	
	        
		}
	    
		
		/**
		 * Calcium hardness term of the saturation index. The first upper bound not exceeded picks
		 * the factor: 250 passes 200 and gets 2.1, 60 gets 1.5, and 50 and below get 1.3.
		 */
		static 
		
	    double calciumHardnessFactor(Double hardness) {
	
	    	double factor = 0.0;
	    
	    	// Values above 800 match no branch and return 0.0. The calcium spinner stops at 800,
	    	// whose factor is 2.5.
	    	if (hardness <= 50) { factor = 1.3; }
	    	else if (hardness <= 75) { factor = 1.5; }
	    	else if (hardness <= 100) { factor = 1.6; }
	    	else if (hardness <= 150) { factor = 1.8; }
	    	else if (hardness <= 200) { factor = 1.9; }
	    	else if (hardness <= 300) { factor = 2.1; }
	    	else if (hardness <= 400) { factor = 2.2; }
	    	else if (hardness <= 800) { factor = 2.5; }
	    
	    
	    	return factor;
	    
	    }
		
		/**
		 * Reads every widget into the static fields, builds the entry timestamp and inserts the
		 * water chemistry, inventory and tracker rows.
		 */
		final boolean savePoolEntry()
		{
		
			// Returns true only when all three inserts return ids above zero. Any exception on the
			// way, including a picked date that fails to parse, makes it return false.
			boolean processFlag = false;
			// Cleared so handleGpsResult skips its GPS branches until something sets the flag true
			// again.
			this.gpsUpdateDone = false;
				
			try
			{
						

				// Temperatures are taken as typed, so an empty field is stored as an empty string.
				tempText1 = chemTempField.getText().toString();
	
				tempText2 = chemTemp2Field.getText().toString();
				// pH, alkalinity and calcium items have no unit suffix and are stored exactly as
				// shown.
				ph1 =  chemPhSpinner.getSelectedItem().toString();
				
				chlorine1 =  chemChSpinner.getSelectedItem().toString(); 
				 
				// Strips the ' ppm' suffix added by fillSpinnerRange: '2.0 ppm'.split(' ')[0] is
				// '2.0'. The '---' placeholder has no space and is kept as it is.
				if (!chlorine1.equals("---")) { chlorine1 = chlorine1.split(" ")[0].trim(); }
				
				combinedChlorine1 =  chemCombinedChSpinner.getSelectedItem().toString();
				if (!combinedChlorine1.equals("---")) { combinedChlorine1 = combinedChlorine1.split(" ")[0].trim(); }
				
				alkalinity1 =  chemAlkSpinner.getSelectedItem().toString();
				calcium1 =  chemCalciumSpinner.getSelectedItem().toString();
				stabilizer1 =  chemStabSpinner.getSelectedItem().toString();
				if (!stabilizer1.equals("---")) { stabilizer1 = stabilizer1.split(" ")[0].trim(); }
				
				invChTabs = invChTabsSpinner.getSelectedItem().toString();
				// The tab type is read only when a tab count was picked. Otherwise invChTabsType
				// keeps its earlier value.
				if (!invChTabs.equals("---")) { invChTabsType = invChTabsTypeSpinner.getSelectedItem().toString(); }
				
				
				invChGranular = invChGranularSpinner.getSelectedItem().toString();
				// The same amount-then-unit rule applies to each inventory pair below for both
				// pools.
				if (!invChGranular.equals("---")) { invChGranularUnit = invChGranularUnitSpinner.getSelectedItem().toString(); }
				
				invChLiquid = invChLiquidSpinner.getSelectedItem().toString();
				if (!invChLiquid.equals("---")) { invChLiquidUnit = invChLiquidUnitSpinner.getSelectedItem().toString(); }
				
				invAcid = invAcidSpinner.getSelectedItem().toString();
				if (!invAcid.equals("---")) { invAcidUnit = invAcidUnitSpinner.getSelectedItem().toString(); }
				
				invBakingSoda = invBakingSodaSpinner.getSelectedItem().toString();
				if (!invBakingSoda.equals("---")) { invBakingSodaUnit = invBakingSodaUnitSpinner.getSelectedItem().toString(); }
				
				invSodaAsh = invSodaAshSpinner.getSelectedItem().toString();
				if (!invSodaAsh.equals("---")) { invSodaAshUnit = invSodaAshUnitSpinner.getSelectedItem().toString(); }
				
				invCalcium = invCalciumSpinner.getSelectedItem().toString(); 
				if (!invCalcium.equals("---")) { invCalciumUnit = invCalciumUnitSpinner.getSelectedItem().toString(); }
				
				invStabilizer = invStabSpinner.getSelectedItem().toString();
				if (!invStabilizer.equals("---")) { invStabilizerUnit = invStabUnitSpinner.getSelectedItem().toString(); }
				
				
				ph2 =  chemPh2Spinner.getSelectedItem().toString();
				
				chlorine2 =  chemCh2Spinner.getSelectedItem().toString();
				if (!chlorine2.equals("---")) { chlorine2 = chlorine2.split(" ")[0].trim(); }
				
				combinedChlorine2 =  chemCombinedCh2Spinner.getSelectedItem().toString();
				if (!combinedChlorine2.equals("---")) { combinedChlorine2 = combinedChlorine2.split(" ")[0].trim(); }
				
				alkalinity2 =  chemAlk2Spinner.getSelectedItem().toString();
				calcium2 =  chemCalcium2Spinner.getSelectedItem().toString();
				stabilizer2 =  chemStab2Spinner.getSelectedItem().toString();
				if (!stabilizer2.equals("---")) { stabilizer2 = stabilizer2.split(" ")[0].trim(); }
				
				salt1 =  chemSaltSpinner.getSelectedItem().toString();
				if (!salt1.equals("---")) { salt1 = salt1.split(" ")[0].trim(); }
				
				salt2 =  chemSalt2Spinner.getSelectedItem().toString();
				if (!salt2.equals("---")) { salt2 = salt2.split(" ")[0].trim(); }
				
				tds1 =  chemTdsSpinner.getSelectedItem().toString();
				if (!tds1.equals("---")) { tds1 = tds1.split(" ")[0].trim(); }
				
				tds2 =  chemTds2Spinner.getSelectedItem().toString();
				if (!tds2.equals("---")) { tds2 = tds2.split(" ")[0].trim(); }
				
				invChTabs2 = invChTabs2Spinner.getSelectedItem().toString();
				// Unlike the main pool, the second tab type is read whether or not a count was
				// picked.
				invChTabsType2 = invChTabsType2Spinner.getSelectedItem().toString();
				
				Log.w("INVENTORY2",invChTabsType2);
				
				invChGranular2 = invChGranular2Spinner.getSelectedItem().toString();
				if (!invChGranular2.equals("---")) { invChGranularUnit2 = invChGranularUnit2Spinner.getSelectedItem().toString(); }
				
				invChLiquid2 = invChLiquid2Spinner.getSelectedItem().toString();
				if (!invChLiquid2.equals("---")) { invChLiquidUnit2 = invChLiquidUnit2Spinner.getSelectedItem().toString(); }
				
				invAcid2 = invAcid2Spinner.getSelectedItem().toString();
				if (!invAcid2.equals("---")) { invAcidUnit2 = invAcidUnit2Spinner.getSelectedItem().toString(); }
				
				invBakingSoda2 = invBakingSoda2Spinner.getSelectedItem().toString();
				if (!invBakingSoda2.equals("---")) { invBakingSodaUnit2 = invBakingSodaUnit2Spinner.getSelectedItem().toString(); }
				
				invSodaAsh2 = invSodaAsh2Spinner.getSelectedItem().toString(); 
				if (!invSodaAsh2.equals("---")) { invSodaAshUnit2 = invSodaAshUnit2Spinner.getSelectedItem().toString(); }
				
				invCalcium2 = invCalcium2Spinner.getSelectedItem().toString(); 
				if (!invCalcium2.equals("---")) { invCalciumUnit2 = invCalciumUnit2Spinner.getSelectedItem().toString(); }
				
				invStabilizer2 = invStab2Spinner.getSelectedItem().toString();	
				if (!invStabilizer2.equals("---")) { invStabilizerUnit2 = invStabUnit2Spinner.getSelectedItem().toString(); }
				
				
				invSalt = invSaltSpinner.getSelectedItem().toString();	
				if (!invSalt.equals("---")) { invSaltUnit = invSaltUnitSpinner.getSelectedItem().toString(); }
				
				invSalt2 = invSalt2Spinner.getSelectedItem().toString();	
				if (!invSalt2.equals("---")) { invSaltUnit2 = invSaltUnit2Spinner.getSelectedItem().toString(); }
				
				invNonCl2Shock = invNonCl2ShockSpinner.getSelectedItem().toString();	
				if (!invNonCl2Shock.equals("---")) { invNonCl2ShockUnit = invNonCl2ShockUnitSpinner.getSelectedItem().toString(); }
				
				invNonCl2Shock2 = invNonCl2Shock2Spinner.getSelectedItem().toString();	
				if (!invNonCl2Shock2.equals("---")) { invNonCl2Shock2Unit = invNonCl2ShockUnit2Spinner.getSelectedItem().toString(); }
				
				
				// By default the timestamp is the save time. The block below replaces it when a
				// date or time was picked.
				entryTimestamp = this.dateTimeFormat.format(new Date());
					
				// 'NONE' is the marker for no pick. Any other text goes through the date parse
				// below.
				if (!this.buildDateTimeText.equals("NONE"))
				{
				
				
				Log.i("TIME1",this.buildDateTimeText);
			
				// The time comes from the second space-separated part of buildDateTimeText, with
				// its AM/PM marker when there is one, and the date from the year, month and
				// dayOfMonth fields. If that part is missing, or the built text does not parse, the
				// exception ends the whole save with false.
				String[] dateInfo = this.buildDateTimeText.split(" ");
				
				// Month and day are not zero-padded; month 3 gives '-3-'. When parsing,
				// SimpleDateFormat accepts fewer digits for numeric fields, so the 'MM' and 'dd'
				// of dateTimeFormat still match.
				String dateText = (String.valueOf(year))+"-"+(String.valueOf(month))+"-"+(String.valueOf(dayOfMonth))
									+" "+dateInfo[1].toString()+(dateInfo.length > 2 ? " "+dateInfo[2] : "");
				
				Log.i("BUILD DATE TIME",dateText);
				
				// A 12-hour time keeps its AM/PM marker and is parsed with it.
				Date buildDate = (dateInfo.length > 2 ? new SimpleDateFormat("yyyy-M-d h:mm:ss a", Locale.US) : dateTimeFormat).parse(dateText);
				
				// Reformatting through dateTimeFormat gives both timestamps the padded 24-hour
				// form, whichever pattern parsed them. For example, a picked 2:05:00 PM is stored
				// as 14:05:00.
				entryTimestamp = this.dateTimeFormat.format(buildDate);
				
				// With a pick, the tracker's build timestamp equals the entry timestamp instead of
				// the time the screen opened.
				this.buildTimestamp = dateTimeFormat.format(buildDate);
				
				}
				
				
				// Snapshot of the comments into their static copies, taken just before the
				// inserts.
				savedMensComments = mensComments;
				savedWomensComments = womensComments;
				savedPoolComments = poolComments;
				savedLocationComments = locationComments;
			
				savedChem1Comments = chem1Comments;
				savedChem2Comments = chem2Comments;
				savedChemAdd1Comments = chemAdd1Comments;
				savedChemAdd2Comments = chemAdd2Comments;
			
				savedServiceComments = serviceComments;
				savedChemFeederComments = chemFeederComments;
				
				
				// The indexes copied here are whatever recalculate last produced. They are empty
				// if it never succeeded or its last call failed.
				savedSaturation1 = saturation1;
				savedSaturation2 = saturation2;
				
				
				// Ids returned by the three inserts. Only positive values count as success in the
				// check below.
				long poolId = 0;
				long deviceId = 0;
				long trackerId = 0;
				
				
				Log.w("INSERT POOL","ADD START");
				

				// Every row of this save gets the same header id.
				headerId = "1";
				
				
				// Water chemistry row: both pools' readings, the saturation indexes, the chem
				// comments and the GPS strings. The 'NO' and empty-string arguments are fixed
				// values passed for every new row.
				poolId = poolDb.insertWaterChem(headerId, entryTimestamp, 
									saturation1, saturation2, tempText1, ph1, chlorine1, 
									combinedChlorine1, alkalinity1, calcium1, stabilizer1, chem1Comments,
									tempText2, ph2, chlorine2, 
									combinedChlorine2, alkalinity2, calcium2, stabilizer2, chem2Comments,
									latitude, longitude, 
									altitude,"NO","",salt1,salt2, tds1, tds2
									);
				
				
				
				// Inventory row: every amount and unit for both pools plus the two chem-addition
				// comments, with the same fixed 'NO' and empty-string pair.
				deviceId = poolDb.insertInventory(headerId, entryTimestamp,
						invChTabs,invChTabsType,invChGranular,invChLiquid,invAcid,invBakingSoda,invSodaAsh,invCalcium,invStabilizer,
						invChGranularUnit,invChLiquidUnit,invAcidUnit,invBakingSodaUnit,invSodaAshUnit,invCalciumUnit,invStabilizerUnit,chemAdd1Comments,
						invChTabs2,invChTabsType2,invChGranular2,invChLiquid2,invAcid2,invBakingSoda2,invSodaAsh2,invCalcium2,invStabilizer2,
						invChGranularUnit2,invChLiquidUnit2,invAcidUnit2,invBakingSodaUnit2,invSodaAshUnit2,invCalciumUnit2,invStabilizerUnit2,chemAdd2Comments,
						"NO","",invSalt,invSaltUnit,invSalt2,invSaltUnit2,
						invNonCl2Shock,invNonCl2ShockUnit, invNonCl2Shock2, invNonCl2Shock2Unit
					 );
				
				
				
							
				// Tracker row holding the build timestamp next to the entry timestamp.
				trackerId = poolDb.insertTracker(headerId, buildTimestamp, entryTimestamp,"NO","");
				
				
				// Success needs all three ids above zero. Only poolId is kept afterwards; the
				// other two are only checked.
				if ( (poolId > 0) && (deviceId > 0) && (trackerId > 0)
				)
				{
					
					Log.w("NEW","TRUE");
					
					processFlag = true;
					// The water chemistry id becomes both the row a picture is attached to and the
					// id handed to ResultActivity.
					this.entryRowId = poolId;
					this.recordId = poolId;
					
					
				}
				else
				{
					// On failure processFlag stays false, and the user sees a short toast naming
					// the pool.
					Log.w("NEW","FALSE");
					Toast.makeText(getApplicationContext(), "Pool '" + poolName + "' entry failed to add.", Toast.LENGTH_SHORT).show();	
				}
				
				
				Log.w("INSERT POOL","ADD END");
				
			}
			catch (Exception ex)
			{
		    
		    
			Log.w("Add Pool",ex.getMessage().toString());
		    
		    
			processFlag = false;
		    
		    
			}
			
			
			
			return processFlag;
			
		}
		
		/**
		 * Alkalinity term of the saturation index. 100 passes 99 and gets 2.0, 60 gets 1.7, and 24
		 * and below get 0.7.
		 */
		static 
		
	    double alkalinityFactor(Double alkalinity) {
	
	    	double factor = 0.0;
	    
	    
		    	// Values above 799 match no branch and return 0.0. The alkalinity spinner stops at
		    	// 500, whose factor is 2.6.
		    	if (alkalinity <= 24) { factor = 0.7; }
		    	else if (alkalinity <= 49) { factor = 1.4; }
		    	else if (alkalinity <= 74) { factor = 1.7; }
		    	else if (alkalinity <= 99) { factor = 1.9; }
		    	else if (alkalinity <= 149) { factor = 2.0; }
		    	else if (alkalinity <= 199) { factor = 2.2; }
		    	else if (alkalinity <= 299) { factor = 2.3; }
		    	else if (alkalinity <= 399) { factor = 2.5; }
		    	else if (alkalinity <= 799) { factor = 2.6; }
	    
	    
	    	return factor;
	    
	    }
		
		
		/**
		 * A non-cancelable three-way prompt. Date, Time and Close each go to their own listener.
		 */
		static void showDateTimeChoiceDialog(PoolsEnterDataActivity activity) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("Select what you want to update?")
				.setCancelable(false)
				.setPositiveButton("Date", new TodayDateClickListener(activity))
				.setNeutralButton("Time", new TimeDialogClickListener(activity))
				.setNegativeButton("Close", new DateTimePickListener(activity));
			builder.create().show();
			
		}
		
		
		/**
		 * Edits one section's comment in a dialog.
		 */
		static void showCommentsDialog(PoolsEnterDataActivity activity, String commentType) {
			
			// The fallback title for a type not listed below.
			String title = "Comments";
			
			// The view is inflated fresh on each call, so the field starts from the stored
			// comment, not from text typed into an earlier dialog.
			View commentsView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_comments, null);
			EditText commentsField = (EditText) commentsView.findViewById(R.id.et_comments);
			// Cleared first, so an unknown commentType opens an empty field under the title
			// 'Comments'.
			commentsField.setText("");
			
			// Each type pairs a dialog title with the comment field it edits. The same type string
			// goes to the save listener, which also receives the field so it can read the new
			// text.
			if (commentType.equals("MENS")) { title = "Men's Bathroom Comments"; commentsField.setText(activity.mensComments); }
			else if (commentType.equals("WOMENS")) { title = "Women's Bathroom Comments"; commentsField.setText(activity.womensComments); }
			else if (commentType.equals("POOL")) { title = "Pool Cleaning Comments"; commentsField.setText(activity.poolComments); }
			else if (commentType.equals("LOCATION")) { title = "Location Comments"; commentsField.setText(activity.locationComments); }
			else if (commentType.equals("CHEM1")) { title = "Chem Check Main Pool Comments"; commentsField.setText(activity.chem1Comments); }
			else if (commentType.equals("CHEM2")) { title = "Chem Check Wader/Spa Comments"; commentsField.setText(activity.chem2Comments); }
			else if (commentType.equals("CHEMADD1")) { title = "Chem Additions Main Pool Comments"; commentsField.setText(activity.chemAdd1Comments); }
			else if (commentType.equals("CHEMADD2")) { title = "Chem Additions Wader/Spa Comments"; commentsField.setText(activity.chemAdd2Comments); }
			else if (commentType.equals("SERVICE")) { title = "Service Comments"; commentsField.setText(activity.serviceComments); }
			else if (commentType.equals("CHEMFEEDER")) { title = "Chemical Feeder Comments"; commentsField.setText(activity.chemFeederComments); }
			
			// Not cancelable: only Save or Close leaves the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setIcon(R.drawable.notepad)
				.setCancelable(false)
				.setTitle(title)
				.setView(commentsView)
				.setPositiveButton(R.string.alert_dialog_save, new FieldTextDialogClickListener(activity, commentsField, commentType))
				.setNegativeButton(R.string.alert_dialog_close, new CommentsCloseClickListener(activity));
			builder.create().show();
			
		}
		
		
		// Saturation index = pH + temperature factor + calcium factor + alkalinity factor - 12.1
		static void recalculate(PoolsEnterDataActivity activity, String poolNumber) {
			
			try {
				
				// '1' selects the main pool's widgets and range. Any other string selects the
				// second pool.
				if (poolNumber.equals("1")) {
					
					// The index field is made unfocusable so the user cannot type over the
					// computed value.
					activity.chemSaturationField.setFocusable(false);
					
					// The range is read before the computation, so a failed lookup also ends in
					// the catch and clears the index.
					double low = activity.poolDb.getRangeValue("SATINDEX1", "LOW");
					double high = activity.poolDb.getRangeValue("SATINDEX1", "HIGH");
					
					// Worked example: pH 7.5, 80 degrees (factor 0.6), calcium 250 (2.1) and
					// alkalinity 100 (2.0) give 7.5 + 0.6 + 2.1 + 2.0 - 12.1 = 0.1. If any of
					// these spinners still shows "---", or the temperature field is empty or not
					// numeric, Double.valueOf throws. The catch below then clears the field and the
					// saved index.
					double saturationIndex = roundOneDecimal(Double.valueOf(activity.chemPhSpinner.getSelectedItem().toString()).doubleValue()
							+ chemTempFactor(Double.valueOf(activity.chemTempField.getText().toString()))
							+ calciumHardnessFactor(Double.valueOf(activity.chemCalciumSpinner.getSelectedItem().toString()))
							+ alkalinityFactor(Double.valueOf(activity.chemAlkSpinner.getSelectedItem().toString())) - 12.1);
					
					// The field and the static copy get the same text, which savePoolEntry later
					// stores.
					activity.chemSaturationField.setText(String.valueOf(saturationIndex));
					saturation1 = String.valueOf(saturationIndex);
					
					// The bounds are inclusive: an index equal to low or high is painted green.
					if (saturationIndex >= low && saturationIndex <= high) {
						activity.chemSaturationField.setBackgroundColor(Color.GREEN);
					} else {
						activity.chemSaturationField.setBackgroundColor(Color.RED);
					}
					
				}
				else {
					
					// The second pool repeats the same steps with its own temperature, spinners,
					// field and SATINDEX2 range.
					activity.chemSaturation2Field.setFocusable(false);
					
					double low = activity.poolDb.getRangeValue("SATINDEX2", "LOW");
					double high = activity.poolDb.getRangeValue("SATINDEX2", "HIGH");
					
					double saturationIndex = roundOneDecimal(Double.valueOf(activity.chemPh2Spinner.getSelectedItem().toString()).doubleValue()
							+ chemTempFactor(Double.valueOf(activity.chemTemp2Field.getText().toString()))
							+ calciumHardnessFactor(Double.valueOf(activity.chemCalcium2Spinner.getSelectedItem().toString()))
							+ alkalinityFactor(Double.valueOf(activity.chemAlk2Spinner.getSelectedItem().toString())) - 12.1);
					
					activity.chemSaturation2Field.setText(String.valueOf(saturationIndex));
					saturation2 = String.valueOf(saturationIndex);
					
					if (saturationIndex >= low && saturationIndex <= high) {
						activity.chemSaturation2Field.setBackgroundColor(Color.GREEN);
					} else {
						activity.chemSaturation2Field.setBackgroundColor(Color.RED);
					}
					
				}
				
			}
			catch (Exception e) {
				// A reading still at "---" or an empty temperature leaves no index to show or save.
				if (poolNumber.equals("1")) { saturation1 = ""; activity.chemSaturationField.setText(""); }
				else { saturation2 = ""; activity.chemSaturation2Field.setText(""); }
			}
			
		}
		
		
		// Colors the selected reading green or red against the stored range and warns when it is out of range
		static void applyChemicalSelection(PoolsEnterDataActivity activity, String code) {
			
			// Every branch parses the selection with Double.valueOf. The '---' placeholder throws,
			// and the empty catch at the end leaves that reading's color, icon and low flag as
			// they were.
			try {
				
				// These codes differ from fillSpinnerRange's. 'PH', 'CH', 'COMBCH', 'ALK',
				// 'CALCIUM', 'STABILIZER', 'SALT1' and 'TDS1' are the main pool, and the same
				// names ending in '2' are the second pool. Each maps to the range key with the
				// same base name. An unmatched code changes nothing.
				if (code.equals("PH")) {
					
					// Bounds come from the database for each reading. For example, with a stored
					// range of 7.2 to 7.8, picking 7.0 paints red, shows arrowup, sets phLow1 true
					// and raises the lower-than alert. Picking 7.5 paints green and hides the
					// icon.
					double low = activity.poolDb.getRangeValue("PH1", "LOW");
					double high = activity.poolDb.getRangeValue("PH1", "HIGH");
					String value = activity.chemPhSpinner.getSelectedItem().toString();
					
					// The bounds are inclusive, so a reading equal to low or high counts as in
					// range.
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemPhSpinner.setBackgroundColor(Color.GREEN);
						activity.phIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.chemPhSpinner.setBackgroundColor(Color.RED);
						activity.phIcon1.setVisibility(View.VISIBLE);
						// A reading outside the range is either below low or above high, so one of
						// these two branches runs.
						if (Double.valueOf(value) < low) {
							activity.phIcon1.setImageResource(R.drawable.arrowup);
							activity.phLow1 = true;
							activity.showRangeAlert("Your PH is lower than the desired minimum of " + low
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						} else if (Double.valueOf(value) > high) {
							// An above-range reading sets the flag false, so the flag tracks the
							// direction of the latest out-of-range reading.
							activity.phLow1 = false;
							activity.phIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your PH is higher than the desired maximum of " + high
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						}
					}
					
				}
				else if (code.equals("CH")) {
					
					double low = activity.poolDb.getRangeValue("CH1", "LOW");
					double high = activity.poolDb.getRangeValue("CH1", "HIGH");
					// The split removes the ' ppm' suffix before parsing. pH, alkalinity and
					// calcium items have no suffix and are parsed whole.
					String value = activity.chemChSpinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemChSpinner.setBackgroundColor(Color.GREEN);
						activity.chIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.chemChSpinner.setBackgroundColor(Color.RED);
						activity.chIcon1.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.chLow1 = true;
							activity.chIcon1.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Chlorine is lower than the desired minimum of " + low
									+ "ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.chLow1 = false;
							activity.chIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Chlorine is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("COMBCH")) {
					
					double low = activity.poolDb.getRangeValue("COMBCH1", "LOW");
					double high = activity.poolDb.getRangeValue("COMBCH1", "HIGH");
					String value = activity.chemCombinedChSpinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemCombinedChSpinner.setBackgroundColor(Color.GREEN);
						activity.combinedChIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.chemCombinedChSpinner.setBackgroundColor(Color.RED);
						activity.combinedChIcon1.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.combinedChLow1 = true;
							activity.combinedChIcon1.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Combined Chlorine is lower than the desired minimum of  " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.combinedChLow1 = false;
							activity.combinedChIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Combined Chlorine is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("ALK")) {
					
					double low = activity.poolDb.getRangeValue("ALK1", "LOW");
					double high = activity.poolDb.getRangeValue("ALK1", "HIGH");
					String value = activity.chemAlkSpinner.getSelectedItem().toString();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemAlkSpinner.setBackgroundColor(Color.GREEN);
						activity.alkIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.chemAlkSpinner.setBackgroundColor(Color.RED);
						activity.alkIcon1.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.alkLow1 = true;
							activity.alkIcon1.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Alkalinity is lower than the desired minimum of " + low
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						} else if (Double.valueOf(value) > high) {
							activity.alkLow1 = false;
							activity.alkIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Alkalinity is higher than the desired maximum of " + high
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						}
					}
					
				}
				else if (code.equals("CALCIUM")) {
					
					double low = activity.poolDb.getRangeValue("CALCIUM1", "LOW");
					double high = activity.poolDb.getRangeValue("CALCIUM1", "HIGH");
					String value = activity.chemCalciumSpinner.getSelectedItem().toString();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemCalciumSpinner.setBackgroundColor(Color.GREEN);
						activity.calciumIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.calciumIcon1.setVisibility(View.VISIBLE);
						activity.chemCalciumSpinner.setBackgroundColor(Color.RED);
						if (Double.valueOf(value) < low) {
							activity.calciumLow1 = true;
							activity.calciumIcon1.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Calcium Hardness is lower than the desired minimum of " + low
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						} else if (Double.valueOf(value) > high) {
							activity.calciumLow1 = false;
							activity.calciumIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Calcium Hardness is higher than the desired maximum of " + high
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						}
					}
					
				}
				else if (code.equals("STABILIZER")) {
					
					double low = activity.poolDb.getRangeValue("STABILIZER1", "LOW");
					double high = activity.poolDb.getRangeValue("STABILIZER1", "HIGH");
					String value = activity.chemStabSpinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemStabSpinner.setBackgroundColor(Color.GREEN);
						activity.stabIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.chemStabSpinner.setBackgroundColor(Color.RED);
						activity.stabIcon1.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.stabLow1 = true;
							activity.stabIcon1.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Stabilizer is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.stabLow1 = false;
							activity.stabIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Stabilizer is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("PH2")) {
					
					// The second-pool branches repeat the main-pool logic with their own spinners,
					// icons, flags and range keys.
					double low = activity.poolDb.getRangeValue("PH2", "LOW");
					double high = activity.poolDb.getRangeValue("PH2", "HIGH");
					String value = activity.chemPh2Spinner.getSelectedItem().toString();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemPh2Spinner.setBackgroundColor(Color.GREEN);
						activity.phIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemPh2Spinner.setBackgroundColor(Color.RED);
						activity.phIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.phLow2 = true;
							activity.phIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your PH is lower than the desired minimum of " + low
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						} else if (Double.valueOf(value) > high) {
							activity.phLow2 = false;
							activity.phIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your PH is higher than the desired maximum of " + high
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						}
					}
					
				}
				else if (code.equals("CH2")) {
					
					double low = activity.poolDb.getRangeValue("CH2", "LOW");
					double high = activity.poolDb.getRangeValue("CH2", "HIGH");
					String value = activity.chemCh2Spinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemCh2Spinner.setBackgroundColor(Color.GREEN);
						activity.chIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemCh2Spinner.setBackgroundColor(Color.RED);
						activity.chIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.chLow2 = true;
							activity.chIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Chlorine is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.chLow2 = false;
							activity.chIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Chlorine is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("COMBCH2")) {
					
					double low = activity.poolDb.getRangeValue("COMBCH2", "LOW");
					double high = activity.poolDb.getRangeValue("COMBCH2", "HIGH");
					String value = activity.chemCombinedCh2Spinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemCombinedCh2Spinner.setBackgroundColor(Color.GREEN);
						activity.combinedChIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemCombinedCh2Spinner.setBackgroundColor(Color.RED);
						activity.combinedChIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.combinedChLow2 = true;
							activity.combinedChIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Combined Chlorine is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.combinedChLow2 = false;
							activity.combinedChIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Combined Chlorine is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("ALK2")) {
					
					double low = activity.poolDb.getRangeValue("ALK2", "LOW");
					double high = activity.poolDb.getRangeValue("ALK2", "HIGH");
					String value = activity.chemAlk2Spinner.getSelectedItem().toString();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemAlk2Spinner.setBackgroundColor(Color.GREEN);
						activity.alkIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemAlk2Spinner.setBackgroundColor(Color.RED);
						activity.alkIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.alkLow2 = true;
							activity.alkIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Alkalinity is lower than the desired minimum of " + low
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						} else if (Double.valueOf(value) > high) {
							activity.alkLow2 = false;
							activity.alkIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Alkalinity is higher than the desired maximum of " + high
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						}
					}
					
				}
				else if (code.equals("CALCIUM2")) {
					
					double low = activity.poolDb.getRangeValue("CALCIUM2", "LOW");
					double high = activity.poolDb.getRangeValue("CALCIUM2", "HIGH");
					String value = activity.chemCalcium2Spinner.getSelectedItem().toString();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemCalcium2Spinner.setBackgroundColor(Color.GREEN);
						activity.calciumIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemCalcium2Spinner.setBackgroundColor(Color.RED);
						activity.calciumIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.calciumLow2 = true;
							activity.calciumIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Calcium Hardness is lower than the desired minimum of " + low
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						} else if (Double.valueOf(value) > high) {
							activity.calciumLow2 = false;
							activity.calciumIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Calcium Hardness is higher than the desired maximum of " + high
									+ ".\n\nIt is recommended that you adjust it.\n\nRange " + low + " - " + high);
						}
					}
					
				}
				else if (code.equals("STABILIZER2")) {
					
					double low = activity.poolDb.getRangeValue("STABILIZER2", "LOW");
					double high = activity.poolDb.getRangeValue("STABILIZER2", "HIGH");
					String value = activity.chemStab2Spinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemStab2Spinner.setBackgroundColor(Color.GREEN);
						activity.stabIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemStab2Spinner.setBackgroundColor(Color.RED);
						activity.stabIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.stabLow2 = true;
							activity.stabIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Stabilizer is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.stabLow2 = false;
							activity.stabIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Stabilizer is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("SALT1")) {
					
					double low = activity.poolDb.getRangeValue("SALT1", "LOW");
					double high = activity.poolDb.getRangeValue("SALT1", "HIGH");
					String value = activity.chemSaltSpinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemSaltSpinner.setBackgroundColor(Color.GREEN);
						activity.saltIcon1.setVisibility(View.INVISIBLE);
					} else {
						activity.chemSaltSpinner.setBackgroundColor(Color.RED);
						activity.saltIcon1.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.saltLow1 = true;
							activity.saltIcon1.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Salt is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.saltLow1 = false;
							activity.saltIcon1.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Salt is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("SALT2")) {
					
					double low = activity.poolDb.getRangeValue("SALT2", "LOW");
					double high = activity.poolDb.getRangeValue("SALT2", "HIGH");
					String value = activity.chemSalt2Spinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemSalt2Spinner.setBackgroundColor(Color.GREEN);
						activity.saltIcon2.setVisibility(View.INVISIBLE);
					} else {
						activity.chemSalt2Spinner.setBackgroundColor(Color.RED);
						activity.saltIcon2.setVisibility(View.VISIBLE);
						if (Double.valueOf(value) < low) {
							activity.saltLow2 = true;
							activity.saltIcon2.setImageResource(R.drawable.arrowup);
							activity.showRangeAlert("Your Salt is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.saltLow2 = false;
							activity.saltIcon2.setImageResource(R.drawable.arrowdown);
							activity.showRangeAlert("Your Salt is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("TDS1")) {
					
					double low = activity.poolDb.getRangeValue("TDS1", "LOW");
					double high = activity.poolDb.getRangeValue("TDS1", "HIGH");
					String value = activity.chemTdsSpinner.getSelectedItem().toString().split(" ")[0].trim();
					
					// TDS has no arrow icon, so only the spinner color and the tdsLow flag change.
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemTdsSpinner.setBackgroundColor(Color.GREEN);
					} else {
						activity.chemTdsSpinner.setBackgroundColor(Color.RED);
						if (Double.valueOf(value) < low) {
							activity.tdsLow1 = true;
							activity.showRangeAlert("Your Total Dissolved Solids is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.tdsLow1 = false;
							activity.showRangeAlert("Your Total Dissolved Solids is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				else if (code.equals("TDS2")) {
					
					double low = activity.poolDb.getRangeValue("TDS2", "LOW");
					double high = activity.poolDb.getRangeValue("TDS2", "HIGH");
					String value = activity.chemTds2Spinner.getSelectedItem().toString().split(" ")[0].trim();
					
					if (Double.valueOf(value) >= low && Double.valueOf(value) <= high) {
						activity.chemTds2Spinner.setBackgroundColor(Color.GREEN);
					} else {
						activity.chemTds2Spinner.setBackgroundColor(Color.RED);
						if (Double.valueOf(value) < low) {
							activity.tdsLow2 = true;
							activity.showRangeAlert("Your Total Dissolved Solids is lower than the desired minimum of " + low
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						} else if (Double.valueOf(value) > high) {
							activity.tdsLow2 = false;
							activity.showRangeAlert("Your Total Dissolved Solids is higher than the desired maximum of " + high
									+ " ppm.\n\nIt is recommended that you adjust it.\n\nRange " + low + " ppm - " + high
									+ " ppm");
						}
					}
					
				}
				
			}
			catch (Exception e) {
			}
			
		}
		
		
		/**
		 * Starts the camera so it writes directly into a file named after the entry.
		 */
		static void startCameraCapture(PoolsEnterDataActivity activity) {
			
			try {
				
				// The folder is created only when external storage is readable. Any exception is
				// ignored so the camera still starts.
				if (Environment.getExternalStorageDirectory().canRead()) {
					
					// mkdirs creates any missing parent folders. When the folder already exists,
					// it changes nothing.
					String pictureFolder = String.valueOf(Environment.getExternalStorageDirectory()) + "/PoolTracPro//CheckOff/";
					File folder = new File(pictureFolder);
					Log.w("LOAD:", "Create PoolTrac and PoolID Directory on SDCard.");
					folder.mkdirs();
					
				}
				
			}
			catch (Exception e) {
			}
			
			// The action string is the standard image-capture intent action.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			
			// The file name is entryTimestamp with colons removed, so a save at 14:05:00 ends in
			// '140500.jpg'. entryTimestamp comes from savePoolEntry; while it is still empty, the
			// name is just '.jpg'.
			String fileName = activity.entryTimestamp.replace(":", "");
			String pictureFolder = String.valueOf(Environment.getExternalStorageDirectory()) + "/PoolTracPro//CheckOff/";
			
			activity.pictureFile = new File(pictureFolder, fileName + ".jpg");
			// The path is kept on the activity because case 3 of onActivityResult stores this path
			// and does not read one from the result intent.
			activity.picturePath = activity.pictureFile.getAbsolutePath();
			
			Log.i("PICPATH1", activity.picturePath);
			
			// 'output' is the capture extra naming where the image is written. Request code 3
			// routes the result to case 3.
			intent.putExtra("output", Uri.fromFile(activity.pictureFile));
			activity.startActivityForResult(intent, 3);
			
		}
		
		
		/**
		 * A non-cancelable choice between the camera listener and the gallery listener.
		 */
		static void showPictureSourceDialog(PoolsEnterDataActivity activity) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("Where would you like to get your picture from?")
				.setCancelable(false)
				.setPositiveButton("From Camera", new CameraSourceClickListener(activity))
				.setNegativeButton("From Gallary", new GallerySourceClickListener(activity));
			builder.create().show();
			
		}
		

		/**
		 * Offers to open the store page for the pro version. The positive listener opens it, and
		 * Close only dismisses.
		 */
		public final void showProVersionDialog()
		{
			
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage("This feature requires the Pro Version.  \nWould you like to visit the Google Play store?").setCancelable(false).setPositiveButton(R.string.alert_dialog_market, new OpenPlayStoreClickListener(this)).setNegativeButton(R.string.alert_dialog_close, new EmptyDialogClickListener(this));
		      builder.create().show();
			}
			
		
		
	  
		/**
		 * Handles the two picture sources. Both end by storing a path on the saved row and moving
		 * on to ResultActivity.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    
	    
			super.onActivityResult(requestCode, resultCode, data);

	
			// Request 3 is the camera capture from startCameraCapture and 9 is a gallery pick.
			// Other request codes, including 11 from ResultActivity, fall through the switch
			// untouched.
			switch (requestCode) {
	        
			case 3:
	        
	        
				// A cancelled or failed capture leaves the saved row without a picture and keeps
				// this screen open.
				if (resultCode == RESULT_OK) {
	        	
	        	
					try {
	        	
	        		
						Log.i("PICPATH2",picturePath);
	        		
	        		
						// Attaches the path to the row saved by savePoolEntry, then opens
						// ResultActivity for the same record and closes this screen.
						poolDb.updatePicturePath(this.entryRowId, picturePath);
	        		
						Toast.makeText(getApplicationContext(), "Record Saved to Database with Picture!",
	      		             Toast.LENGTH_LONG).show();
	        		
	        		
						Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
	           		    
	           		    intent.putExtra("_id", this.recordId);
	           		    
	           		    startActivityForResult(intent, 11);
	           		    
	       		    
	           		    // finish removes this screen from the back stack, so back from
	           		    // ResultActivity does not return to the entry form.
	           		    finish();
	        		
	        		
					}
					catch (Exception e) {
	        		
	        		
						Log.i("PICPATH2","ERROR: "+e.getMessage().toString());
	        		
	        		
						Toast.makeText(getApplicationContext(), "ERROR ON RETURN",
	     		             Toast.LENGTH_LONG).show();
	        		
					}
	        	
				}
	        
				break;
	        
	        
			case 9:
				
			// Non-OK results are ignored here too, so the row keeps no picture.
			if (resultCode == RESULT_OK) {
			    // The picked content URI is turned into a file path through the MediaStore DATA
			    // column.
			    Uri uri = data.getData();
			    String [] proj={MediaStore.Images.Media.DATA};
			    Cursor cursor = getContentResolver().query( uri, 
			                    proj, 
			                    null, 
			                    null,
			                    null);
			    String filePath;
			    try {
			    // A missing first row or DATA column makes these calls throw, which leads to the
			    // error toast.
			    cursor.moveToFirst();
			 
			    int column_index = cursor.getColumnIndex(proj[0]);
			 
			    filePath = cursor.getString(column_index);
			    }
			    catch (Exception e) {
			    	// No row for the picked picture: the record stays without one.
			    	Toast.makeText(getApplicationContext(), "ERROR ON RETURN", Toast.LENGTH_LONG).show();
			    	// This break runs after the finally block has closed the cursor, and it leaves
			    	// the switch without storing a path.
			    	break;
			    }
			    finally {
			    cursor.close();
			    }
			    
			    
			    Log.i("Selected File","FILE: "+filePath);
	        	
				// Kept on the activity so the stored value and picturePath agree.
				picturePath = filePath;
				
				
				try {
	        		
					// The same attach-and-continue sequence as the camera case, using the gallery
					// path.
					poolDb.updatePicturePath(entryRowId, picturePath);
	        		
					Toast.makeText(getApplicationContext(), "Record Saved to Database with Picture!",
	        		             Toast.LENGTH_LONG).show();
	        		
	        		
					Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
	           		    
	           		    intent.putExtra("_id", this.recordId);
	           		    
	           		    startActivityForResult(intent, 11);
	           		    
	       		    
	           		    finish();
	        		
	        		
				}
				catch (Exception e) {
	        		
	        		
					Log.i("PICPATH2","ERROR: "+e.getMessage().toString());
	        		
	        		
					Toast.makeText(getApplicationContext(), "ERROR ON RETURN",
	 		             Toast.LENGTH_LONG).show();
	        		
				}
			    
	        	
			}
							
	        
				break;
	        
	        
	        
			}
	    
	    
		} 
	
		
		/**
		 * Back asks for confirmation instead of leaving. Yes finishes through its listener and No
		 * only dismisses. The dialog is not cancelable, so pressing back again while it shows does
		 * nothing.
		 */
		@Override
		public void onBackPressed() {
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
			      builder.setMessage("Do you want to Cancel this Pool Data Entry?").setCancelable(false).setPositiveButton("Yes", new FinishActivityClickListener(this)).setNeutralButton("No", new DismissDialogClickListener(this));
			      AlertDialog alert = builder.create();
			      alert.show();
			}
		
		
		/**
		 * Builds the whole screen. It opens the database, reads settings and colors, finds the
		 * views, fills the spinners and attaches every listener before the first resume.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
	    
	    
			super.onCreate(savedInstanceState);

			
			// A custom title must be requested before setContentView. The result decides whether
			// the title layout is installed near the end of this method.
			customTitleEnabled = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			setContentView(R.layout.pools_enterdata);
			
						
			
			// The adapter must be open before any of the reads below. It stays open until
			// onDestroy.
			poolDb = new PoolTracDbAdapter(this);
					
			poolDb.open();
			
			// The license result controls the title text and the extra tables at the end of
			// onCreate.
			if (PoolTracDbAdapter.isLicensed(this.getApplicationContext())) { this.isProVersion = true;
			
			} 
			else { this.isProVersion = false; }
			
			// A new check starts without a saturation index; recalculate sets it from the readings.
			saturation1 = "";
			saturation2 = "";
			
			// With "Require GPS" on in Settings, onResume asks for a fix as the screen opens.
			Cursor settingsCursor = poolDb.fetchSettings();
			// Only the exact string '1' counts. The cursor is closed once this one value has been
			// read.
			gpsUpdatePending = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow("str_field5")).equals("1");
			settingsCursor.close();
			
			
			// The selected color profile id chooses the row that fetchColor returns.
			int fetchResult = poolDb.getColorProfile();
			

			
			// GET THE SELECTED COLOR PROFILE FROM THE DATABASE
			
			Cursor colorCursor = poolDb.fetchColor(fetchResult);
			
					
			
			// When fetchColor returns null, every color field keeps its white default.
			if (colorCursor != null) {

				
			
				colorCursor.moveToFirst();
				
			
				// The eight color columns are read as ints and fill the activity's color fields in
				// order.
				backgroundColor = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_1"));
				textColor = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_2"));
			
				colorSetting3 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_3"));
				colorSetting4 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_4"));
				colorSetting5 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_5"));
				colorSetting6 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_6"));
				colorSetting7 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_7"));
				colorSetting8 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_8"));
			
			}
			
			
			
			
		    // MANUAL INFO TYPE BUTTONS FOR TAB1
				
			
			
		    phIcon1 = (ImageButton) findViewById(R.id.ib_ph1);
		    // Each icon is looked up once here. applyChemicalSelection later changes its image and
		    // visibility.
		    chIcon1 = (ImageButton) findViewById(R.id.ib_ch1);
		    combinedChIcon1 = (ImageButton) findViewById(R.id.ib_ch11);
		    alkIcon1 = (ImageButton) findViewById(R.id.ib_alk1);
		    calciumIcon1 = (ImageButton) findViewById(R.id.ib_calc1);
		    stabIcon1 = (ImageButton) findViewById(R.id.ib_stab1);
		    saltIcon1 = (ImageButton) findViewById(R.id.ib_salt);
			
		    phIcon2 = (ImageButton) findViewById(R.id.ib_ph2);
		    chIcon2 = (ImageButton) findViewById(R.id.ib_ch2);
		    combinedChIcon2 = (ImageButton) findViewById(R.id.ib_ch22);
		    alkIcon2 = (ImageButton) findViewById(R.id.ib_alk2);
		    calciumIcon2 = (ImageButton) findViewById(R.id.ib_calc2);
		    stabIcon2 = (ImageButton) findViewById(R.id.ib_stab2);
		    saltIcon2 = (ImageButton) findViewById(R.id.ib_salt2);
			
			
			// FREE CURSOR TAB 1 COLOR THEME
		
			if (colorCursor != null) { colorCursor.close(); }
			
			
			// The four extra tables are found here, and their visibility is set at the end of
			// onCreate.
			proTableThree = (TableLayout) findViewById(R.id.tl_Tab222);
			proTableFour = (TableLayout) findViewById(R.id.tl_Tab2222);
			
			proTableOne = (TableLayout) findViewById(R.id.tl_Tab111);
			proTableTwo = (TableLayout) findViewById(R.id.tl_Tab1111);
	    

			// The date/time button shows the clock text and opens the date or time choice.
			dateTimeButton = (Button) findViewById(R.id.btn_DataTime);
			
			poolSaveButton = (Button) findViewById(R.id.btn_pool_save);
			poolSavePicButton = (Button) findViewById(R.id.btn_pool_save_pic);
			
			poolSave2Button = (Button) findViewById(R.id.btn_pool_save2);
			poolSavePic2Button = (Button) findViewById(R.id.btn_pool_save_pic2);
			
			chemSaturationField = (EditText) findViewById(R.id.et_chem_saturation);
			chemTempField = (EditText) findViewById(R.id.et_chem_temp);
			chemPhSpinner = (Spinner) findViewById(R.id.sp_chem_ph);
			chemChSpinner = (Spinner) findViewById(R.id.sp_chem_ch);
			chemCombinedChSpinner = (Spinner) findViewById(R.id.sp_chem_ch_combined);
			chemAlkSpinner = (Spinner) findViewById(R.id.sp_chem_alkalinity);
			chemCalciumSpinner = (Spinner) findViewById(R.id.sp_chem_calcium);
			chemStabSpinner = (Spinner) findViewById(R.id.sp_chem_stabilizer);
			chemCommentsButton = (Button) findViewById(R.id.btn_ChemComments);
			
			
			chemTemp2Field = (EditText) findViewById(R.id.et_chem_temp2);
			chemSaturation2Field = (EditText) findViewById(R.id.et_chem_saturation2);
			chemPh2Spinner = (Spinner) findViewById(R.id.sp_chem_ph2);
			chemCh2Spinner = (Spinner) findViewById(R.id.sp_chem_ch2);
			chemCombinedCh2Spinner = (Spinner) findViewById(R.id.sp_chem_ch_combined2);
			chemAlk2Spinner = (Spinner) findViewById(R.id.sp_chem_alkalinity2);
			chemCalcium2Spinner = (Spinner) findViewById(R.id.sp_chem_calcium2);
			chemStab2Spinner = (Spinner) findViewById(R.id.sp_chem_stabilizer2);
			chemComments2Button = (Button) findViewById(R.id.btn_ChemComments2);	
			
			
			chemSaltSpinner = (Spinner) findViewById(R.id.sp_chem_salt);
			chemSalt2Spinner = (Spinner) findViewById(R.id.sp_chem_salt2);
			chemTdsSpinner = (Spinner) findViewById(R.id.sp_chem_tds);
			chemTds2Spinner = (Spinner) findViewById(R.id.sp_chem_tds2);
			
			
			
			invChTabsSpinner = (Spinner) findViewById(R.id.sp_inv_ch_tabs);
			invChTabsTypeSpinner = (Spinner) findViewById(R.id.sp_inv_ch_tabstype);
			
			invChGranularSpinner = (Spinner) findViewById(R.id.sp_inv_ch_granular);
			invChLiquidSpinner = (Spinner) findViewById(R.id.sp_inv_ch_liquid);
			invAcidSpinner = (Spinner) findViewById(R.id.sp_inv_acid);
			invBakingSodaSpinner = (Spinner) findViewById(R.id.sp_inv_bakingsoda);
			invSodaAshSpinner = (Spinner) findViewById(R.id.sp_inv_sodaash);
			invCalciumSpinner = (Spinner) findViewById(R.id.sp_inv_calcium);
			invStabSpinner = (Spinner) findViewById(R.id.sp_inv_stabilizer);
			invCommentsButton = (Button) findViewById(R.id.btn_InvComments);
			
			invChTabs2Spinner = (Spinner) findViewById(R.id.sp_inv_ch_tabs2);
			invChTabsType2Spinner = (Spinner) findViewById(R.id.sp_inv_ch_tabstype2);
			
			invChGranular2Spinner = (Spinner) findViewById(R.id.sp_inv_ch_granular2);
			invChLiquid2Spinner = (Spinner) findViewById(R.id.sp_inv_ch_liquid2);
			invAcid2Spinner = (Spinner) findViewById(R.id.sp_inv_acid2);
			invBakingSoda2Spinner = (Spinner) findViewById(R.id.sp_inv_bakingsoda2);
			invSodaAsh2Spinner = (Spinner) findViewById(R.id.sp_inv_sodaash2);
			invCalcium2Spinner = (Spinner) findViewById(R.id.sp_inv_calcium2);
			invStab2Spinner = (Spinner) findViewById(R.id.sp_inv_stabilizer2);
			invComments2Button = (Button) findViewById(R.id.btn_InvComments2);
			
			invChGranularUnitSpinner = (Spinner) findViewById(R.id.sp_inv_ch_granular_unit);
			invChLiquidUnitSpinner = (Spinner) findViewById(R.id.sp_inv_ch_liquid_unit);
			invAcidUnitSpinner = (Spinner) findViewById(R.id.sp_inv_acid_unit);
			invBakingSodaUnitSpinner = (Spinner) findViewById(R.id.sp_inv_bakingsoda_unit);
			invSodaAshUnitSpinner = (Spinner) findViewById(R.id.sp_inv_sodaash_unit);
			invCalciumUnitSpinner = (Spinner) findViewById(R.id.sp_inv_calcium_unit);
			invStabUnitSpinner = (Spinner) findViewById(R.id.sp_inv_stabilizer_unit);
			
			
			invChGranularUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_ch_granular_unit2);
			invChLiquidUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_ch_liquid_unit2);
			invAcidUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_acid_unit2);
			invBakingSodaUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_bakingsoda_unit2);
			invSodaAshUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_sodaash_unit2);
			invCalciumUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_calcium_unit2);
			invStabUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_stabilizer_unit2);
			
			
			invSaltSpinner = (Spinner) findViewById(R.id.sp_inv_salt);
			invSalt2Spinner = (Spinner) findViewById(R.id.sp_inv_salt2);
			invSaltUnitSpinner = (Spinner) findViewById(R.id.sp_inv_salt_unit);
			invSaltUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_salt_unit2);
			
			invNonCl2ShockSpinner = (Spinner) findViewById(R.id.sp_inv_noncl2shock);
			invNonCl2Shock2Spinner = (Spinner) findViewById(R.id.sp_inv_noncl2shock2);
			invNonCl2ShockUnitSpinner = (Spinner) findViewById(R.id.sp_inv_noncl2shock_unit);
			invNonCl2ShockUnit2Spinner = (Spinner) findViewById(R.id.sp_inv_noncl2shock_unit2);
			
					
			 activityLayout = (LinearLayout) findViewById(R.id.ll_activty);
		    
		    
			chemTempLabel = (TextView) findViewById(R.id.lbl_chem_temp);
			chemPhLabel = (TextView) findViewById(R.id.lbl_chem_ph);
			chemChLabel = (TextView) findViewById(R.id.lbl_chem_ch);
			chemCombinedChLabel = (TextView) findViewById(R.id.lbl_chem_ch_combined);
			chemAlkLabel = (TextView) findViewById(R.id.lbl_chem_alkalinity);
			chemCalciumLabel = (TextView) findViewById(R.id.lbl_chem_calcium);
			chemStabLabel = (TextView) findViewById(R.id.lbl_chem_stabilizer);
			chemCommentsLabel = (TextView) findViewById(R.id.lbl_chem_comments);
			
			
			invChTabsLabel = (TextView) findViewById(R.id.lbl_inv_ch_tabs);
			invChGranularLabel = (TextView) findViewById(R.id.lbl_inv_ch_granular);
			invChLiquidLabel = (TextView) findViewById(R.id.lbl_inv_ch_liquid);
			invAcidLabel = (TextView) findViewById(R.id.lbl_inv_acid);
			invBakingSodaLabel = (TextView) findViewById(R.id.lbl_inv_bakingsoda);
			invSodaAshLabel = (TextView) findViewById(R.id.lbl_inv_sodaash);
			invCalciumLabel = (TextView) findViewById(R.id.lbl_inv_calcium);
			invStabLabel = (TextView) findViewById(R.id.lbl_inv_stabilizer);
			invCommentsLabel = (TextView) findViewById(R.id.lbl_inv_comments);
			
			invSaltLabel = (TextView) findViewById(R.id.lbl_inv_salt);
			invNonCl2ShockLabel = (TextView) findViewById(R.id.lbl_inv_noncl2shock);
			
			invSalt2Label = (TextView) findViewById(R.id.lbl_inv_salt2);
			invNonCl2Shock2Label = (TextView) findViewById(R.id.lbl_inv_noncl2shock2);
			
			chemSaltLabel = (TextView) findViewById(R.id.lbl_chem_salt);
			chemSalt2Label = (TextView) findViewById(R.id.lbl_chem_salt2);
			chemTdsLabel = (TextView) findViewById(R.id.lbl_chem_tds);
			chemTds2Label = (TextView) findViewById(R.id.lbl_chem_tds2);
			
			
			chemMainPoolLabel = (TextView) findViewById(R.id.lbl_chem_mainpool);
			chemTemp2Label = (TextView) findViewById(R.id.lbl_chem_temp2);
			chemPh2Label = (TextView) findViewById(R.id.lbl_chem_ph2);
			chemCh2Label = (TextView) findViewById(R.id.lbl_chem_ch2);
			chemCombinedCh2Label = (TextView) findViewById(R.id.lbl_chem_ch_combined2);
			chemAlk2Label = (TextView) findViewById(R.id.lbl_chem_alkalinity2);
			chemCalcium2Label = (TextView) findViewById(R.id.lbl_chem_calcium2);
			chemStab2Label = (TextView) findViewById(R.id.lbl_chem_stabilizer2);
			chemComments2Label = (TextView) findViewById(R.id.lbl_chem_comments2);
		
			
			chemWaderSpaLabel = (TextView) findViewById(R.id.lbl_chem_waderspa);
			invMainPoolLabel = (TextView) findViewById(R.id.lbl_inv_mainpool);
			invSpaLabel = (TextView) findViewById(R.id.lbl_inv_spa);
			invChTabs2Label = (TextView) findViewById(R.id.lbl_inv_ch_tabs2);
			invChGranular2Label = (TextView) findViewById(R.id.lbl_inv_ch_granular2);
			invChLiquid2Label = (TextView) findViewById(R.id.lbl_inv_ch_liquid2);
			invAcid2Label = (TextView) findViewById(R.id.lbl_inv_acid2);
			invBakingSoda2Label = (TextView) findViewById(R.id.lbl_inv_bakingsoda2);
			invSodaAsh2Label = (TextView) findViewById(R.id.lbl_inv_sodaash2);
			invCalcium2Label = (TextView) findViewById(R.id.lbl_inv_calcium2);
			invStab2Label = (TextView) findViewById(R.id.lbl_inv_stabilizer2);
			invComments2Label = (TextView) findViewById(R.id.lbl_inv_comments2);
			
			chemSaturationLabel = (TextView) findViewById(R.id.lbl_chem_saturation);
			chemSaturation2Label = (TextView) findViewById(R.id.lbl_chem_saturation2);
			
			
			// The profile background color covers the whole layout.
			activityLayout.setBackgroundColor(this.backgroundColor);

			
			int colorBlue = -16776961;
			
			
			int setyColor = this.colorSetting4;
			
			
			int headerTextColor = this.textColor;
			
			
			// Chemical reading labels get this fixed color instead of a profile color. Headers,
			// temperature, TDS and inventory labels use the profile text color.
			int chemColor = colorBlue;
			
			
			chemTempLabel.setTextColor(headerTextColor);
			chemPhLabel.setTextColor(chemColor);
			chemChLabel.setTextColor(chemColor);
			chemCombinedChLabel.setTextColor(chemColor);
			chemAlkLabel.setTextColor(chemColor);
			chemCalciumLabel.setTextColor(chemColor);
			chemStabLabel.setTextColor(chemColor);
			chemCommentsLabel.setTextColor(headerTextColor);
			
			invChTabsLabel.setTextColor(headerTextColor);
			invChGranularLabel.setTextColor(headerTextColor);
			invChLiquidLabel.setTextColor(headerTextColor);
			invAcidLabel.setTextColor(headerTextColor);
			invBakingSodaLabel.setTextColor(headerTextColor);
			invSodaAshLabel.setTextColor(headerTextColor);
			invCalciumLabel.setTextColor(headerTextColor);
			invStabLabel.setTextColor(headerTextColor);
			invCommentsLabel.setTextColor(headerTextColor);
			invSaltLabel.setTextColor(headerTextColor);
			invNonCl2ShockLabel.setTextColor(headerTextColor);
			invSalt2Label.setTextColor(headerTextColor);
			invNonCl2Shock2Label.setTextColor(headerTextColor);
			
			chemSaltLabel.setTextColor(chemColor);
			chemSalt2Label.setTextColor(chemColor);
			chemTdsLabel.setTextColor(headerTextColor);
			chemTds2Label.setTextColor(headerTextColor);
			
			
			chemMainPoolLabel.setTextColor(headerTextColor);
			chemTemp2Label.setTextColor(headerTextColor);
			chemPh2Label.setTextColor(chemColor);
			chemCh2Label.setTextColor(chemColor);
			chemCombinedCh2Label.setTextColor(chemColor);
			chemAlk2Label.setTextColor(chemColor);
			chemCalcium2Label.setTextColor(chemColor);
			chemStab2Label.setTextColor(chemColor);
			chemComments2Label.setTextColor(headerTextColor);
			
			chemWaderSpaLabel.setTextColor(headerTextColor);
			invMainPoolLabel.setTextColor(headerTextColor);
			invSpaLabel.setTextColor(headerTextColor);
			invChTabs2Label.setTextColor(headerTextColor);
			invChGranular2Label.setTextColor(headerTextColor);
			invChLiquid2Label.setTextColor(headerTextColor);
			invAcid2Label.setTextColor(headerTextColor);
			invBakingSoda2Label.setTextColor(headerTextColor);
			invSodaAsh2Label.setTextColor(headerTextColor);
			invCalcium2Label.setTextColor(headerTextColor);
			invStab2Label.setTextColor(headerTextColor);
			invComments2Label.setTextColor(headerTextColor);
			
			chemSaturationLabel.setTextColor(headerTextColor);
			chemSaturation2Label.setTextColor(headerTextColor);
			
			
			
			int colorHeaderPoolWithText = this.colorSetting3;
						
			
			Log.w("subLoadElements", "Sub Load Elements Done");
			
			
			 // The TabHost comes from the layout, so setup() must run before any addTab call.
			 final TabHost tabHost = (TabHost) findViewById(R.id.TabHost01);

	        // MUST BE CALLED FOR MULTIPLE TABS
	        
	    
			 tabHost.setup();
	      
			
			// savePoolEntry uses dateTimeFormat both to parse picked 24-hour times and to format
			// every stored timestamp.
			dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        
			parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        
			
	        // Starting value of the tracker's build timestamp: the moment the screen opened.
	        this.buildTimestamp = dateTimeFormat.format(new Date() );
	        
			
			// CORRECT CURRENT DATE TIME
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH counts from zero, so one is added here. Dialog 55 subtracts it again
			// for the picker.
			month = calendar.get(Calendar.MONTH) + 1;
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
			minuteOfHour = calendar.get(Calendar.MINUTE);
			secondOfMinute = calendar.get(Calendar.SECOND);
			
			
			// DISPLAY CURRENT TIME ON THE BUTTON
			
			Date buildDate = new Date();
			// Current time in the 24-hour pattern, before conversion to the user's clock format.
			String currentDateTime = parseFormat.format(buildDate);
			// formatTimeForClock turns the time into the user's clock format. Its output is split
			// below.
			currentDateTime = poolDb.formatTimeForClock(currentDateTime);
			
			
			
			// The same clock text is shown on the button with a hint on a second line.
			dateTimeButton.setText(currentDateTime+"\n(Press to Change)");
			
			
			// SET TAB 1 DATE TIME TEXT
			
			
			String[] dateTimeText = currentDateTime.split(" ");
			
			
			// The first word is the date. The time follows as the second word, possibly with an
			// AM/PM third word.
			dateText = dateTimeText[0];  
			
			
			try 
			{ 
			
			// A 12-hour result has an AM/PM third word. Without one the index throws, and the
			// catch keeps the time alone.
			timeText = dateTimeText[1]+" "+dateTimeText[2];
			
			}
			catch (Exception e) { timeText = dateTimeText[1]; }


			 
			 // Two tabs, the readings tab and the additions tab, each backed by a scroll view in
			 // the layout. The readings tab opens first.
			 TabHost.TabSpec setContent = tabHost.newTabSpec("allTab0")            
						.setIndicator(getResources().getString(R.string.pooldata_Tab1), getResources().getDrawable(R.drawable.chemcheck))
							   .setContent(R.id.sv_Tab1);
					 
					    
			 tabHost.addTab(setContent);
			 
			 
			 
			 TabHost.TabSpec setContent2 = tabHost.newTabSpec("allTab1")            
						.setIndicator(getResources().getString(R.string.pooldata_Tab2), getResources().getDrawable(R.drawable.add))
							   .setContent(R.id.sv_Tab2);
						      

			 
			 tabHost.addTab(setContent2);
			 
			 
			 // DEFAULT OPEN TAB
			 
			 tabHost.setCurrentTabByTag("allTab0");	 

			 
			// Each call fills both pools' spinners for one reading, each list after the '---'
			// item. CH from 0 to 20 by 1 gives 21 values, CHCOMB from 0 to 3 by 0.25 gives 13,
			// CALC from 50 to 800 by 10 gives 76, and STAB from 0 to 200 by 10 gives 21.
			fillSpinnerRange("PH",7.0,8.0,0.1);
			fillSpinnerRange("CH",0,20,1);
			fillSpinnerRange("CHCOMB",0,3,0.25);
			fillSpinnerRange("ALK",20,500,10);
			fillSpinnerRange("CALC",50,800,10);
			fillSpinnerRange("STAB",0,200,10);
			
			// SALT from 0 to 4000 by 100 gives 41 values, and TDS from 0 to 5000 by 100 gives 51.
			fillSpinnerRange("SALT",0,4000,100);
			fillSpinnerRange("TDS",0,5000,100);
			
			// Inventory amounts start above zero, except the non-chlorine shock list, which starts
			// at 0. INVCHTABS gives whole counts from 1 to 75.
			fillSpinnerRange("INVCHTABS",1,75,1);
			fillSpinnerRange("INVCHGRAN",0.5,20,0.5);
			fillSpinnerRange("INVCHLIQ",0.25,20,0.25);
			fillSpinnerRange("INVACID",0.25,20,0.25);
			fillSpinnerRange("INVBAKING",0.5,20,0.5);
			fillSpinnerRange("INVSODA",0.5,20,0.5);
			fillSpinnerRange("INVCALC",0.5,20,0.5);
			fillSpinnerRange("INVSTAB",0.5,20,0.5);
			fillSpinnerRange("INVSALT",0.5,20,0.5);
			fillSpinnerRange("INVNONCL2",0,20,0.25);
			
			
			ArrayAdapter<CharSequence> adapterTime = null;
			ArrayAdapter<CharSequence> adapter4b = null;
		    
		    
			// '0' selects the English unit arrays and any other value the metric ones. The setting
			// is read again for the liquid units below.
			String currentUnits = poolDb.getUnitSettings();
		    
		    
			if (currentUnits.equals("0")) {
			
			adapterTime = ArrayAdapter.createFromResource(
					this,
					R.array.arrUnitWeightEng,
					android.R.layout.simple_spinner_item);
			
			}
			else {
				
				
			adapterTime = ArrayAdapter.createFromResource(
					this,
					R.array.arrUnitWeightMet,
					android.R.layout.simple_spinner_item);
					
			}
			
			
			
			// One weight-unit adapter serves the unit spinners of every dry chemical in both
			// pools, each starting at its first unit.
			adapterTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			
			invChGranularUnitSpinner.setAdapter(adapterTime);
			invChGranularUnitSpinner.setSelection(0);
			invChGranularUnitSpinner.setOnItemSelectedListener(new ChGranularUnitSpinnerListener(this));
			
			
			invChGranularUnit2Spinner.setAdapter(adapterTime);
			invChGranularUnit2Spinner.setSelection(0);
			invChGranularUnit2Spinner.setOnItemSelectedListener(new ChGranularUnit2SpinnerListener(this));
			
			
			invBakingSodaUnitSpinner.setAdapter(adapterTime);
			invBakingSodaUnitSpinner.setSelection(0);
			invBakingSodaUnitSpinner.setOnItemSelectedListener(new BakingSodaUnitSpinnerListener(this));
			
			
			invBakingSodaUnit2Spinner.setAdapter(adapterTime);
			invBakingSodaUnit2Spinner.setSelection(0);
			invBakingSodaUnit2Spinner.setOnItemSelectedListener(new BakingSodaUnit2SpinnerListener(this));
			
			
			invSodaAshUnitSpinner.setAdapter(adapterTime);
			invSodaAshUnitSpinner.setSelection(0);
			invSodaAshUnitSpinner.setOnItemSelectedListener(new SodaAshUnitSpinnerListener(this));
			
			
			invSodaAshUnit2Spinner.setAdapter(adapterTime);
			invSodaAshUnit2Spinner.setSelection(0);
			invSodaAshUnit2Spinner.setOnItemSelectedListener(new SodaAshUnit2SpinnerListener(this));
			
			
			invCalciumUnitSpinner.setAdapter(adapterTime);
			invCalciumUnitSpinner.setSelection(0);
			invCalciumUnitSpinner.setOnItemSelectedListener(new CalciumUnitSpinnerListener(this));
			
			
			invCalciumUnit2Spinner.setAdapter(adapterTime);
			invCalciumUnit2Spinner.setSelection(0);
			invCalciumUnit2Spinner.setOnItemSelectedListener(new CalciumUnit2SpinnerListener(this));
			
			
			invStabUnitSpinner.setAdapter(adapterTime);
			invStabUnitSpinner.setSelection(0);
			invStabUnitSpinner.setOnItemSelectedListener(new StabUnitSpinnerListener(this));
			
			
			invStabUnit2Spinner.setAdapter(adapterTime);
			invStabUnit2Spinner.setSelection(0);
			invStabUnit2Spinner.setOnItemSelectedListener(new StabUnit2SpinnerListener(this));
			
			
			
			invSaltUnitSpinner.setAdapter(adapterTime);
			invSaltUnitSpinner.setSelection(0);
			invSaltUnitSpinner.setOnItemSelectedListener(new SaltUnitSpinnerListener(this));
			
			
			invSaltUnit2Spinner.setAdapter(adapterTime);
			invSaltUnit2Spinner.setSelection(0);
			invSaltUnit2Spinner.setOnItemSelectedListener(new SaltUnit2SpinnerListener(this));
			
			
			
			invNonCl2ShockUnitSpinner.setAdapter(adapterTime);
			invNonCl2ShockUnitSpinner.setSelection(0);
			invNonCl2ShockUnitSpinner.setOnItemSelectedListener(new NonCl2ShockUnitSpinnerListener(this));
			
			
			invNonCl2ShockUnit2Spinner.setAdapter(adapterTime);
			invNonCl2ShockUnit2Spinner.setSelection(0);
			invNonCl2ShockUnit2Spinner.setOnItemSelectedListener(new NonCl2ShockUnit2SpinnerListener(this));
			
			
			
			// The same units setting chooses between the English and metric liquid-unit lists.
			if (poolDb.getUnitSettings().equals("0")) {
				
				
				adapter4b = ArrayAdapter.createFromResource(
						this,
						R.array.arrUnitLiquidEng,
						android.R.layout.simple_spinner_item);
				
				}
				else {
					
					
					adapter4b = ArrayAdapter.createFromResource(
							this,
							R.array.arrUnitLiquidMet,
							android.R.layout.simple_spinner_item);
							
			}
			
			
			adapter4b.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			
			// Liquid units serve the liquid chlorine and acid spinners of both pools.
			invChLiquidUnitSpinner.setAdapter(adapter4b);
			invChLiquidUnitSpinner.setSelection(0);
			invChLiquidUnitSpinner.setOnItemSelectedListener(new ChLiquidUnitSpinnerListener(this));
			
			invChLiquidUnit2Spinner.setAdapter(adapter4b);
			invChLiquidUnit2Spinner.setSelection(0);
			invChLiquidUnit2Spinner.setOnItemSelectedListener(new ChLiquidUnit2SpinnerListener(this));
			
			
			invAcidUnitSpinner.setAdapter(adapter4b);
			invAcidUnitSpinner.setSelection(0);
			invAcidUnitSpinner.setOnItemSelectedListener(new AcidUnitSpinnerListener(this));
			
			invAcidUnit2Spinner.setAdapter(adapter4b);
			invAcidUnit2Spinner.setSelection(0);
			invAcidUnit2Spinner.setOnItemSelectedListener(new EmptyItemSelectedListener(this));
			

						
			
			// Tab-type choices for the chlorine tab spinners of both pools.
			ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(
					this,
					R.array.arrTabType,
					android.R.layout.simple_spinner_item);
					
			 
			adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			
			
			// Each tab-type spinner starts at its first entry and gets its own selection listener.
			invChTabsTypeSpinner.setAdapter(adapter7);
			invChTabsTypeSpinner.setSelection(0);
			invChTabsTypeSpinner.setOnItemSelectedListener(new ChTabsTypeSpinnerListener(this));
			
			invChTabsType2Spinner.setAdapter(adapter7);
			invChTabsType2Spinner.setSelection(0);
			invChTabsType2Spinner.setOnItemSelectedListener(new ChTabsType2SpinnerListener(this));
			
			
			getIntent().getExtras();
			
			
	        // MANUAL INFO TYPE BUTTONS FOR TAB1
	        
	        phIcon1.setOnClickListener(new PhFaqMainClickListener(this));
	             	    
	        // Arrow icons and reading labels each open help for their reading through their own
	        // listener, with separate listeners for the main pool and the wader.
	        chIcon1.setOnClickListener(new ChlorineFaqMainClickListener(this));
			
			combinedChIcon1.setOnClickListener(new CombinedChlorineFaqMainClickListener(this));	
			
			alkIcon1.setOnClickListener(new AlkalinityFaqMainClickListener(this));
			
			calciumIcon1.setOnClickListener(new CalciumFaqMainClickListener(this));
			
			stabIcon1.setOnClickListener(new StabilizerFaqMainClickListener(this));
			
			phIcon2.setOnClickListener(new PhFaqWaderClickListener(this));
			
			chIcon2.setOnClickListener(new ChlorineFaqWaderClickListener(this));
			
			combinedChIcon2.setOnClickListener(new CombinedChlorineFaqWaderClickListener(this));
			
			alkIcon2.setOnClickListener(new AlkalinityFaqWaderClickListener(this));
						
			calciumIcon2.setOnClickListener(new CalciumFaqWaderClickListener(this));
			
			saltIcon2.setOnClickListener(new SaltFaqWaderClickListener(this));
			
			stabIcon2.setOnClickListener(new StabilizerFaqWaderClickListener(this));
			
			saltIcon1.setOnClickListener(new SaltFaqMainClickListener(this));
	          
			
			// Opens the date/time choice that can replace the entry timestamp.
			dateTimeButton.setOnClickListener(new DateTimeClickListener(this));

			
			
			// Each tab has a plain save button and a save-with-picture button, wired for the first
			// and second tab separately.
			poolSaveButton.setOnClickListener(new SaveFirstClickListener(this));
			poolSavePicButton.setOnClickListener(new PicFirstClickListener(this));
			
			poolSave2Button.setOnClickListener(new SaveSecondClickListener(this));
			poolSavePic2Button.setOnClickListener(new PicSecondClickListener(this));
			
			
			// Each comments button has its own listener. The four chem and chem-addition sections
			// match the CHEM1, CHEM2, CHEMADD1 and CHEMADD2 types in showCommentsDialog.
			chemCommentsButton.setOnClickListener(new Chem1ClickListener(this));  
			invCommentsButton.setOnClickListener(new ChemAdd1ClickListener(this));
			
			
			chemComments2Button.setOnClickListener(new Chem2ClickListener(this));
			invComments2Button.setOnClickListener(new ChemAdd2ClickListener(this));
			
			// Editor-action listeners for both temperature fields.
			chemTempField.setOnEditorActionListener(new HideKeyboardEditorListener(this));
			chemTemp2Field.setOnEditorActionListener(new HideKeyboardWaderEditorListener(this));
			

			
			// Tapping a reading label opens the same kind of help as its arrow icon.
			chemPhLabel.setOnClickListener(new PhMainFaqClickListener(this));
			chemChLabel.setOnClickListener(new ChMainFaqClickListener(this));
			chemCombinedChLabel.setOnClickListener(new CombChMainFaqClickListener(this));
			chemAlkLabel.setOnClickListener(new AlkMainFaqClickListener(this));
						
			chemCalciumLabel.setOnClickListener(new CalciumMainFaqClickListener(this));
			chemStabLabel.setOnClickListener(new StabilizerMainFaqClickListener(this));
			
			chemPh2Label.setOnClickListener(new PhWaderFaqClickListener(this));
			
			chemCh2Label.setOnClickListener(new ChWaderFaqClickListener(this));
			
			chemCombinedCh2Label.setOnClickListener(new CombChWaderFaqClickListener(this));
			
			chemAlk2Label.setOnClickListener(new AlkWaderFaqClickListener(this));
			
			chemCalcium2Label.setOnClickListener(new CalciumWaderFaqClickListener(this));
			
			chemStab2Label.setOnClickListener(new StabilizerWaderFaqClickListener(this));
			
			chemSaltLabel.setOnClickListener(new SaltMainFaqClickListener(this));
			
			chemSalt2Label.setOnClickListener(new SaltWaderFaqClickListener(this));
			
			
			
			
			// ADD EDIT TYPE LISTENERS
			
			
			chemTempField.addTextChangedListener(new PrimaryTextWatcher(this));
			// Both temperature fields get text watchers, one for each pool.
			chemTemp2Field.addTextChangedListener(new SecondaryTextWatcher(this));		
			
			// Every reading spinner gets its own selection listener, one per reading and pool.
			chemPhSpinner.setOnItemSelectedListener(new PhSpinnerSelectionListener(this));
			chemChSpinner.setOnItemSelectedListener(new ChSpinnerSelectionListener(this));
			
			chemCombinedChSpinner.setOnItemSelectedListener(new CombChSpinnerSelectionListener(this));
			
			
			chemAlkSpinner.setOnItemSelectedListener(new AlkSpinnerSelectionListener(this));
			chemCalciumSpinner.setOnItemSelectedListener(new CalciumSpinnerSelectionListener(this));
			chemStabSpinner.setOnItemSelectedListener(new StabilizerSpinnerSelectionListener(this));

			chemPh2Spinner.setOnItemSelectedListener(new Ph2SpinnerSelectionListener(this));
			chemCh2Spinner.setOnItemSelectedListener(new Ch2SpinnerSelectionListener(this));
			
			
			chemCombinedCh2Spinner.setOnItemSelectedListener(new CombCh2SpinnerSelectionListener(this));
			
			
			
			chemAlk2Spinner.setOnItemSelectedListener(new Alk2SpinnerSelectionListener(this));
			chemCalcium2Spinner.setOnItemSelectedListener(new Calcium2SpinnerSelectionListener(this));
			chemStab2Spinner.setOnItemSelectedListener(new Stabilizer2SpinnerSelectionListener(this));
			
			chemSaltSpinner.setOnItemSelectedListener(new Salt1SpinnerSelectionListener(this));
			chemSalt2Spinner.setOnItemSelectedListener(new Salt2SpinnerSelectionListener(this));
			
			chemTdsSpinner.setOnItemSelectedListener(new Tds1SpinnerSelectionListener(this));
			chemTds2Spinner.setOnItemSelectedListener(new Tds2SpinnerListener(this));
			
			
			
			// Installs the custom title only if the request in the first lines of onCreate
			// succeeded. Its left text depends on isProVersion.
			if (customTitleEnabled) {
				  
  getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);
  
  TextView titleView = (TextView)findViewById(R.id.titleTvLeft);
  
  if (this.isProVersion) {
    
    
	  titleView.setText("PoolTrac Chem Calculator Pro");
    
  } else {
		  
		  titleView.setText("PoolTrac Chem Calculator");
	  }
  
  
  findViewById(R.id.titleTvRight);
  
  
}	
			
			
			// The extra tables appear only for a licensed copy. GONE also removes them from the
			// layout instead of leaving blank space.
			if (this.isProVersion) {
			this.proTableOne.setVisibility(View.VISIBLE);
			this.proTableTwo.setVisibility(View.VISIBLE);
			
			this.proTableThree.setVisibility(View.VISIBLE);
			this.proTableFour.setVisibility(View.VISIBLE);

					
			}
			else {
				this.proTableOne.setVisibility(View.GONE);
				this.proTableTwo.setVisibility(View.GONE);
				
				this.proTableThree.setVisibility(View.GONE);
				this.proTableFour.setVisibility(View.GONE);
			}
			
			
	    
		}
		
		
		
		/**
		 * Managed dialogs by id: 1 is GPS progress, 2 save progress, 420 connection progress, 55
		 * the date picker and 56 the time picker. Any other id returns null.
		 */
		@Override
	    @SuppressWarnings("deprecation")
		protected Dialog onCreateDialog(int id) {
			
			
			
			Dialog dialog = null;
	    
			
			switch (id) {
			
			
			case 1:

				// Back cancels the GPS wait. The save and connection dialogs cannot be cancelled.
				gpsProgressDialog = new ProgressDialog(this);
				gpsProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				gpsProgressDialog.setMessage("Gettings GPS Coordinates... \n Press the back button to cancel...");
    			gpsProgressDialog.setCancelable(true);
    			dialog = gpsProgressDialog;
				break;			
			
			
			case 2:
	    	                    
				saveProgressDialog = new ProgressDialog(this);
				saveProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        
				// The message is chosen when the dialog is first built, from saveMode at that
				// moment.
				if (this.saveMode.equals("NEW")) { saveProgressDialog.setMessage("Saving New Header \n  Creating Plot Records..."); } else { saveProgressDialog.setMessage("Updating Header..."); }

				saveProgressDialog.setCancelable(false);
	        
	        
				dialog = saveProgressDialog;
	        
	        
				break;
	    	
			
			case 420:
	    	                    
				gpsConnectDialog = new ProgressDialog(this);
				gpsConnectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        
				gpsConnectDialog.setMessage("Connection to PoolTrac Server...");

				gpsConnectDialog.setCancelable(false);
	        
	        
				dialog = gpsConnectDialog;
	        
	        
				break;
			
			case 55:
	    	     
				// DatePickerDialog takes a zero-based month, one less than the month field.
				// showDialog builds each id only once and then reuses that dialog, so these values
				// only seed its first display.
				dialog = new DatePickerDialog(this, dateSetListener,year,month - 1,dayOfMonth);                       
				break;
	    
	    	 
			case 56:
	    	     
				boolean clockFormatSetting = true;
				 
				// Any clock format other than '12' opens a 24-hour picker.
				if (!poolDb.getTimeClockFormat().equals("12")) { clockFormatSetting = true; } else { clockFormatSetting = false; }
	        
				// Seeded from hourOfDay and minuteOfHour. Like the date picker, it is built once
				// per id and reused afterwards.
				dialog = new TimePickerDialog(this, timeSetListener,hourOfDay,minuteOfHour,clockFormatSetting);                       
				break;
		        
			}
	    
			return dialog;
	    
		}  
	

		   @Override
		  public boolean onCreateOptionsMenu(Menu menu) {
		    super.onCreateOptionsMenu(menu);
		    
				
		    return true;
		  }
	 
	
		  @Override
		  public boolean onOptionsItemSelected(MenuItem item)
		  {
		    @SuppressWarnings("unused")
			int itemNumber = item.getItemId();
	    		    
		    
		    
		    return super.onOptionsItemSelected(item);
		  }
		
		
		
		/**
	     * Called when the activity will start
	     * interacting with the user.  At this point your activity is at
	     * the top of the activity stack, with user input going to it.

	     */
	    @Override
	    public void onResume() {
			
			// Runs after onCreate on first display and again on each return to this screen.
			super.onResume();
	
			
			// The flag is cleared before finishing, so it acts only once.
			if (this.finishOnResume) { this.finishOnResume = false; finish(); }
			
			
			// Set in onCreate from the GPS setting, so a fix is requested as the screen opens.
			if (this.gpsUpdatePending) {
				
				
				// Cleared first so the request runs once, not on every later resume.
				this.gpsUpdatePending = false;
				
				this.gpsUpdateDone = false;
				
				
				Log.w("subAskToUpdateGPS", "Start Progress");
	        
				// Dialog 1 shows the cancellable GPS progress until handleGpsResult dismisses it.
				showDialog(1);
	        
					Log.w("subAskToUpdateGPS", "Start GPS THREAD...");
	        
					Log.w("startProgressGPSUpdate", "START GPS");
	        
					// The location service and listener are stored on the activity.
					locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			   
					gpsListener = new EnterDataGpsLocationListener(this);
			        
					// A minimum time of 0 and distance of 0 ask the GPS provider for updates as
					// often as it delivers them.
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
	        
					Log.w("startProgressGPSUpdate", "END GPS");
				
			}
			
		}
	    
	    
		// The adapter opened in onCreate stays open for the whole screen and is closed with it.
		@Override
		protected void onDestroy() {
			super.onDestroy();
			poolDb.close();
		}
	    	
}
