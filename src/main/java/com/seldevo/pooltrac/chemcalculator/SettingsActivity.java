/*
 * Runs the settings screen and restores its saved state. onCreate opens the database and binds
 * every view to a field, then builds three tabs and fills the range spinners. It then wires each
 * control to a listener class that receives this activity, and last of all applies the single
 * saved settings row. Each range parameter has four spinners, low and high for set 1 and set 2,
 * all sharing one generated list whose selected positions are read from the database by name and
 * side. Color profiles load from a cursor into the theme spinner, and the colorSlot fields hold
 * the colors that applyColorTheme paints onto the preview panels and buttons. The database stays
 * open from onCreate until onDestroy, and back opens a save prompt instead of closing the screen.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class SettingsActivity extends Activity{
	
	// database
	PoolTracDbAdapter chemDatabase;
	// xml backup class
	CryptoNotesBackup chemCalculator;
	
	// editText
	EditText settingsResultField;
	
	Boolean proVersion = false;
	
	long lastRowId;
	
	/**
	 * The flag strings hold "1" or "0" once onCreate has read the settings row, each matching the
	 * checked state of its check box; unitFlag likewise ends as "0" or "1".
	 */
	String showAllDataFlag = "";
	private String colorThemeName = "";
	private String colorThemeBackup = "";
	String colorThemeId = "";
	String requireCameraFlag = "";
	String requireGpsFlag = "";
	String showContactFlag = "";
	String unitFlag = "";
	String splashFlag = "";
	/**
	 * Set to "0" only when splash is off; when splash is on, onCreate leaves it at its empty
	 * default and only moves the splash time spinner.
	 */
	String splashTimeValue = "";
	private String savedValue1 = "";
	private String savedValue2 = "";
	private String savedValue3 = "";
	/**
	 * Ends as "12" or "24" after onCreate, matching position 0 or 1 of the time format spinner.
	 */
	String timeFormatValue = "";
	private String savedValue4 = "";
	private String savedValue5 = "";
	/**
	 * Used as the theme spinner's first selection in onCreate; the saved theme id applied later in
	 * onCreate decides the final selection.
	 */
	int colorThemeIndex = 0;
	/**
	 * Colors are packed ARGB ints, so -1 is 0xFFFFFFFF, opaque white. resetColorFields fills all
	 * eight from one profile row, and applyColorTheme paints slots 1 to 7.
	 */
	int colorSlot1 = -1; //WHITE
	int colorSlot2 = -1; //WHITE
	int colorSlot3 = -1; //WHITE
	int colorSlot4 = -1; //WHITE
	int colorSlot5 = -1; //WHITE
	int colorSlot6 = -1; //WHITE
	int colorSlot7 = -1; //WHITE
	int colorSlot8 = -1; //WHITE
	
	/**
	 * Replaced by a new list on each populateRangeSpinners call, so after onCreate it holds the
	 * last list built, while each adapter keeps the list it was given.
	 */
	ArrayList rangeValues;
	
	/**
	 * The backup picker created by showBackupSelector; each call replaces it with a new dialog.
	 */
	AlertDialog backupDialog;

	Spinner lowPh1Spinner;
	Spinner lowPh2Spinner;
	boolean pickingBackgroundColor = false;
	Spinner highPh1Spinner;
	Spinner highPh2Spinner;
	boolean pickingLabelColor = false;
	Spinner lowCh1Spinner;
	Spinner lowCh2Spinner;
	boolean pickingDataColor = false;
	Spinner highCh1Spinner;
	Spinner highCh2Spinner;
	boolean pickingListBackgroundColor = false;
	Spinner lowCombCh1Spinner;
	Spinner lowCombCh2Spinner;
	boolean pickingListItem1Color = false;
	Spinner highCombCh1Spinner;
	Spinner highCombCh2Spinner;
	boolean pickingListItem2Color = false;
	Spinner lowAlk1Spinner;
	Spinner lowAlk2Spinner;
	boolean pickingListSelectedColor = false;
	Spinner highAlk1Spinner;
	Spinner highAlk2Spinner;
	boolean flagI = false;
	Spinner lowCalcium1Spinner;
	Spinner lowCalcium2Spinner;
	boolean newProfile = true;
	Spinner highCalcium1Spinner;
	Spinner highCalcium2Spinner;
	/**
	 * Set once in onCreate from the license check; when false, every range spinner is disabled but
	 * still shows its saved value.
	 */
	boolean proFeaturesEnabled = false; 
	Spinner lowStabilizer1Spinner;
	Spinner lowStabilizer2Spinner;
	boolean mainPhLowOk = true;
	Spinner highStabilizer1Spinner;
	Spinner highStabilizer2Spinner;
	boolean mainPhHighOk = true;
	Spinner lowSatIndex1Spinner;
	Spinner lowSatIndex2Spinner;
	boolean waderPhLowOk = true;
	Spinner highSatIndex1Spinner;
	Spinner highSatIndex2Spinner;
	boolean waderPhHighOk = true;
	Spinner lowSalt1Spinner;
	Spinner lowSalt2Spinner;
	boolean mainChLowOk = true;
	Spinner highSalt1Spinner;
	Spinner highSalt2Spinner;
	boolean mainChHighOk = true;
	Spinner lowTds1Spinner;
	Spinner lowTds2Spinner;
	boolean waderChLowOk = true;
	Spinner highTds1Spinner;
	Spinner highTds2Spinner;
	boolean waderChHighOk = true;
	Spinner colorThemeSpinner;
	boolean mainCombChLowOk = true;
	CheckBox hideRangeWarningCheck;
	boolean mainCombChHighOk = true;
	boolean waderCombChLowOk = true;
	boolean waderCombChHighOk = true;
	boolean mainAlkLowValid = true;
	boolean mainAlkHighValid = true;
	Button newColorButton;
	Button editColorButton;
	Button saveColorButton;
	Button cancelColorButton;
	Button deleteColorButton;
	
	EditText profileNameField;
	
	Button backgroundColorButton;
	Button labelColorButton;
	Button dataColorButton;
	Button listBackgroundColorButton;
	Button listItem1ColorButton;
	Button listItem2ColorButton;
	Button listSelectedColorButton;
	
	boolean waderAlkLowValid = true;
	boolean waderAlkHighValid = true;
	boolean mainCalciumLowValid = true;
	boolean mainCalciumHighValid = true;
	boolean waderCalciumLowValid = true;
	boolean waderCalciumHighValid = true;
	boolean mainStabLowValid = true;
	boolean mainStabHighValid = true;
	boolean waderStabLowValid = true;
	boolean waderStabHighValid = true;
	boolean mainSaltLowValid = true;
	boolean mainSaltHighValid = true;
	boolean waderSaltLowValid = true;
	boolean waderSaltHighValid = true;
	boolean mainTdsLowValid = true;
	boolean mainTdsHighValid = true;
	boolean waderTdsLowValid = true;
	boolean waderTdsHighValid = true;
	
	TableLayout color1Table;
	TableLayout color2Table;
	TableLayout color3Table;
	
	private LinearLayout color1Layout;
	private LinearLayout color2Layout;
	private LinearLayout color3Layout;
	private LinearLayout color4Layout;
	private LinearLayout color5Layout;
	private LinearLayout color6Layout;
	private LinearLayout color7Layout;
	private TextView backgroundLabel;
	private TextView labelLabel;
	private TextView dataLabel;
	private TextView listBackgroundLabel;
	private TextView listItem1Label;
	private TextView listItem2Label;
	private TextView listSelectedLabel;
	
	/**
	 * Uses US symbols so the decimal separator is a dot whatever the device locale, and the ###0
	 * pattern keeps at least one integer digit. decimalPoints picks 0 to 5 fixed places, and any
	 * other count returns the empty string. Examples: (7.0, 1) gives "7.0", (0.25, 2) gives
	 * "0.25", (350.0, 0) gives "350".
	 */
	private static String formatNumber(double value, int decimalPoints){
		String number = "";
		DecimalFormat dfNone = new DecimalFormat("###0", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat df = new DecimalFormat("###0.0", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat df2 = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat df3 = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat df4 = new DecimalFormat("###0.0000", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat df5 = new DecimalFormat("###0.00000", DecimalFormatSymbols.getInstance(Locale.US));
		
		if(decimalPoints == 0){
			number = dfNone.format(value);
		}else if(decimalPoints == 1){
			number = df.format(value);
		}else if(decimalPoints == 2){
			number = df2.format(value);
		}else if(decimalPoints == 3){
			number = df3.format(value);
		}else if(decimalPoints == 4){
			number = df4.format(value);
		}else if(decimalPoints == 5){
			number = df5.format(value);
		}
		
		// return the string representation of that value
	    return number;
	}
	
	// select the color theme spinner entry whose row id matches
	void selectProfile(long id){
		// Item ids come from the cursor adapter, so they are database row ids. Each matching
		// position is selected in turn, which leaves the last match chosen, and an id with no
		// match leaves the selection as it was.
		for(int i = 0; i <= colorThemeSpinner.getCount(); i++){
			if(colorThemeSpinner.getItemIdAtPosition(i) == id){
				colorThemeSpinner.setSelection(i);
			}
		}
	}
	
	// warn that a low range is above its high range, or the other way round
	void alertLowMaxRange(String rangeSide, String rangeName){
		try{
			// Any rangeSide other than "LOW" gets the high-side text. The dialog can't be
			// cancelled by back, only closed with Close, and an exception while building or
			// showing it is swallowed, so then no alert appears.
			String message = rangeSide.equals("LOW")
					? "You have selected Low Range greater than your High Range. Please revise: \n" + rangeName
					: "You have selected High Range less than your Low Range. Please revise: \n" + rangeName;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("Close",
							new CloseDialogCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		}catch(Exception e){
		}
	}
	
	/**
	 * Builds one display list from startValue to endValue inclusive in incrementValue steps,
	 * formatted per parameter, and gives one shared adapter to every spinner of that parameter.
	 * Example: CHCOMB with 0.0, 3.0 and 0.25 yields 13 entries, "0.00 ppm" to "3.00 ppm"; ALK with
	 * 10, 600 and 10 yields 60 entries, "10" to "600". An unknown parameter adds nothing and
	 * touches no spinner.
	 */
	private void populateRangeSpinners(String parameter, double startValue, double endValue, double incrementValue){
		rangeValues = new ArrayList();
		// Counts with a double so that fractional steps such as 0.1 and 0.25 can be used; the loop
		// ends once the running sum passes endValue.
		for (double i = startValue; i <= endValue; i = i + incrementValue) {
			if(parameter.equals("PH")){
				rangeValues.add(formatNumber(i, 1));
			}else if (parameter.equals("CH")){
				rangeValues.add(formatNumber(i, 1) + " ppm");
			}else if (parameter.equals("CHCOMB")){
				rangeValues.add(formatNumber(i, 2) + " ppm");
			}else if (parameter.equals("ALK")){
				rangeValues.add(formatNumber(i, 0));
			}else if (parameter.equals("CALC")){
				rangeValues.add(formatNumber(i, 0));
			}else if (parameter.equals("STAB")){
				rangeValues.add(formatNumber(i, 0) + " ppm");
			}else if (parameter.equals("SATINDEXLOW")){
				rangeValues.add(formatNumber(i, 1));
			}else if (parameter.equals("SATINDEXHIGH")){
				rangeValues.add(formatNumber(i, 1));
			}else if (parameter.equals("TDS")){
				rangeValues.add(formatNumber(i, 0) + " ppm");
			}else if (parameter.equals("SALT")){
				rangeValues.add(formatNumber(i, 0) + " ppm");
			}
		}
		
		// One adapter serves all four spinners of a parameter, so low and high in both sets always
		// offer identical choices.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				rangeValues);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		if (parameter.equals("PH")){
			lowPh1Spinner.setAdapter(dataAdapter);
			highPh1Spinner.setAdapter(dataAdapter);
			// getRangePosition gives the stored list index for a name and side, such as PH1 LOW.
			// Ranges are kept as positions, not values, so changing a start or step in onCreate
			// changes what every stored position means. Positions are set before the listeners are
			// attached.
			lowPh1Spinner.setSelection(chemDatabase.getRangePosition("PH1", "LOW"));
			highPh1Spinner.setSelection(chemDatabase.getRangePosition("PH1", "HIGH"));
			lowPh2Spinner.setAdapter(dataAdapter);
			highPh2Spinner.setAdapter(dataAdapter);
			lowPh2Spinner.setSelection(chemDatabase.getRangePosition("PH2", "LOW"));
			highPh2Spinner.setSelection(chemDatabase.getRangePosition("PH2", "HIGH"));
			// Apply a listener to each spinner
			lowPh1Spinner.setOnItemSelectedListener(new PhLowMainRangeListener(this));
			highPh1Spinner.setOnItemSelectedListener(new PhHighMainRangeListener(this));
			lowPh2Spinner.setOnItemSelectedListener(new PhLowWaderRangeListener(this));
			highPh2Spinner.setOnItemSelectedListener(new PhHighWaderRangeListener(this));
		} else if (parameter.equals("CH")){
			lowCh1Spinner.setAdapter(dataAdapter);
			highCh1Spinner.setAdapter(dataAdapter);
			lowCh1Spinner.setSelection(chemDatabase.getRangePosition("CH1", "LOW"));
			highCh1Spinner.setSelection(chemDatabase.getRangePosition("CH1", "HIGH"));
			lowCh2Spinner.setAdapter(dataAdapter);
			highCh2Spinner.setAdapter(dataAdapter);
			lowCh2Spinner.setSelection(chemDatabase.getRangePosition("CH2", "LOW"));
			highCh2Spinner.setSelection(chemDatabase.getRangePosition("CH2", "HIGH"));
			// Apply a listener to each spinner
			lowCh1Spinner.setOnItemSelectedListener(new ChLowMainRangeListener(this));
			highCh1Spinner.setOnItemSelectedListener(new ChHighMainRangeListener(this));
			lowCh2Spinner.setOnItemSelectedListener(new ChLowWaderRangeListener(this));
			highCh2Spinner.setOnItemSelectedListener(new ChHighWaderRangeListener(this));
		} else if (parameter.equals("CHCOMB")){
			lowCombCh1Spinner.setAdapter(dataAdapter);
			highCombCh1Spinner.setAdapter(dataAdapter);
			lowCombCh1Spinner.setSelection(chemDatabase.getRangePosition("COMBCH1", "LOW"));
			highCombCh1Spinner.setSelection(chemDatabase.getRangePosition("COMBCH1", "HIGH"));
			lowCombCh2Spinner.setAdapter(dataAdapter);
			highCombCh2Spinner.setAdapter(dataAdapter);
			lowCombCh2Spinner.setSelection(chemDatabase.getRangePosition("COMBCH2", "LOW"));
			highCombCh2Spinner.setSelection(chemDatabase.getRangePosition("COMBCH2", "HIGH"));
			// Apply a listener to each spinner
			lowCombCh1Spinner.setOnItemSelectedListener(new CombChLowMainRangeListener(this));
			highCombCh1Spinner.setOnItemSelectedListener(new CombChHighMainRangeListener(this));
			lowCombCh2Spinner.setOnItemSelectedListener(new CombChLowWaderRangeListener(this));
			highCombCh2Spinner.setOnItemSelectedListener(new CombChHighWaderRangeListener(this));
		} else if (parameter.equals("ALK")){
			lowAlk1Spinner.setAdapter(dataAdapter);
			highAlk1Spinner.setAdapter(dataAdapter);
			lowAlk1Spinner.setSelection(chemDatabase.getRangePosition("ALK1", "LOW"));
			highAlk1Spinner.setSelection(chemDatabase.getRangePosition("ALK1", "HIGH"));
			lowAlk2Spinner.setAdapter(dataAdapter);
			highAlk2Spinner.setAdapter(dataAdapter);
			lowAlk2Spinner.setSelection(chemDatabase.getRangePosition("ALK2", "LOW"));
			highAlk2Spinner.setSelection(chemDatabase.getRangePosition("ALK2", "HIGH"));
			// Apply a listener to each spinner
			lowAlk1Spinner.setOnItemSelectedListener(new MainPoolAlkalinityLowListener(this));
			highAlk1Spinner.setOnItemSelectedListener(new MainPoolAlkalinityHighListener(this));
			lowAlk2Spinner.setOnItemSelectedListener(new WaderAlkalinityLowListener(this));
			highAlk2Spinner.setOnItemSelectedListener(new WaderAlkalinityHighListener(this));
		} else if (parameter.equals("CALC")){
			lowCalcium1Spinner.setAdapter(dataAdapter);
			highCalcium1Spinner.setAdapter(dataAdapter);
			lowCalcium1Spinner.setSelection(chemDatabase.getRangePosition("CALCIUM1", "LOW"));
			highCalcium1Spinner.setSelection(chemDatabase.getRangePosition("CALCIUM1", "HIGH"));
			lowCalcium2Spinner.setAdapter(dataAdapter);
			highCalcium2Spinner.setAdapter(dataAdapter);
			lowCalcium2Spinner.setSelection(chemDatabase.getRangePosition("CALCIUM2", "LOW"));
			highCalcium2Spinner.setSelection(chemDatabase.getRangePosition("CALCIUM2", "HIGH"));
			// Apply a listener to each spinner
			lowCalcium1Spinner.setOnItemSelectedListener(new MainPoolCalciumLowListener(this));
			highCalcium1Spinner.setOnItemSelectedListener(new MainPoolCalciumHighListener(this));
			lowCalcium2Spinner.setOnItemSelectedListener(new WaderCalciumLowListener(this));
			highCalcium2Spinner.setOnItemSelectedListener(new WaderCalciumHighListener(this));
		}  else if (parameter.equals("STAB")){
			lowStabilizer1Spinner.setAdapter(dataAdapter);
			highStabilizer1Spinner.setAdapter(dataAdapter);
			lowStabilizer1Spinner.setSelection(chemDatabase.getRangePosition("STABILIZER1", "LOW"));
			highStabilizer1Spinner.setSelection(chemDatabase.getRangePosition("STABILIZER1", "HIGH"));
			lowStabilizer2Spinner.setAdapter(dataAdapter);
			highStabilizer2Spinner.setAdapter(dataAdapter);
			lowStabilizer2Spinner.setSelection(chemDatabase.getRangePosition("STABILIZER2", "LOW"));
			highStabilizer2Spinner.setSelection(chemDatabase.getRangePosition("STABILIZER2", "HIGH"));
			// Apply a listener to each spinner
			lowStabilizer1Spinner.setOnItemSelectedListener(new MainPoolStabilizerLowListener(this));
			highStabilizer1Spinner.setOnItemSelectedListener(new MainPoolStabilizerHighListener(this));
			lowStabilizer2Spinner.setOnItemSelectedListener(new WaderStabilizerLowListener(this));
			highStabilizer2Spinner.setOnItemSelectedListener(new WaderStabilizerHighListener(this));
		}  else if (parameter.equals("SALT")){
			lowSalt1Spinner.setAdapter(dataAdapter);
			highSalt1Spinner.setAdapter(dataAdapter);
			lowSalt1Spinner.setSelection(chemDatabase.getRangePosition("SALT1", "LOW"));
			highSalt1Spinner.setSelection(chemDatabase.getRangePosition("SALT1", "HIGH"));
			lowSalt2Spinner.setAdapter(dataAdapter);
			highSalt2Spinner.setAdapter(dataAdapter);
			lowSalt2Spinner.setSelection(chemDatabase.getRangePosition("SALT2", "LOW"));
			highSalt2Spinner.setSelection(chemDatabase.getRangePosition("SALT2", "HIGH"));
			// Apply a listener to each spinner
			lowSalt1Spinner.setOnItemSelectedListener(new MainPoolSaltLowListener(this));
			highSalt1Spinner.setOnItemSelectedListener(new MainPoolSaltHighListener(this));
			lowSalt2Spinner.setOnItemSelectedListener(new WaderSaltLowListener(this));
			highSalt2Spinner.setOnItemSelectedListener(new WaderSaltHighListener(this));
		}  else if (parameter.equals("TDS")){
			lowTds1Spinner.setAdapter(dataAdapter);
			highTds1Spinner.setAdapter(dataAdapter);
			lowTds1Spinner.setSelection(chemDatabase.getRangePosition("TDS1", "LOW"));
			highTds1Spinner.setSelection(chemDatabase.getRangePosition("TDS1", "HIGH"));
			lowTds2Spinner.setAdapter(dataAdapter);
			highTds2Spinner.setAdapter(dataAdapter);
			lowTds2Spinner.setSelection(chemDatabase.getRangePosition("TDS2", "LOW"));
			highTds2Spinner.setSelection(chemDatabase.getRangePosition("TDS2", "HIGH"));
			// Apply a listener to each spinner
			lowTds1Spinner.setOnItemSelectedListener(new MainPoolTdsLowListener(this));
			highTds1Spinner.setOnItemSelectedListener(new MainPoolTdsHighListener(this));
			lowTds2Spinner.setOnItemSelectedListener(new WaderTdsLowListener(this));
			highTds2Spinner.setOnItemSelectedListener(new WaderTdsHighListener(this));
		}  else if (parameter.equals("SATINDEXLOW")){
			// The saturation index lists are split: SATINDEXLOW fills only the two low spinners
			// and SATINDEXHIGH only the two high ones, and neither call attaches a selection
			// listener.
			lowSatIndex1Spinner.setAdapter(dataAdapter);
			lowSatIndex1Spinner.setSelection(chemDatabase.getRangePosition("SATINDEX1", "LOW"));
			lowSatIndex2Spinner.setAdapter(dataAdapter);
			lowSatIndex2Spinner.setSelection(chemDatabase.getRangePosition("SATINDEX2", "LOW"));
		}  else if (parameter.equals("SATINDEXHIGH")){
			highSatIndex1Spinner.setAdapter(dataAdapter);
			highSatIndex1Spinner.setSelection(chemDatabase.getRangePosition("SATINDEX1", "HIGH"));
			highSatIndex2Spinner.setAdapter(dataAdapter);
			highSatIndex2Spinner.setSelection(chemDatabase.getRangePosition("SATINDEX2", "HIGH"));
		}
	}
	
	//DIALOG FOR NAMING A BACKUP FILE
	void showBackupNameDialog(){
		// The layout is inflated with no parent because the dialog hosts it. Its name field and
		// add-date box, plus the screen's result field, are handed to SaveNoteListener, which runs
		// on OK. The dialog is not cancelable, so it closes through OK or Cancel.
		View layout = LayoutInflater.from(this).inflate(R.layout.alert_dialog_backupname, null);
		EditText backupNameField = (EditText)layout.findViewById(R.id.et_backupname);
		CheckBox addDateCheck = (CheckBox)layout.findViewById(R.id.chk_backupadddate);
		// Looked up in the activity's own layout, not in the inflated dialog view.
		EditText resultField = (EditText)findViewById(R.id.et_SettingsXMLResult);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ptcalc48)
				.setCancelable(false)
				.setTitle(R.string.alert_dialog_backupname)
				.setView(layout)
				.setPositiveButton(R.string.alert_dialog_ok,
						new SaveNoteListener(this, backupNameField, addDateCheck, resultField))
				.setNegativeButton(R.string.alert_dialog_cancel,
						new BackupCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	// load the colors of color profile row 1 and show them
	void resetColorFields(){
		// Always loads profile row 1, whatever profile the spinner shows. The eight columns are
		// read as ints into colorSlot1 to colorSlot8, and then applyColorTheme repaints the
		// preview so the screen matches that row.
		Cursor cursor = chemDatabase.fetchColor(1L);
		if (cursor != null) {
			// A new cursor sits before its first row, so this move is needed before any column can
			// be read.
			cursor.moveToFirst();
			colorSlot1 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_1"));
			colorSlot2 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_2"));
			colorSlot3 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_3"));
			colorSlot4 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_4"));
			colorSlot5 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_5"));
			colorSlot6 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_6"));
			colorSlot7 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_7"));
			colorSlot8 = cursor.getInt(cursor.getColumnIndexOrThrow("str_colors_8"));
			applyColorTheme();
		}
		cursor.close();
	}
	
	void showMessageDialog(String message){
		// Same pattern as alertLowMaxRange but closed through DismissDialogCancelListener; any
		// failure is swallowed and nothing is shown.
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("Close",
							new DismissDialogCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		}catch(Exception e){
		}
	}
	
	public final void showProVersionDialog(){
		// Not cancelable, so the user must choose between the store button and Close, each handled
		// by its own listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("This feature requires the Pro Version.  \nWould you like to visit the Google Play store?")
				.setCancelable(false)
				.setPositiveButton(R.string.alert_dialog_market,
						new SettingsPlayStoreDialogListener(this))
				.setNegativeButton(R.string.alert_dialog_close,
						new ProDialogCloseListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
    final void pickColor(int color) {
    	Log.w("YEP1", "COLOR subSelectColor");
    	// Opens the color picker starting at the given color; the picker's result goes to
    	// ColorSelectListener, which holds this activity.
    	yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, color, new ColorSelectListener(this));
    	dialog.show();
    }
    
    final void applyColorTheme(){
		// Panels take the slot of their group: slot 1 colors panels 1 to 3, slot 4 panels 4 to 6,
		// slot 7 panel 7. Labels take text colors: slot 2 for background and label, slot 3 for
		// data, slot 5 for list background, item 1 and selected, slot 6 for item 2. Each button
		// instead shows its own slot, 1 to 7 in order, so changing slot 4 recolors panels 4 to 6
		// and the list background button together.
		color1Layout.setBackgroundColor(colorSlot1);//ll_color1
		color2Layout.setBackgroundColor(colorSlot1);//ll_color2
		color3Layout.setBackgroundColor(colorSlot1);//ll_color3
		color4Layout.setBackgroundColor(colorSlot4);//ll_color4
		color5Layout.setBackgroundColor(colorSlot4);//ll_color5
		color6Layout.setBackgroundColor(colorSlot4);//ll_color6
		color7Layout.setBackgroundColor(colorSlot7);//ll_color7
		backgroundLabel.setTextColor(colorSlot2);
		labelLabel.setTextColor(colorSlot2);
		dataLabel.setTextColor(colorSlot3);
		listBackgroundLabel.setTextColor(colorSlot5);
		listItem1Label.setTextColor(colorSlot5);
		listItem2Label.setTextColor(colorSlot6);
		listSelectedLabel.setTextColor(colorSlot5);
		
		backgroundColorButton.setBackgroundColor(colorSlot1);//btn_settings_colors_background
		labelColorButton.setBackgroundColor(colorSlot2);//btn_settings_colors_label
		dataColorButton.setBackgroundColor(colorSlot3);//btn_settings_colors_data
		listBackgroundColorButton.setBackgroundColor(colorSlot4);//btn_settings_colors_lv_background
		listItem1ColorButton.setBackgroundColor(colorSlot5);//btn_settings_colors_lv_item1
		listItem2ColorButton.setBackgroundColor(colorSlot6);//btn_settings_colors_lv_item2
		listSelectedColorButton.setBackgroundColor(colorSlot7);//btn_settings_colors_lv_selected
    }
	
    /**
     * Fills the theme spinner from all color rows, showing each str_colors_name. A
     * SimpleCursorAdapter reports each row's _id as its item id, which is how selectProfile and
     * onCreate match the spinner to a saved theme id. The spinner is found by its view id here, so
     * this method does not rely on the colorThemeSpinner field.
     */
    final void loadColorThemeSpinner(){
        // get the data via a cursor  
        Cursor c = chemDatabase.fetchAllColors();  
   
        // start managing the cursor. When the activity is paused and resumed, the cursor will be      
        // re-queried  
        startManagingCursor(c);  
   
        // create an array to specify the fields we want to display in the list (only the profile name)      
        String[] from = new String[] { "str_colors_name" };  
   
        // and an array of the fields we want to bind those fields to (in this case just text1)     
        int[] to = new int[] { android.R.id.text1 };  
   
        // create the adapter using the cursor pointing to the desired data as well as the layout         
        // information       
        SimpleCursorAdapter dataAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, c, from, to); 
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       
        // set this adapter as the color theme spinner's adapter  
        ((Spinner)findViewById(R.id.sp_colortheme)).setAdapter(dataAdapter);  
    }
    
	//DIALOG FOR SELECTING BACKUP FILE
	protected final void showBackupSelector() {
		// Lists the backup folder on external storage and keeps only names ending in .xml, with
		// the extension cut off. The list sits inside a cancelable dialog, and a tap on an entry
		// goes to BackupPickListener. Names are joined with ':' and split back, so files a.xml,
		// b.txt and c.xml give the entries a and c, because split drops the trailing empty piece.
		try{
			int i = 0;
			AlertDialog.Builder importDialogBuilder = new AlertDialog.Builder(this);
			
			View layout = LayoutInflater.from(this).inflate(R.layout.alert_dialog_selectbackup, null);
			ListView selectLV = (ListView)layout.findViewById(R.id.lv_selectbackup);
			
			try{
				// If the folder is missing, listFiles returns null and the following line throws;
				// the inner catch swallows that, leaving the list with no adapter while the dialog
				// still opens.
				File folder = new File(Environment.getExternalStorageDirectory() + "/seldevo/cryptonotes/"); 
				File[] listOfFiles = folder.listFiles();
				String names = "";
				Log.w("FileCount", String.valueOf(listOfFiles.length));
				for(i=0;i<listOfFiles.length;i++){
					String addFileName = listOfFiles[i].getName().toString();
					if(addFileName.endsWith(".xml")){
							names = names + addFileName.substring(0, addFileName.length() - 4) +":";
					}
					Log.w("FileName", addFileName);
				}
				String[] noteArray = names.split(":");
				selectLV.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, noteArray));
				
			}catch(Exception e){
			}
		
		// The click listener and the dialog are set up outside the inner try, so they still run
		// when listing the files failed.
		selectLV.setOnItemClickListener(new BackupPickListener(this));
		
		importDialogBuilder.setIcon(R.drawable.export)
		.setCancelable(true)
		.setTitle("Select Backup File")
		.setView(layout);
		
		backupDialog = importDialogBuilder.create();
		backupDialog.show();
        	}catch(Exception e){
        		// A failure while building or showing the dialog is only logged, and the user sees
        		// no dialog.
        		Log.w("SORTING", e.getMessage().toString());
        	}
		
	}
	
	/**
	 * Replaces the default back action with a save prompt in which Yes, No and Cancel each go to
	 * their own listener. super is not called, so back alone does not close the screen.
	 */
	@Override
    public void onBackPressed() {
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to save these settings?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new SaveSettingsListener(this))
				.setNeutralButton("No",
						new CancelSettingsListener(this))
				.setNegativeButton("Cancel",
						new NoOpDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
    }
	
	/**
	 * Order matters here: views are bound to fields before populateRangeSpinners, applyColorTheme
	 * or any listener can use them, and the saved settings row is applied last so it overrides the
	 * defaults set while the spinners were wired.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        
		// Open database					
		chemDatabase = new PoolTracDbAdapter(this);
        chemDatabase.open();
		// The license check runs once per creation and decides whether the range spinners stay
		// enabled below.
		if (PoolTracDbAdapter.isLicensed(getApplicationContext())){
			proFeaturesEnabled = true;
		} else {
			proFeaturesEnabled = false;
		}
		
		hideRangeWarningCheck = (CheckBox)findViewById(R.id.chk_range_hide_warning);
		
		lowPh1Spinner = (Spinner) findViewById(R.id.sp_range_low_ph1);
		lowCh1Spinner = (Spinner) findViewById(R.id.sp_range_low_ch1);
		lowCombCh1Spinner = (Spinner) findViewById(R.id.sp_range_low_combch1);
		lowAlk1Spinner = (Spinner) findViewById(R.id.sp_range_low_alk1);
		lowCalcium1Spinner = (Spinner) findViewById(R.id.sp_range_low_calcium1);
		lowStabilizer1Spinner = (Spinner) findViewById(R.id.sp_range_low_stabilizer1);
		lowSatIndex1Spinner = (Spinner) findViewById(R.id.sp_range_low_satindex1);
		lowSalt1Spinner = (Spinner) findViewById(R.id.sp_range_low_salt1);
		lowTds1Spinner = (Spinner) findViewById(R.id.sp_range_low_tds1);
		highPh1Spinner = (Spinner) findViewById(R.id.sp_range_high_ph1);
		highCh1Spinner = (Spinner) findViewById(R.id.sp_range_high_ch1);
		highCombCh1Spinner = (Spinner) findViewById(R.id.sp_range_high_combch1);
		highAlk1Spinner = (Spinner) findViewById(R.id.sp_range_high_alk1);
		highCalcium1Spinner = (Spinner) findViewById(R.id.sp_range_high_calcium1);
		highStabilizer1Spinner = (Spinner) findViewById(R.id.sp_range_high_stabilizer1);
		highSatIndex1Spinner = (Spinner) findViewById(R.id.sp_range_high_satindex1);
		highSalt1Spinner = (Spinner) findViewById(R.id.sp_range_high_salt1);
		highTds1Spinner = (Spinner) findViewById(R.id.sp_range_high_tds1);
		lowPh2Spinner = (Spinner) findViewById(R.id.sp_range_low_ph2);
		lowCh2Spinner = (Spinner) findViewById(R.id.sp_range_low_ch2);
		lowCombCh2Spinner = (Spinner) findViewById(R.id.sp_range_low_combch2);
		lowAlk2Spinner = (Spinner) findViewById(R.id.sp_range_low_alk2);
		lowCalcium2Spinner = (Spinner) findViewById(R.id.sp_range_low_calcium2);
		lowStabilizer2Spinner = (Spinner) findViewById(R.id.sp_range_low_stabilizer2);
		lowSatIndex2Spinner = (Spinner) findViewById(R.id.sp_range_low_satindex2);
		lowSalt2Spinner = (Spinner) findViewById(R.id.sp_range_low_salt2);
		lowTds2Spinner = (Spinner) findViewById(R.id.sp_range_low_tds2);
		highPh2Spinner = (Spinner) findViewById(R.id.sp_range_high_ph2);
		highCh2Spinner = (Spinner) findViewById(R.id.sp_range_high_ch2);
		highCombCh2Spinner = (Spinner) findViewById(R.id.sp_range_high_combch2);
		highAlk2Spinner = (Spinner) findViewById(R.id.sp_range_high_alk2);
		highCalcium2Spinner = (Spinner) findViewById(R.id.sp_range_high_calcium2);
		highStabilizer2Spinner = (Spinner) findViewById(R.id.sp_range_high_stabilizer2);
		highSatIndex2Spinner = (Spinner) findViewById(R.id.sp_range_high_satindex2);
		highSalt2Spinner = (Spinner) findViewById(R.id.sp_range_high_salt2);
		highTds2Spinner = (Spinner) findViewById(R.id.sp_range_high_tds2);
		colorThemeSpinner = (Spinner) findViewById(R.id.sp_colortheme);
		
		deleteColorButton = (Button) findViewById(R.id.btn_settings_colors_delete);
		newColorButton = (Button) findViewById(R.id.btn_settings_colors_new);
		editColorButton = (Button) findViewById(R.id.btn_settings_colors_edit);
		saveColorButton = (Button) findViewById(R.id.btn_settings_colors_save);
		cancelColorButton = (Button) findViewById(R.id.btn_settings_colors_cancel);
		profileNameField = (EditText) findViewById(R.id.et_profilename);
		
		color1Table = (TableLayout)findViewById(R.id.tl_Color1);
		color2Table = (TableLayout)findViewById(R.id.tl_Color2);
		color3Table = (TableLayout)findViewById(R.id.tl_Color3);
		
		backgroundColorButton = (Button) findViewById(R.id.btn_settings_colors_background);
		labelColorButton = (Button) findViewById(R.id.btn_settings_colors_label);
		dataColorButton = (Button) findViewById(R.id.btn_settings_colors_data);
		listBackgroundColorButton = (Button) findViewById(R.id.btn_settings_colors_lv_background);
		listItem1ColorButton = (Button) findViewById(R.id.btn_settings_colors_lv_item1);
		listItem2ColorButton = (Button) findViewById(R.id.btn_settings_colors_lv_item2);
		listSelectedColorButton = (Button) findViewById(R.id.btn_settings_colors_lv_selected);
		
		color1Layout = (LinearLayout) findViewById(R.id.ll_color1);
		color2Layout = (LinearLayout) findViewById(R.id.ll_color2);
		color3Layout = (LinearLayout) findViewById(R.id.ll_color3);
		color4Layout = (LinearLayout) findViewById(R.id.ll_color4);
		color5Layout = (LinearLayout) findViewById(R.id.ll_color5);
		color6Layout = (LinearLayout) findViewById(R.id.ll_color6);
		color7Layout = (LinearLayout) findViewById(R.id.ll_color7);
		backgroundLabel = (TextView) findViewById(R.id.tv_settings_colors_background);
		labelLabel = (TextView) findViewById(R.id.tv_settings_colors_label);
		dataLabel = (TextView) findViewById(R.id.tv_settings_colors_data);
		listBackgroundLabel = (TextView) findViewById(R.id.tv_settings_colors_lv_background);
		listItem1Label = (TextView) findViewById(R.id.tv_settings_colors_lv_item1);
		listItem2Label = (TextView) findViewById(R.id.tv_settings_colors_lv_item2);
		listSelectedLabel = (TextView) findViewById(R.id.tv_settings_colors_lv_selected);
		
		//initiate class for the backup
		chemCalculator = new CryptoNotesBackup();	
		
		
		//get the result EditText
		settingsResultField = (EditText)findViewById(R.id.et_SettingsXMLResult);
		
		
		//get a reference to the TabHost
        final TabHost tabHost = (TabHost) findViewById(R.id.TabHost01);
        // setup() has to run before tabs are added, because this TabHost comes from the layout
        // rather than from a TabActivity.
        tabHost.setup();
        
        //add tab 1
        TabHost.TabSpec spec1=tabHost.newTabSpec("allTab1");
        // Each tab's content id names a scroll view that is already part of the settings layout.
        spec1.setIndicator(getResources().getString(R.string.settings_Tab1), getResources().getDrawable(R.drawable.settings));
        spec1.setContent(R.id.sv_Tab1);
        tabHost.addTab(spec1);
            
        //add tab 2
        TabHost.TabSpec spec3=tabHost.newTabSpec("allTab2");
        spec3.setIndicator(getResources().getString(R.string.settings_Tab2a), getResources().getDrawable(R.drawable.importexport));
        spec3.setContent(R.id.sv_Tab2a);
        tabHost.addTab(spec3);
        
        //add tab 4
        TabHost.TabSpec spec6=tabHost.newTabSpec("allTab4");
        spec6.setIndicator(getResources().getString(R.string.settings_Tab4), getResources().getDrawable(R.drawable.led));
        spec6.setContent(R.id.sv_Tab4);
        tabHost.addTab(spec6);
        
        // The first tab is the one shown when the screen opens.
        tabHost.setCurrentTabByTag("allTab1");
        
        // The start, end and step given here define what each stored position means; for example,
        // pH position 10 is 6.0 plus ten steps of 0.1, shown as "7.0".
        populateRangeSpinners("PH", 6.0, 9.0, 0.1);
        populateRangeSpinners("CH", 0.0, 20.0, 1);
        populateRangeSpinners("CHCOMB", 0.0, 3.0, 0.25);
        populateRangeSpinners("ALK", 10.0, 600.0, 10.0);
        populateRangeSpinners("CALC", 20.0, 900.0, 10.0);
        populateRangeSpinners("STAB", 0.0, 250.0, 10.0);
        // Saturation index is split at zero, low from -1.0 up to 0 and high from 0.0 to 1.0, each
        // pair of spinners getting its own list.
        populateRangeSpinners("SATINDEXLOW", -1.0, 0, 0.1);
        populateRangeSpinners("SATINDEXHIGH", 0.0, 1.0, 0.1);
        populateRangeSpinners("SALT", 0.0, 4000.0, 100.0);
        populateRangeSpinners("TDS", 0.0, 5000.0, 100.0);
        

        //add a listener for the First check box
        CheckBox chk1 = (CheckBox) findViewById(R.id.chk_showalldata);
        // Each settings check box reports clicks to its own listener class holding this activity.
        chk1.setOnClickListener(new ShowAllDataCheckListener(this));
        
        //add a listener for the Second check box
        CheckBox chk2 = (CheckBox) findViewById(R.id.chk_requirecamera);
        chk2.setOnClickListener(new RequireCameraCheckListener(this));
        
        //add a listener for the Third check box
        CheckBox chk3 = (CheckBox) findViewById(R.id.chk_requiregps);
        chk3.setOnClickListener(new RequireGpsCheckListener(this));
        
        //add a listener for the Fourth check box
        CheckBox chk4 = (CheckBox) findViewById(R.id.chk_showcontact);
        chk4.setOnClickListener(new ShowContactCheckListener(this));
        
        // The unit, splash time and time format spinners each load a string array resource, and
        // each listener is given its spinner as well as this activity.
        Spinner dropdown = (Spinner) findViewById(R.id.sp_unit);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.arrUnitType,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropdown.setAdapter(adapter);
        // Position 2 is only a starting value; the saved unit read below replaces it with position
        // 0 or 1.
        dropdown.setSelection(2);
        dropdown.setOnItemSelectedListener(new UnitSelectListener(this, dropdown));
        dropdown.setVisibility(View.VISIBLE);
        
        Spinner splashDropdown = (Spinner) findViewById(R.id.sp_splashtime);
        ArrayAdapter<CharSequence> splashAdapter = ArrayAdapter.createFromResource(this, R.array.arrSplash,
                android.R.layout.simple_spinner_item);
        splashAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splashDropdown.setAdapter(splashAdapter);
        // The splash time spinner starts at position 2 and hidden, and onCreate keeps it hidden
        // whichever splash setting is saved.
        splashDropdown.setSelection(2);
        splashDropdown.setOnItemSelectedListener(new SplashTimeSelectListener(this, splashDropdown));
        splashDropdown.setVisibility(View.GONE);
        
        Spinner clockDropdown = (Spinner) findViewById(R.id.sp_timestamp);
        ArrayAdapter<CharSequence> clockAdapter = ArrayAdapter.createFromResource(this, R.array.arrTimeFormat,
                android.R.layout.simple_spinner_item);
        clockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        clockDropdown.setAdapter(clockAdapter);
        // Position 0 is a starting value that the saved time format below replaces.
        clockDropdown.setSelection(0);
        clockDropdown.setOnItemSelectedListener(new HourFormatListener(this, clockDropdown));
        
        //add a listener for Export
        final Button backupButton = (Button) findViewById(R.id.btn_settings_backup);
        // Export and restore are handled by separate click listeners on their two buttons.
        backupButton.setOnClickListener(new SdCardExportClickListener(this));
        
        
        //add a listener for Restore
        final Button restoreButton = (Button) findViewById(R.id.btn_settings_restore);
        restoreButton.setOnClickListener(new SdCardRestoreClickListener(this));        
       
        //Populate the spinner
        loadColorThemeSpinner();
        // The saved theme id applied near the end of onCreate decides the final selection.
        colorThemeSpinner.setSelection(colorThemeIndex);
        
        //listener to pick new color profile
        colorThemeSpinner.setOnItemSelectedListener(new SettingsProfileSpinnerListener(this));
        newColorButton.setOnClickListener(new SettingsNewProfileListener(this));
        editColorButton.setOnClickListener(new SettingsEditProfileListener(this));
        saveColorButton.setOnClickListener(new SettingsSaveProfileListener(this));
        cancelColorButton.setOnClickListener(new SettingsCancelProfileListener(this));
        deleteColorButton.setOnClickListener(new SettingsDeleteProfileListener(this));
        
        //listeners for buttons
        backgroundColorButton.setOnClickListener(new BackgroundColorClickListener(this));
        labelColorButton.setOnClickListener(new LabelColorClickListener(this));
        dataColorButton.setOnClickListener(new DataColorClickListener(this));
        listBackgroundColorButton.setOnClickListener(new ListBackgroundColorClickListener(this));
        listItem1ColorButton.setOnClickListener(new ListItem1ColorClickListener(this));
        listItem2ColorButton.setOnClickListener(new ListItem2ColorClickListener(this));
        listSelectedColorButton.setOnClickListener(new ListSelectedColorClickListener(this));
        
        //Disable all values unless it's pro
        if (!proFeaturesEnabled){
			// Without the license all four range spinners of every parameter are disabled, so the
			// saved ranges still show but can't be changed here.
			lowPh1Spinner.setEnabled(false);
			lowCh1Spinner.setEnabled(false);
			lowCombCh1Spinner.setEnabled(false);
			lowAlk1Spinner.setEnabled(false);
			lowCalcium1Spinner.setEnabled(false);
			lowStabilizer1Spinner.setEnabled(false);
			lowSatIndex1Spinner.setEnabled(false);
			lowSalt1Spinner.setEnabled(false);
			lowTds1Spinner.setEnabled(false);
			highPh1Spinner.setEnabled(false);
			highCh1Spinner.setEnabled(false);
			highCombCh1Spinner.setEnabled(false);
			highAlk1Spinner.setEnabled(false);
			highCalcium1Spinner.setEnabled(false);
			highStabilizer1Spinner.setEnabled(false);
			highSatIndex1Spinner.setEnabled(false);
			highSalt1Spinner.setEnabled(false);
			highTds1Spinner.setEnabled(false);
			lowPh2Spinner.setEnabled(false);
			lowCh2Spinner.setEnabled(false);
			lowCombCh2Spinner.setEnabled(false);
			lowAlk2Spinner.setEnabled(false);
			lowCalcium2Spinner.setEnabled(false);
			lowStabilizer2Spinner.setEnabled(false);
			lowSatIndex2Spinner.setEnabled(false);
			lowSalt2Spinner.setEnabled(false);
			lowTds2Spinner.setEnabled(false);
			highPh2Spinner.setEnabled(false);
			highCh2Spinner.setEnabled(false);
			highCombCh2Spinner.setEnabled(false);
			highAlk2Spinner.setEnabled(false);
			highCalcium2Spinner.setEnabled(false);
			highStabilizer2Spinner.setEnabled(false);
			highSatIndex2Spinner.setEnabled(false);
			highSalt2Spinner.setEnabled(false);
			highTds2Spinner.setEnabled(false);
		}
        
		// The hide-warning box is checked only when the RANGEHIDE preferences hold exactly "TRUE"
		// under rangehide; a missing value reads as "FALSE" and leaves it unchecked.
		if(getSharedPreferences("RANGEHIDE",Activity.MODE_PRIVATE).getString("rangehide", "FALSE").equals("TRUE")){
			hideRangeWarningCheck.setChecked(true);
		}else{
			hideRangeWarningCheck.setChecked(false);
		}
		
        //Create a cursor to locate single rows
		Cursor cursor = chemDatabase.fetchSettings();
		if (cursor != null) {
			cursor.moveToFirst();
		} 
		
		// Managing the cursor ties it to the activity's lifecycle until it is released at the end
		// of onCreate.
		startManagingCursor(cursor);

		//get local data
	        CheckBox chk5 = (CheckBox) findViewById(R.id.chk_showalldata);
	        // Each check box is checked only for the exact string "1"; any other stored value
	        // counts as "0", and the flag field is set to match the box.
	        if (cursor.getString(cursor.getColumnIndexOrThrow("str_field3")).equals("1")){
	        	showAllDataFlag = "1";
				chk5.setChecked(true);
			}else{
				showAllDataFlag = "0";
				chk5.setChecked(false);
			}
	        
	      //get local data
	        CheckBox chk6 = (CheckBox) findViewById(R.id.chk_requirecamera);
	        if (cursor.getString(cursor.getColumnIndexOrThrow("str_field4")).equals("1")){
	        	requireCameraFlag = "1";
				chk6.setChecked(true);
			}else{
				requireCameraFlag = "0";
				chk6.setChecked(false);
			}
	        
	      //get local data
	        CheckBox chk7 = (CheckBox) findViewById(R.id.chk_requiregps);
	        if (cursor.getString(cursor.getColumnIndexOrThrow("str_field5")).equals("1")){
	        	requireGpsFlag = "1";
				chk7.setChecked(true);
			}else{
				requireGpsFlag = "0";
				chk7.setChecked(false);
			}
	        
	      //get local data
	        CheckBox chk8 = (CheckBox) findViewById(R.id.chk_showcontact);
	        if (cursor.getString(cursor.getColumnIndexOrThrow("str_field6")).equals("1")){
	        	showContactFlag = "1";
				chk8.setChecked(true);
			}else{
				showContactFlag = "0";
				chk8.setChecked(false);
			}
	        
	        //get local data
	        String tempString = cursor.getString(cursor.getColumnIndexOrThrow("str_splash"));
	        
	        // When splash is on, str_splashtime "1" to "5" selects positions 0 to 4, so "3"
	        // selects position 2; any other value keeps the position 2 set while wiring. The
	        // spinner stays hidden either way.
	        CheckBox chkSplash = (CheckBox) findViewById(R.id.chk_splash);
	        Spinner clock = (Spinner) findViewById(R.id.sp_splashtime);
	        if (tempString.equals("1")){
	        	splashFlag = "1";
				chkSplash.setChecked(true);
				clock.setVisibility(View.GONE);
				
				tempString = cursor.getString(cursor.getColumnIndexOrThrow("str_splashtime"));
				if(tempString.equals("1")){
					clock.setSelection(0);
				} else if(tempString.equals("2")){
					clock.setSelection(1);
				} else if(tempString.equals("3")){
					clock.setSelection(2);					
				}else if(tempString.equals("4")){
					clock.setSelection(3);
				}else if(tempString.equals("5")){
					clock.setSelection(4);
				}
				
			}else{
				splashFlag = "0";
				splashTimeValue = "0";
				chkSplash.setChecked(false);
				clock.setVisibility(View.GONE);
			}
	        
	        //get local data
	        tempString = cursor.getString(cursor.getColumnIndexOrThrow("str_field9"));
	        Spinner spinner = (Spinner) findViewById(R.id.sp_unit);
	        // Only "0" maps to position 0 with unitFlag "0"; every other stored value becomes
	        // unitFlag "1" at position 1, so the earlier position 2 never remains.
	        if (tempString.equals("0")){
	        	unitFlag = "0";
	        	spinner.setSelection(0);
			}else{
				unitFlag = "1";
				spinner.setSelection(1);
			}
	        
	        //get time format data
	        tempString = cursor.getString(cursor.getColumnIndexOrThrow("str_timeclock"));
	        Spinner clocksel = (Spinner) findViewById(R.id.sp_timestamp);
	        // "12" selects position 0; any other stored value is treated as the 24-hour format at
	        // position 1.
	        if (tempString.equals("12")){
	        	timeFormatValue = "12";
	        	clocksel.setSelection(0);
			}else{
				timeFormatValue = "24";
				clocksel.setSelection(1);
			}
	        
	        //get color data
	        int tempNum = cursor.getInt(cursor.getColumnIndexOrThrow("str_field1"));
	        colorThemeSpinner = (Spinner) findViewById(R.id.sp_colortheme);
	        
	        try{
	        	if(chemDatabase.colorIdExists(tempNum)){
					colorThemeId = String.valueOf(tempNum);
					for(int i = 0; i <= colorThemeSpinner.getCount(); i++){
						if(colorThemeSpinner.getItemIdAtPosition(i) == tempNum){
							colorThemeSpinner.setSelection(i);
						}
					}
				} else {
					colorThemeId = String.valueOf(0);
					colorThemeSpinner.setSelection(0);
				}
	        } catch (Exception e){
	        	Log.w("Color Spinner", "ERROR");
	        	colorThemeId = String.valueOf(0);
				colorThemeSpinner.setSelection(0);
	        }
    	
	        // No longer managed once closed, so a restart does not requery it.
	        stopManagingCursor(cursor);
	        // Closed right after it stops being managed, once every settings column has been read.
	        cursor.close();
	       
	}
	
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // The database opened in onCreate is closed with the screen.
	    chemDatabase.close();
	}
}
