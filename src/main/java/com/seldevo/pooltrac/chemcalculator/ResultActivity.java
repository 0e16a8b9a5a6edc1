/*
 * Shows one stored water-chemistry record as formatted text and lets the user close it or send it
 * by email. onCreate opens the database adapter, checks the license, reads the record id from the
 * launching intent, applies the selected color profile, builds ideal-range sentences from stored
 * low and high values, then reads the record and joins everything into one HTML string. The
 * second-pool section is read and shown only when licensed. The adapter stays open for the
 * activity's lifetime and is closed in onDestroy. sendResultsEmail reads the text that onCreate
 * put into resultsText.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ResultActivity extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy. Every color, range and record query in onCreate
	 * goes through it, so those queries must come after open().
	 */
	private PoolTracDbAdapter dbHelper;
	/**
	 * Stays -1 only when the intent has no extras at all. A bundle without "_id" makes getLong
	 * return 0 instead.
	 */
	long recordId = -1;
	/**
	 * Set from the license check. It decides both whether the second-pool columns are read and
	 * whether their section is added to the output.
	 */
	boolean isProVersion = false;
	LinearLayout mainLayout;
	Button closeButton;
	EditText resultsText;
	Button emailButton;
	public Resources resources = null;
	/**
	 * Holds the result of requestWindowFeature. The custom title layout is filled in only when
	 * this is true.
	 */
	boolean hasCustomTitle = false;
	/**
	 * The default -1 is the ARGB value 0xFFFFFFFF, opaque white. The background and text colors
	 * get this value when no color cursor comes back. Only color1 and color2 are applied in this
	 * class.
	 */
	public int color1 = -1;
	public int color2 = -1;
	public int color3 = -1;
	public int color4 = -1;
	public int color5 = -1;
	public int color6 = -1;
	public int color7 = -1;
	public int color8 = -1;

    // Sends the results text by mail; any attachment value other than blank or "NONE" uses a multi-item send.
    static void sendResultsEmail(ResultActivity activity, String attachment) {
        Intent emailIntent;
        // Example: an attachment of "NONE" or "  " gives ACTION_SEND, while "pic" gives
        // ACTION_SEND_MULTIPLE. A null attachment throws at trim().
        if (!attachment.trim().equals("") && !attachment.equals("NONE")) {
            emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        } else {
            emailIntent = new Intent(Intent.ACTION_SEND);
        }
        emailIntent.setType("html/text");
        // setType replaces the type set on the line before, so the chooser filters on
        // "message/rfc822".
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "PoolTrac Chem Calculator Results");
        // toString() on the EditText's Spanned text drops the HTML styling, so the mail body is
        // plain text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, activity.resultsText.getText().toString());
        try {
            // With no matching app, startActivity throws ActivityNotFoundException. The catch
            // turns that into a long toast instead of a crash.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }
	
    public final void showProDialog() {
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key from dismissing the dialog, so the user must
        // press one of the two buttons, each handled by a listener holding this activity.
        builder.setMessage("This feature requires the Pro Version.  \nWould you like to visit the Google Play store?")
               .setCancelable(false)
               .setPositiveButton(R.string.alert_dialog_market, new ResultPlayStoreDialogListener(this))
       	       .setNegativeButton(R.string.alert_dialog_close, new ResultCancelDialogListener(this));
        AlertDialog alert =  builder.create();
        alert.show();
   }
    @Override
    public void onBackPressed() {
      // Closes the screen directly, with no confirmation.
      finish();
      return;
    }    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws. Its return value
        // is kept for the title step at the end of onCreate.
        hasCustomTitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
                setContentView(R.layout.results);

        dbHelper = new PoolTracDbAdapter(this);
        // Must come before isLicensed, getColorProfile and the range lookups, because they all use
        // this adapter.
        dbHelper.open();
    	if (dbHelper.isLicensed(getApplicationContext())) {
            isProVersion = true;
        } else {
        	isProVersion = false;
        }
    	
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	recordId = extras.getLong("_id");
        }
        mainLayout = (LinearLayout) this.findViewById(R.id.ll_main);
        closeButton = (Button) this.findViewById(R.id.btn_closeresults);
        resultsText = (EditText) this.findViewById(R.id.tv_results);
        emailButton = (Button) this.findViewById(R.id.btn_emailresults);

        
   	 	//get our color profile...
   	 	int selectedProfile = dbHelper.getColorProfile();
   	 	// Looks up the color row for the selected profile number.
   	 	Cursor clrCursor = dbHelper.fetchColor(selectedProfile);
   	 	if(clrCursor != null) {
   	 		clrCursor.moveToFirst();
   		 	// Copies the eight color columns from the first row into fields, so the cursor can be
   		 	// closed right after.
   		 	color1 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_1"));
   	 		color2 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_2"));
   	 		color3 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_3"));
   	 		color4 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_4"));
   	 		color5 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_5"));
   	 		color6 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_6"));
   	 		color7 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_7"));
   	 		color8 = clrCursor.getInt(clrCursor.getColumnIndexOrThrow("str_colors_8"));   	 		
   	 	}
   	 	if (clrCursor != null) { clrCursor.close(); }
   		// Only the first two colors are used here: color1 for the page background and color2 for
   		// the text.
   		mainLayout.setBackgroundColor(color1);
   		resultsText.setTextColor(color2);
        

        
		// variables to hold values we retrieve
		String tempTimestamp = "";
		String tempPoolTemp = "";
		String tempPoolTemp2 = "";
		String tempPh = "";
		String tempCh = "";
		String tempCombine = "";
		String tempAlk = "";
		String tempCalcium = "";
		String tempStabilizer = "";
		String tempSalt = "";
		String tempTDS = "";
		String tempNotes = "";
		String tempSatIndex1 = "";
		String tempNotes2 = "";
		String tempPh2 = "";
		String tempCh2 = "";
		String tempCombine2 = "";
		String tempAlk2 = "";
		String tempCalcium2 = "";
		String tempStabilizer2 = "";
		String tempSalt2 = "";
		String tempTDS2 = "";
		String tempSatIndex2 = "";
		
		String tempSatIndexRange = "";
		String tempPhRange = "";
		String tempChRange = "";
		String tempAlkRange = "";
		String tempCalciumRange = "";
		String tempStabilizerRange = "";
		String tempSaltRange = "";
		
		String tempSatIndexRange2 = "";
		String tempPhRange2 = "";
		String tempChRange2 = "";
		String tempAlkRange2 = "";
		String tempCalciumRange2 = "";
		String tempStabilizerRange2 = "";
		String tempSaltRange2 = "";
		
		// Each sentence joins the stored LOW and HIGH values for a key ending in 1, which marks
		// the main pool. For example, pH values of 7.2 and 7.6 give "PH ideal range is 7.2 to
		// 7.6".
		tempSatIndexRange = "Saturation Index ideal range is " + String.valueOf(dbHelper.getRangeValue("SATINDEX1", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("SATINDEX1", "HIGH"));
		tempPhRange = "PH ideal range is " + String.valueOf(dbHelper.getRangeValue("PH1", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("PH1", "HIGH"));
		// "<br>" is used instead of a line break because the text later goes through
		// Html.fromHtml. For combined chlorine, only the HIGH value is shown.
		tempChRange = "Chlorine ideal range is " + String.valueOf(dbHelper.getRangeValue("CH1", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("CH1", "HIGH")) + " ppm" +
					 "<br>Combine Chlorine should be less than " + String.valueOf(dbHelper.getRangeValue("COMBCH1", "HIGH")) + " ppm";
		tempAlkRange = "Alakalinity ideal range is " + String.valueOf(dbHelper.getRangeValue("ALK1", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("ALK1", "HIGH"));
		tempCalciumRange = "Calcium Hardness ideal range is " + String.valueOf(dbHelper.getRangeValue("CALCIUM1", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("CALCIUM1", "HIGH"));
		tempStabilizerRange = "Stabilizer ideal range is " + String.valueOf(dbHelper.getRangeValue("STABILIZER1", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("STABILIZER1", "HIGH")) + " ppm.";
		tempSaltRange = "Salt ideal range is " + String.valueOf(dbHelper.getRangeValue("SALT1", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("SALT1", "HIGH")) + " ppm.";
		String tempTDSRange = "TDS ideal range is " + String.valueOf(dbHelper.getRangeValue("TDS1", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("TDS1", "HIGH")) + " ppm.";
		
		// The keys ending in 2 belong to the second pool. These sentences are always built but are
		// added to the output only when isProVersion is true.
		tempSatIndexRange2 = "Saturation Index ideal range is " + String.valueOf(dbHelper.getRangeValue("SATINDEX2", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("SATINDEX2", "HIGH"));
		tempPhRange2 = "PH ideal range is " + String.valueOf(dbHelper.getRangeValue("PH2", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("PH2", "HIGH"));
		tempChRange2 = "Chlorine ideal range is " + String.valueOf(dbHelper.getRangeValue("CH2", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("CH2", "HIGH")) + " ppm" +
					 "<br>Combine Chlorine should be less than " + String.valueOf(dbHelper.getRangeValue("COMBCH2", "HIGH")) + " ppm";
		tempAlkRange2 = "Alakalinity ideal range is " + String.valueOf(dbHelper.getRangeValue("ALK2", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("ALK2", "HIGH"));
		tempCalciumRange2 = "Calcium Hardness ideal range is " + String.valueOf(dbHelper.getRangeValue("CALCIUM2", "LOW")) + " to " + String.valueOf(dbHelper.getRangeValue("CALCIUM2", "HIGH"));
		tempStabilizerRange2 = "Stabilizer ideal range is " + String.valueOf(dbHelper.getRangeValue("STABILIZER2", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("STABILIZER2", "HIGH")) + " ppm.";
		tempSaltRange2 = "Salt ideal range is " + String.valueOf(dbHelper.getRangeValue("SALT2", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("SALT2", "HIGH")) + " ppm.";
		String tempTDSRange2 = "TDS ideal range is " + String.valueOf(dbHelper.getRangeValue("TDS2", "LOW")) + " ppm to " + String.valueOf(dbHelper.getRangeValue("TDS2", "HIGH")) + " ppm.";
		
		
		// Looks up the record by recordId, which is still -1 if the intent had no extras.
		Cursor chemCursor = dbHelper.getWaterChem(recordId);
	    // The catch swallows any exception from getColumnIndexOrThrow or getString. Values read
	    // before the failure keep their data; the rest keep their starting "".
	    try
	    {
			if (chemCursor != null) {
	    		tempTimestamp = "";		
		    	// The timestamp is formatted by formatTimeForClock and underlined; the <u> tags
		    	// become styling when rendered.
		    	tempTimestamp = tempTimestamp + "<u>" + dbHelper.formatTimeForClock(chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_timestamp"))) + "</u>";
		    	tempPoolTemp = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_pooltemp"));
		    	tempPoolTemp2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_pooltemp2"));
		    	tempSatIndex1 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_saturation_index1"));
		    	tempPh = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_ph"));
		    	tempCh = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_chlorine"));
		    	tempCombine = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_ch_combine"));
		    	tempAlk = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_alkalinity"));
		    	tempCalcium = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_calcium_hardness"));
		    	tempStabilizer = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_stabilizer"));
		    	tempNotes = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_Notes"));
		    	// Salt is stored in str_extra_1 and TDS in str_extra_2. The second pool uses
		    	// str_extra_12 and str_extra_22.
		    	tempSalt = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_extra_1"));
		    	tempTDS = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_extra_2"));	
		    	// Second-pool columns are read only when licensed; otherwise those locals stay "".
		    	if (isProVersion) {
		    		tempSatIndex2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_saturation_index2"));
		    		tempPh2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_ph2"));
			    	tempCh2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_chlorine2"));
			    	tempCombine2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_ch_combine2"));
			    	tempAlk2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_alkalinity2"));
			    	tempCalcium2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_calcium_hardness2"));
			    	tempStabilizer2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_stabilizer2"));
			    	tempNotes2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_Notes2"));
			    	tempSalt2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_extra_12"));
			    	tempTDS2 = chemCursor.getString(chemCursor.getColumnIndexOrThrow("str_extra_22"));	
		    	}
			}
			chemCursor.close();
	    }
	    catch (Exception ex) {}
	    
	// This little block of code removes any "none" values we received.
	    if (tempPoolTemp.trim().equals("")) { tempPoolTemp = "N/A"; }	
	    if (tempPoolTemp2.trim().equals("")) { tempPoolTemp2 = "N/A"; }	
		if (tempSatIndex1.trim().equals("")) { tempSatIndex1 = "N/A"; }	
		if (tempSatIndex2.trim().equals("")) { tempSatIndex2 = "N/A"; }	
		// Temperatures and saturation indexes count an empty value as missing, but the chemical
		// readings count only "---" as missing. So an empty pH value shows as empty, not "N/A".
		if (tempPh.trim().equals("---")) { tempPh = "N/A"; }	
 	    if (tempPh2.trim().equals("---")) { tempPh2 = "N/A"; }	
		if (tempCh.trim().equals("---")) { tempCh = "N/A"; }
		if (tempCh2.trim().equals("---")) { tempCh2 = "N/A"; }
	    if (tempCombine.trim().equals("---")) { tempCombine = "N/A"; }
	    if (tempCombine2.trim().equals("---")) { tempCombine2 = "N/A"; }
		if (tempAlk.trim().equals("---")) { tempAlk = "N/A"; }
		if (tempAlk2.trim().equals("---")) { tempAlk2 = "N/A"; }
		if (tempCalcium.trim().equals("---")) { tempCalcium = "N/A"; }
		if (tempCalcium2.trim().equals("---")) { tempCalcium2 = "N/A"; }
		if (tempStabilizer.trim().equals("---")) { tempStabilizer = "N/A"; }
		if (tempStabilizer2.trim().equals("---")) { tempStabilizer2 = "N/A"; }
	    if (tempSalt.trim().equals("---")) { tempSalt = "N/A"; }
	    if (tempSalt2.trim().equals("---")) { tempSalt2 = "N/A"; }
	    if (tempTDS.trim().equals("---")) { tempTDS = "N/A"; }
	    if (tempTDS2.trim().equals("---")) { tempTDS2 = "N/A"; }

		String calcResult = "";
	    // h3, u, p and br are tags Html.fromHtml can render, so this string becomes headings,
	    // underlines and line breaks on screen.
	    calcResult = "<h3>" + tempTimestamp + "</h3><br>";
	    calcResult = calcResult + "<h3><u>Main Pool Info:</u></h3>";
	    calcResult = calcResult + "Temperature: " + tempPoolTemp + "<br>";
	    calcResult = calcResult + "<p><h3>" + "<u>Saturation Index:</u>" + " " + tempSatIndex1 + "</h3>" + tempSatIndexRange + "</p>";
	    calcResult = calcResult + "<p><h3>" + "<u>PH:</u>" + " " + tempPh + "</h3>" + tempPhRange + "</p>";
	    // " ppm" is added no matter what the value is, so a missing reading shows as "N/A ppm".
	    calcResult = calcResult + "<p><h3>" + "<u>Chlorine:</u>" + " " + tempCh + " ppm" + "<br>" + "<u>Combined Chlorine:</u> " + tempCombine + " ppm" + "</h3>" + tempChRange + "</p>";    
	    calcResult = calcResult + "<p><h3>" + "<u>Alkalinity:</u>" + " " + tempAlk + "</h3>" + tempAlkRange + "</p>";    
	    calcResult = calcResult + "<p><h3>" + "<u>Calcium Hardness:</u>" + " " + tempCalcium + "</h3>" + tempCalciumRange + "</p>";    
	    calcResult = calcResult + "<p><h3>" + "<u>Stabilizer:</u>" + " " + tempStabilizer + "</h3>" + tempStabilizerRange + "</p>";    
	    calcResult = calcResult + "<p><h3>" + "<u>Salt:</u>" + " " + tempSalt + "</h3>" + tempSaltRange + "</p>";    
	    calcResult = calcResult + "<p><h3>" + "<u>Total Dissolved:</u>" + " " + tempTDS + "</h3>" + tempTDSRange + "</p>";    
	    calcResult = calcResult + "<p><h3>" + "Comments: " + "</h3>" + tempNotes + "</p>";    
	    if (isProVersion) {
		    // Appended only when licensed. It repeats the main-pool layout using the values and
		    // range sentences ending in 2.
		    calcResult = calcResult + "<br><br><br><h3><u>Wader/Spa Pool Info:</u></h3>";
		    calcResult = calcResult + "Temperature: " + tempPoolTemp2 + "<br>";
		    calcResult = calcResult + "<p><h3>" + "<u>Saturation Index:</u>" + " " + tempSatIndex2 + "</h3>" + tempSatIndexRange2 + "</p>";
	 	    calcResult = calcResult + "<p><h3>" + "<u>PH:</u>" + " " + tempPh2 + "</h3>" + tempPhRange2 + "</p>";
	 	    calcResult = calcResult + "<p><h3>" + "<u>Chlorine:</u>" + " " + tempCh2 + " ppm" + "<br>" + "<u>Combined Chlorine:</u> " + tempCombine2 + " ppm" + "</h3>" + tempChRange2 + "</p>";    
	 	    calcResult = calcResult + "<p><h3>" + "<u>Alkalinity:</u>" + " " + tempAlk2 + "</h3>" + tempAlkRange2 + "</p>";    
	 	    calcResult = calcResult + "<p><h3>" + "<u>Calcium Hardness:</u>" + " " + tempCalcium2 + "</h3>" + tempCalciumRange2 + "</p>";    
	 	    calcResult = calcResult + "<p><h3>" + "<u>Stabilizer:</u>" + " " + tempStabilizer2 + "</h3>" + tempStabilizerRange2 + "</p>";
		    calcResult = calcResult + "<p><h3>" + "<u>Salt:</u>" + " " + tempSalt2 + "</h3>" + tempSaltRange2 + "</p>";    
	 	    calcResult = calcResult + "<p><h3>" + "<u>Total Dissolved:</u>" + " " + tempTDS2 + "</h3>" + tempTDSRange2 + "</p>";    
		    calcResult = calcResult + "<p><h3>" + "Comments: " + "</h3>" + tempNotes2 + "</p>";
	    }

	    // Lets the EditText scroll when the report is longer than the screen.
	    resultsText.setMovementMethod(new ScrollingMovementMethod());
		// fromHtml turns the markup into styled text. Later, the email button reads this text back
		// as plain text.
		resultsText.setText(Html.fromHtml(calcResult));
		// Both listeners are given this activity so they can reach it when clicked.
		closeButton.setOnClickListener(new ResultCloseListener(this));
		emailButton.setOnClickListener(new ResultEmailClickListener(this));
	    
	    if (hasCustomTitle) {
	        // setFeatureInt installs the title layout only because the feature was granted before
	        // setContentView. The label inside that layout can be found only after this call.
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);
	    		((TextView) this.findViewById(R.id.titleTvLeft)).setText("Chem Calculator Results");	    		
	    }
   }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items of its own. Returning true still lets the options menu be shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Pairs with open() in onCreate, so the adapter is released once the activity is gone.
    	dbHelper.close();
    }

}
