/*
 * Runs the screen of a pool chemistry calculator for one chemical. onCreate reads the calculation
 * type from the intent's "WHAT" extra and the pool slot from "WHICH". It then loads colors and the
 * pool volume through PoolTracDbAdapter and shows a description with spinners for an increase
 * section, a decrease section or both. fillSpinner, loadSodaAshOptions and loadChlorineOptions
 * each give a spinner a new adapter, and the keyword passed decides which spinner gets which list.
 * The volume field is shared by onCreate, onActivityResult and updateTitle; for single-direction
 * calculations it is also kept in the "FAQVOL" preferences, which onActivityResult writes and
 * onCreate reads back.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps its views, the chosen calculation and the pool volume in fields, because onCreate,
 * updateTitle and onActivityResult all work on the same instances.
 */
public class FAQCalculatorActivity extends Activity {
    /**
     * Rows and sections are looked up once in onCreate, and each calculation type then shows or
     * hides them there.
     */
    private TableRow spinnerRow1;
	private TableRow spinnerRow2;
	private TableRow spinnerRow3;
	private TableRow firstDataRow1;
	private TableRow secondDataRow1;
	private Button firstCalcButton;
	private Button secondCalcButton;
    private Button calculateVolumeButton;
    /**
     * Not private, so other classes in this package can reach these inputs; the listener objects
     * built in onCreate are each given this activity.
     */
    EditText firstCalcInput;
    EditText secondCalcInput;
    private TextView firstLabel2;
    private TextView secondLabel2;
    private TextView secondLabel3;
    private TextView firstLabel1;
    private TextView secondLabel1;
    private TextView firstLabel0;
    private TextView secondLabel0;
    /**
     * Headings of the decrease and increase sections; onCreate colors both with the highlight
     * color and sets their text per calculation type.
     */
    private TextView firstDecreaseText;
    private TextView secondIncreaseText;
    private EditText firstDataInput1;
    EditText firstDataInput2;
    private EditText secondDataInput1;
    EditText secondDataInput2;
    Spinner firstSpinner;
    Spinner secondSpinner;
    /**
     * True only if the platform granted the custom title feature in onCreate; updateTitle does
     * nothing when it is false.
     */
    boolean customTitle;
    Spinner secondSpinner3;
    /**
     * Each fill method replaces this with a fresh list, so it holds only the list built most
     * recently, while each adapter keeps the list it was given.
     */
    ArrayList spinnerItems;
    /**
     * Opened in onCreate and closed in onDestroy; updateTitle also asks it for the unit setting,
     * so it has to be open whenever the title is refreshed.
     */
    PoolTracDbAdapter dbHelper;
	private LinearLayout topLayout;
	private TextView descriptionText;
	private TextView description2Text;
	private TextView poolNameLabel;
	private TextView poolNameText;
	/**
	 * mainLayout and topLayout take the background color; increaseLayout and decreaseLayout are
	 * the two sections whose visibility depends on the calculation type.
	 */
	private LinearLayout mainLayout;
	private LinearLayout increaseLayout;
	private LinearLayout decreaseLayout;
	boolean pendingFlag = false;
	/**
	 * Set from the str_PoolCat column of pool row 1 in onCreate; stays empty if that read fails.
	 */
	private String poolCategory = "";
	boolean secondaryFlag = false;
	private String extraText = "";
	private boolean hasSavedVolume = false;
	
	/**
	 * Chooses the screen setup in onCreate and the title in updateTitle. It stays empty when the
	 * intent has no extras, and an empty value leads onCreate to its final pH branch and to the
	 * saved-volume path.
	 */
	String calcType = "";
	//collect extras
	String poolSlot = "MAIN"; //default
	private boolean isStorageReady = false;
	
	
	/**
	 * Pool volume shared by onCreate, onActivityResult and updateTitle. In the single-direction
	 * calculations a value of 0 makes onCreate ask for a volume in a dialog.
	 */
	int volume = 0;

	//Color Parameters
	public int backgroundColor = -1;
	/**
	 * These defaults of -1, the ARGB int of opaque white, last until onCreate reads the color
	 * profile's first row.
	 */
	public int textColor = -1;
	public int highlightColor = -1;
	public int colorSlot4 = -1;
	public int colorSlot5 = -1;
	public int colorSlot6 = -1;
	public int colorSlot7 = -1;
	public int colorSlot8 = -1;

    
	/**
	 * Builds a list with a "---" placeholder followed by each value from loop up to and including
	 * thru, in steps of interval, printed with no decimals. PHUP and PHDOWN entries are bare
	 * numbers; every other known key adds " ppm". The key also picks the spinner: the DOWN keys
	 * fill firstSpinner, PHUP and CHUP2 fill secondSpinner3, and ALKUP, CALCUP, CHUP, STAB and
	 * SALTUP fill secondSpinner. For example ("ALKUP",10,100,10) gives "---", "10 ppm" up to "100
	 * ppm", eleven entries, on secondSpinner. An unknown key builds only "---" and sets no
	 * spinner.
	 */
	private void fillSpinner(String which, double loop, double thru, double interval) {
		spinnerItems = new ArrayList();
		spinnerItems.add("---");	
		// The counter is a double, but every caller passes whole numbers, which add exactly, so
		// thru itself is reached: (0,5000,100) ends at 5000 and yields 51 values after the
		// placeholder.
		for (double thisIter = loop;thisIter <= thru;thisIter = thisIter + interval)
		{
			if (which.equals("PHUP") ) 
			{
				spinnerItems.add(formatNumber(thisIter,0));
			}
			else if (which.equals("PHDOWN")) 
			{
				spinnerItems.add(formatNumber(thisIter,0));
			}
			else if (which.equals("ALKUP")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("ALKDOWN")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("CALCUP")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("CHDOWN")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("CHUP")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("STAB")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("CHUP2")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("SALTDOWN")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
			else if (which.equals("SALTUP")) 
			{
				spinnerItems.add(formatNumber(thisIter,0) + " ppm");
			}
		}
	    // A new adapter per call ties each spinner to its own list; simple_spinner_item draws the
	    // closed spinner and simple_spinner_dropdown_item each row of the open list.
	    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
		if ((which.equals("PHDOWN")) )
		{
			//Apply the adapter to the spinner
			firstSpinner.setAdapter(spinnerArrayAdapter);
			// Selection 0 starts each spinner filled here on the "---" placeholder rather than on
			// a value.
			firstSpinner.setSelection(0);
		}
		else if ((which.equals("PHUP")) )
		{
			//Apply the adapter to the spinner
			secondSpinner3.setAdapter(spinnerArrayAdapter);
			secondSpinner3.setSelection(0);
		}
		else if ((which.equals("ALKDOWN")) )
		{
			//Apply the adapter to the spinner
			firstSpinner.setAdapter(spinnerArrayAdapter);
			firstSpinner.setSelection(0);
		}
		else if ((which.equals("ALKUP")) )
		{
			//Apply the adapter to the spinner
			secondSpinner.setAdapter(spinnerArrayAdapter);
			secondSpinner.setSelection(0);
		}
		else if ((which.equals("CALCUP")) )
		{
			//Apply the adapter to the spinner
			secondSpinner.setAdapter(spinnerArrayAdapter);
			secondSpinner.setSelection(0);
		}
		else if ((which.equals("CHDOWN")) )
		{
			//Apply the adapter to the spinner
			firstSpinner.setAdapter(spinnerArrayAdapter);
			firstSpinner.setSelection(0);
		}
		else if ((which.equals("CHUP")) )
		{
			//Apply the adapter to the spinner
			secondSpinner.setAdapter(spinnerArrayAdapter);
			secondSpinner.setSelection(0);
		}
		else if ((which.equals("STAB")) )
		{
			//Apply the adapter to the spinner
			secondSpinner.setAdapter(spinnerArrayAdapter);
			secondSpinner.setSelection(0);
		}
		else if ((which.equals("CHUP2")) )
		{
			//Apply the adapter to the spinner
			secondSpinner3.setAdapter(spinnerArrayAdapter);
			secondSpinner3.setSelection(0);
		}
		else if ((which.equals("SALTUP")) )
		{
			//Apply the adapter to the spinner
			secondSpinner.setAdapter(spinnerArrayAdapter);
			secondSpinner.setSelection(0);
		}
		else if ((which.equals("SALTDOWN")) )
		{
			//Apply the adapter to the spinner
			firstSpinner.setAdapter(spinnerArrayAdapter);
			firstSpinner.setSelection(0);
		}
	}
    
	/**
	 * Returns number with 0 to 5 decimal places; any other digits value returns an empty string.
	 * No grouping separator is used, and DecimalFormat rounds half-even by default, so
	 * formatNumber(2.5, 0) gives "2" while formatNumber(3.5, 0) gives "4". The decimal separator
	 * is always a point, so Double.valueOf reads the result back in any locale.
	 */
	static String formatNumber(double number, int digits) {
		String result = "";
		// Each pattern ends its integer part in 0, so a value below one keeps its leading zero:
		// formatNumber(0.5, 1) gives "0.5", and formatNumber(3.14159, 2) gives "3.14". All six
		// formatters are built on each call, and only one is used.
		DecimalFormat twoDigits = new DecimalFormat("###0", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat oneDigit = new DecimalFormat("###0.0", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat twoDigitsP = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat threeDigitsP = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat fourDigitsP = new DecimalFormat("###0.0000", DecimalFormatSymbols.getInstance(Locale.US));
		DecimalFormat fiveDigitsP = new DecimalFormat("###0.00000", DecimalFormatSymbols.getInstance(Locale.US));
		
		// Format with the requested number of decimal places.
		if (digits == 0) result = twoDigits.format(number);
		else if (digits == 1) result = oneDigit.format(number);
		else if (digits == 2) result = twoDigitsP.format(number);
		else if (digits == 3) result = threeDigitsP.format(number);
		else if (digits == 4) result = fourDigitsP.format(number);
		else if (digits == 5) result = fiveDigitsP.format(number);
		return result;
	}
	/**
	 * Gives secondSpinner a two-entry list and preselects index 1, so soda ash is chosen from the
	 * start. In the pH screens the drop counts go to secondSpinner3 through fillSpinner("PHUP"),
	 * so the two lists do not replace each other.
	 */
	private void loadSodaAshOptions() {
		spinnerItems = new ArrayList();
		spinnerItems.add("---");	
		spinnerItems.add("Soda Ash");

	    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//Apply the adapter to the spinner
		secondSpinner.setAdapter(spinnerArrayAdapter);
		secondSpinner.setSelection(1);
	}
	/**
	 * Lists eight chlorine products after the placeholder. With "---" at position 0, Tri-chlor is
	 * position 1 and Bleach (4%) position 8. Unlike the soda ash list, it starts on the
	 * placeholder, so no product is chosen until the user picks one. The chlorine screens call it
	 * after fillSpinner("CHUP2"), which fills secondSpinner3 instead.
	 */
	private void loadChlorineOptions() {
		spinnerItems = new ArrayList();
		spinnerItems.add("---");	
		spinnerItems.add("Tri-chlor Tabs (90%)");
		spinnerItems.add("Cal-Hypo (67%)");
		spinnerItems.add("Di-Chlor (56%)");
		spinnerItems.add("Di-Chlor (62%)");
		spinnerItems.add("Lithium Hypochlorite (35%)");
		spinnerItems.add("Liquid Chlorine (12.5%)");
		spinnerItems.add("Bleach (6%)");
		spinnerItems.add("Bleach (4%)");
	    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//Apply the adapter to the spinner
		secondSpinner.setAdapter(spinnerArrayAdapter);
		secondSpinner.setSelection(0);
	}
	/**
	 * Fills the custom title bar only when customTitle is true: the calculation family on the left
	 * and the volume on the right. Each family matches its plain, UP and DOWN type names, and a
	 * type that matches none takes the last branch. The unit comes from getUnitSettings: "0" gives
	 * gallons and any other value litres, so volume 15000 under "0" reads "Volume: 15000 gals.".
	 */
	public final void updateTitle() {
    	if(customTitle) {
    		// The title layout is installed before the lookups, so its two text views are in place
    		// when findViewById runs.
    		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);
    		TextView leftText = (TextView) findViewById(R.id.titleTvLeft);
    		TextView rightText = (TextView) findViewById(R.id.titleTvRight);
    		if (calcType.equals("PHUP") || calcType.equals("PHDOWN") || calcType.equals("PH")) {
    			leftText.setText("Calculator: PH");
    		}
    		else if (calcType.equals("CHUP") || calcType.equals("CHDOWN") || calcType.equals("CH")) {
    			leftText.setText("Calculator: Chlorine");
    		}
    		else if (calcType.equals("ALKUP") || calcType.equals("ALKDOWN") || calcType.equals("ALK")) {
    			leftText.setText("Calculator: Alkalinity");
    		}
    		else if (calcType.equals("CALCIUMUP") || calcType.equals("CALCIUMDOWN") || calcType.equals("CALCIUM")) {
    			leftText.setText("Calculator: Calcium Hard.");
    		}
    		else if (calcType.equals("STABILIZERUP") || calcType.equals("STABILIZERDOWN") || calcType.equals("STABILIZER")) {
    			leftText.setText("Calculator: Stabilizer");
    		}
    		else if (calcType.equals("OTHER")) {
    			leftText.setText("Calculator: Other Chemicals");
    			// The Other Chemicals screen has no volume calculation, so the volume text is
    			// hidden; the lines after still set its text, which stays invisible.
    			rightText.setVisibility(View.GONE);
    		}
    		else {
    			leftText.setText("Calculator: PH");
	    	}
    		if (dbHelper.getUnitSettings().equals("0")) { rightText.setText("Volume: " + String.valueOf(volume) + " gals.");}
    		else { rightText.setText("Volume: " + String.valueOf(volume) + " lit."); }
    	}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		try {
			// Plays the zoom transition for the return to this screen; a failure here is ignored,
			// so the volume is still processed.
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);			
		} catch (Exception ex) { }
		try {
			// A null intent makes getExtras throw, and a result without extras makes getString
			// throw. Both go to the outer catch, which leaves volume and the inputs unchanged.
			Bundle extras = intent.getExtras();
			String stringResult = extras.getString("VOLUME");
			try {
				// A missing or non-numeric string, such as "12.5", fails Integer.valueOf and
				// becomes 0, and that 0 is then shown and saved like any other value.
				volume = Integer.valueOf(stringResult); 
			} catch (Exception ex) { volume = 0;}
			firstDataInput2.setText(String.valueOf(volume));
			secondDataInput2.setText(String.valueOf(volume));
			//update Shared Prefs
			SharedPreferences volumePrefs = getSharedPreferences("FAQVOL", MODE_PRIVATE);
	    	SharedPreferences.Editor preEdit = volumePrefs.edit();
	    	if (poolSlot.equals("MAIN")) { preEdit.putString("faqvol", String.valueOf(volume)); } else { preEdit.putString("faqvol2", String.valueOf(volume)); }
	    	// commit writes synchronously, so the value is stored before the title refresh and
	    	// before any later onCreate reads it.
	    	preEdit.commit();
			updateTitle();
		} catch (Exception e) { }

	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so it is the first call; its
        // result records whether the custom title can be used.
        customTitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.faqcalculator);
        
        // Opened before any query: the color profile, the pool row and updateTitle's unit setting
        // all go through this instance.
        dbHelper = new PoolTracDbAdapter(this);
    	dbHelper.open();
    	try {
			// A check that throws is treated the same as a negative one.
			if (PoolTracDbAdapter.isLicensed(getApplicationContext())) { 
				isStorageReady = true; 
			}
			else { 
				isStorageReady = false;
			}
		} catch (Exception ex) {
			isStorageReady = false;
		}
    	// This try covers the rest of setup. Anything thrown here, such as getColumnIndexOrThrow
    	// on a missing column, ends in the error dialog below and leaves the later steps undone.
    	try {
    		hasSavedVolume = dbHelper.isShowContactEnabled();
	        //Get the Color Values
	        int colorProfile = dbHelper.getColorProfile();
	        // The profile's first row supplies eight color ints from columns str_colors_1 to
	        // str_colors_8; background, text and highlight come from the first three.
	        Cursor profileCursor = dbHelper.fetchColor(colorProfile);
	        if (profileCursor != null) {
	        	profileCursor.moveToFirst();
		    	backgroundColor = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_1"));
		    	textColor = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_2"));
		    	highlightColor = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_3"));
		    	colorSlot4 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_4"));
		    	colorSlot5 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_5"));
		    	colorSlot6 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_6"));
		    	colorSlot7 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_7"));
		    	colorSlot8 = profileCursor.getInt(profileCursor.getColumnIndexOrThrow("str_colors_8"));
	        }
	        profileCursor.close();
    	
			// Each view is looked up once here; the type branches below and onActivityResult work
			// on these fields, so the lookups must come first.
			descriptionText = (TextView) findViewById(R.id.tv_description);
	        description2Text = (TextView) findViewById(R.id.tv_description2);
			firstLabel0 = (TextView) findViewById(R.id.lbl_faq_first_label0);
			secondLabel0 = (TextView) findViewById(R.id.lbl_faq_second_label0);
	        spinnerRow1 = (TableRow) findViewById(R.id.tr_faq_spinner1);
	        spinnerRow2 = (TableRow) findViewById(R.id.tr_faq_spinner2);
	        firstDataRow1 = (TableRow) findViewById(R.id.tr_faq_first_data1);
	        secondDataRow1 = (TableRow) findViewById(R.id.tr_faq_second_data1);
	        spinnerRow3 = (TableRow) findViewById(R.id.tr_faq_spinner3);
	        calculateVolumeButton = (Button) findViewById(R.id.btn_calculate_volume);
			firstCalcButton = (Button) findViewById(R.id.btn_faq_first_calc);
			secondCalcButton = (Button) findViewById(R.id.btn_faq_second_calc);
	        firstDecreaseText = (TextView) findViewById(R.id.tv_faq_first_decrease);
	        secondIncreaseText = (TextView) findViewById(R.id.tv_faq_second_increase);
	        firstLabel1 = (TextView) findViewById(R.id.lbl_faq_first_label1);
	        secondLabel1 = (TextView) findViewById(R.id.lbl_faq_second_label1);
	        firstLabel2 = (TextView) findViewById(R.id.lbl_faq_first_label2);
	        secondLabel2 = (TextView) findViewById(R.id.lbl_faq_second_label2);
	        secondLabel3 = (TextView) findViewById(R.id.lbl_faq_second_label3);
	        firstDataInput1 = (EditText) findViewById(R.id.et_faq_first_data1);
	        firstDataInput2 = (EditText) findViewById(R.id.et_faq_first_data2);
	        secondDataInput1 = (EditText) findViewById(R.id.et_faq_second_data1);
	        secondDataInput2 = (EditText) findViewById(R.id.et_faq_second_data2);
			firstCalcInput = (EditText) findViewById(R.id.et_faq_first_calc);
			secondCalcInput = (EditText) findViewById(R.id.et_faq_second_calc);
			firstSpinner = (Spinner) findViewById(R.id.sp_faq_first_select);
			secondSpinner = (Spinner) findViewById(R.id.sp_faq_second_select);
	        secondSpinner3 = (Spinner) findViewById(R.id.sp_faq_second_select3);
	        poolNameLabel = (TextView) findViewById(R.id.lbl_pool_name);
	        poolNameText = (TextView) findViewById(R.id.tv_pool_name);
    	Log.w("subLoadElements", String.valueOf(9));
    			topLayout = (LinearLayout) findViewById(R.id.top_linear_layout_id);
    			mainLayout = (LinearLayout) findViewById(R.id.ll_mainactivty);
    			increaseLayout = (LinearLayout) findViewById(R.id.top_linear_layout_increase);
    			decreaseLayout = (LinearLayout) findViewById(R.id.top_linear_layout_decrease);
    		// The background color goes on the outer and top layouts, and the text color on the
    		// descriptions and every label.
    		int mainBackColor = backgroundColor; 	//Background and Title
    			int titleTextColor = textColor;		//Titles and Emphasis Text
				mainLayout.setBackgroundColor(mainBackColor);
				topLayout.setBackgroundColor(mainBackColor);
				descriptionText.setTextColor(titleTextColor);
				description2Text.setTextColor(titleTextColor);
				firstLabel0.setTextColor(titleTextColor);
				secondLabel0.setTextColor(titleTextColor);
				firstLabel1.setTextColor(titleTextColor);
				secondLabel1.setTextColor(titleTextColor);
				firstLabel2.setTextColor(titleTextColor);
				secondLabel2.setTextColor(titleTextColor);
				secondLabel3.setTextColor(titleTextColor);
    		// Both section headings share the highlight color.
    		int increaseArrowColor = highlightColor;
    		int decreaseArrowColor = highlightColor;
    		
    		firstDecreaseText.setTextColor(decreaseArrowColor);
    		secondIncreaseText.setTextColor(increaseArrowColor);
        	// Only an intent with extras changes the defaults; WHAT then supplies the calculation
        	// type and WHICH the pool slot.
        	Bundle extras = getIntent().getExtras();
        	if (extras != null) {
        		try {
        			calcType = extras.getString("WHAT");
        		} catch (Exception ex) { calcType = "PH"; }
        		try {
        			poolSlot = extras.getString("WHICH");
        		} catch (Exception ex) { poolSlot = "MAIN"; }
        	}
        	//Load pool info
        	try {
        		// Pool row 1 is always read. Its category is kept, and the volume column chosen by
        		// poolSlot seeds volume, with 0 if that column read fails. A failure elsewhere in
        		// this block is logged under subLoadPoolInfo and setup goes on with the earlier
        		// values.
        		Cursor mPool = dbHelper.getPool(1L);
        		if (mPool != null) {
        			@SuppressWarnings("unused")
					String poolId = mPool.getString(mPool.getColumnIndexOrThrow("str_PoolID"));
        			@SuppressWarnings("unused")
					String poolName = mPool.getString(mPool.getColumnIndexOrThrow("str_PoolName"));
        			@SuppressWarnings("unused")
					String poolType = mPool.getString(mPool.getColumnIndexOrThrow("str_PoolType"));
        			poolCategory = mPool.getString(mPool.getColumnIndexOrThrow("str_PoolCat"));
        			try {
        				if (poolSlot.equals("MAIN")) { volume = mPool.getInt(mPool.getColumnIndexOrThrow("str_PoolVol")); } else { volume = mPool.getInt(mPool.getColumnIndexOrThrow("str_PoolVol2")); }
        			} catch (Exception ex) { volume = 0; }
        		}
        		mPool.close();
        	} catch (Exception ex) { Log.w("subLoadPoolInfo",ex.getMessage().toString()); }
        		//configure the screen for the requested calculation
        	if (calcType.equals("PHUP")) {
        		descriptionText.setText("pH (measure of how basic or acidic water is) \n 7.2-7.8 (7.5 is ideal, is also ph of eye)\nMuriatic Acid (hydrochloric) – lowers ph and alkalinity (be careful) ");
        		secondIncreaseText.setText("Increase pH");
        		secondLabel3.setText("Base Demand Drops: ");
        		secondLabel0.setText("Using: ");
        		secondLabel1.setVisibility(View.GONE);
        		// fillSpinner("PHUP") and loadSodaAshOptions target different spinners, so both
        		// lists survive: drop counts 1 to 10 on secondSpinner3 and the preselected soda
        		// ash entry on secondSpinner.
        		fillSpinner("PHUP",1,10,1);
        		loadSodaAshOptions();
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.VISIBLE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
    			increaseLayout.setVisibility(View.VISIBLE);
        	}
        	else if (calcType.equals("PHDOWN")) {
        		descriptionText.setText("pH (measure of how basic or acidic water is) \n 7.2-7.8 (7.5 is ideal, is also ph of eye)\nSoda ash (sodium carbonate) – used for raising pH, will also increase alkalinity slightly");
        		firstDecreaseText.setText("Decrease pH using \nMuratic Acid");
        		firstLabel0.setText("Acid Demand Drops: ");
        		// Acid drop counts 1 to 10 go on firstSpinner; the third spinner row is hidden
        		// because secondSpinner3 gets no list in this branch.
        		fillSpinner("PHDOWN",1,10,1);
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.VISIBLE);
        		increaseLayout.setVisibility(View.GONE);
        	}
        	else if (calcType.equals("PH")) {
        		descriptionText.setText("pH (measure of how basic or acidic water is) \n 7.2-7.8 (7.5 is ideal, is also ph of eye)\nSoda ash (sodium carbonate) – used for raising pH, will also increase alkalinity slightly\nMuriatic Acid (hydrochloric) – lowers ph and alkalinity (be careful) ");
        		firstDecreaseText.setText("Decrease pH using \nMuratic Acid");
        		secondLabel3.setText("Base Demand Drops: ");
        		secondLabel0.setText("Using: ");
        		secondLabel1.setVisibility(View.GONE);
        		// All three spinners are filled: acid drops on firstSpinner, base drops on
        		// secondSpinner3 and soda ash on secondSpinner, so both sections can be used.
        		fillSpinner("PHDOWN",1,10,1);
        		secondIncreaseText.setText("Increase pH");
        		fillSpinner("PHUP",1,10,1);
        		loadSodaAshOptions();
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.VISIBLE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.VISIBLE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
        	else if (calcType.equals("CHUP")) {
        		descriptionText.setText("Total Chlorine = free chlorine + combined combine \n 3-7ppm Total Chlorine (should not be maintained at more than 1ppm for every 10ppm of stabilizer) ");
        		description2Text.setText("Chlorine may be present in two forms, free and combined. Free chlorine kills bacteria and contaminants. When you add chlorine to water, you are adding free chlorine. When the free chlorine combines with contaminants, it becomes combined chlorine, or chloramines. In water, this form of chlorine has very little sanitizing ability, and no oxidizing ability. Total chlorine is just the sum of both combined chlorine and free chlorine. \n\nTrichlor- 3”tabs, adds stabilizer, will decrease ph, use soda ash to maintain pH regularly\n\nPool shock or liquid chlorine – raises ph, no other affects to water chemistry \n\n*Generally used with chemical controllers in conjunction with acid feeders to control ph \n\n* NOTE: You should not use House hold Bleach to adjust your pool chemistry \n\nVersa Chlor (cal-hypo): raises pH & calcium hardness \n\n*Used in versachlor feeders, treat pool with acid regularly to maintain ph \n\nDichlor granular – lowers ph, contains stabilizer \n\n*Use on non running pools and versa only pools to add chlorine and stabilizer in preseason");
        		firstDecreaseText.setText("Decrease Chlorine using \nSodium Thiosulfate");
        		secondIncreaseText.setText("Increase Chlorine");
        		firstLabel0.setText("Desired Decrease: ");
        		secondLabel0.setText("Using: ");
        		secondLabel3.setText("Desired Increase: ");
        		secondLabel1.setVisibility(View.GONE);
        		// CHUP2 sends the 1 to 20 ppm increases to secondSpinner3. The CHUP key would put
        		// them on secondSpinner, which loadChlorineOptions then replaces with the product
        		// list. Decreases run 1 to 10 ppm on firstSpinner.
        		fillSpinner("CHDOWN",1,10,1);
        		fillSpinner("CHUP2",1,20,1);
        		loadChlorineOptions();
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.VISIBLE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
    		else if (calcType.equals("CHDOWN")) {
        		descriptionText.setText("Total Chlorine = free chlorine + combined combine \n 3-7ppm Total Chlorine (should not be maintained at more than 1ppm for every 10ppm of stabilizer) ");
        		description2Text.setText("Chlorine may be present in two forms, free and combined. Free chlorine kills bacteria and contaminants. When you add chlorine to water, you are adding free chlorine. When the free chlorine combines with contaminants, it becomes combined chlorine, or chloramines. In water, this form of chlorine has very little sanitizing ability, and no oxidizing ability. Total chlorine is just the sum of both combined chlorine and free chlorine. \n\nTrichlor- 3”tabs, adds stabilizer, will decrease ph, use soda ash to maintain pH regularly\n\nBleach, pool shock, or liquid chlorine – raises ph, no other affects to water chemistry \n\n*Generally used with chemical controlers in conjunction with acid feeders to control ph \n\nVersa Chlor (cal-hypo): raises pH & calcium hardness \n\n*Used in versachlor feeders, treat pool with acid regularly to maintain ph \n\nDichlor granular – lowers ph, contains stabilizer \n\n*Use on non running pools and versa only pools to add chlorine and stabilizer in preseason");
        		firstDecreaseText.setText("Decrease Chlorine using \nSodium Thiosulfate");
        		secondIncreaseText.setText("Increase Chlorine");
        		firstLabel0.setText("Desired Decrease: ");
        		secondLabel0.setText("Using: ");
        		secondLabel3.setText("Desired Increase: ");
        		secondLabel1.setVisibility(View.GONE);
        		// Fills the same three spinners as CHUP but shows only the decrease section.
        		fillSpinner("CHDOWN",1,10,1);
        		fillSpinner("CHUP2",1,20,1);
        		loadChlorineOptions();
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.VISIBLE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.VISIBLE);
        		increaseLayout.setVisibility(View.GONE);
        	}
        	else if (calcType.equals("CH")) {
				descriptionText.setText("Total Chlorine = free chlorine + combined combine \n 3-7ppm Total Chlorine (should not be maintained at more than 1ppm for every 10ppm of stabilizer) ");
				description2Text.setText("Chlorine may be present in two forms, free and combined. Free chlorine kills bacteria and contaminants. When you add chlorine to water, you are adding free chlorine. When the free chlorine combines with contaminants, it becomes combined chlorine, or chloramines. In water, this form of chlorine has very little sanitizing ability, and no oxidizing ability. Total chlorine is just the sum of both combined chlorine and free chlorine. \n\nTrichlor- 3”tabs, adds stabilizer, will decrease ph, use soda ash to maintain pH regularly\n\nBleach, pool shock, or liquid chlorine – raises ph, no other affects to water chemistry \n\n*Generally used with chemical controlers in conjunction with acid feeders to control ph \n\nVersa Chlor (cal-hypo): raises pH & calcium hardness \n\n*Used in versachlor feeders, treat pool with acid regularly to maintain ph \n\nDichlor granular – lowers ph, contains stabilizer \n\n*Use on non running pools and versa only pools to add chlorine and stabilizer in preseason");
				firstDecreaseText.setText("Decrease Chlorine using \nSodium Thiosulfate");
				secondIncreaseText.setText("Increase Chlorine");
				firstLabel0.setText("Desired Decrease: ");
				secondLabel0.setText("Using: ");
				secondLabel3.setText("Desired Increase: ");
				secondLabel1.setVisibility(View.GONE);
				// Same chlorine lists as CHUP and CHDOWN, with both sections shown.
				fillSpinner("CHDOWN",1,10,1);
				fillSpinner("CHUP2",1,20,1);
				loadChlorineOptions();
				spinnerRow1.setVisibility(View.VISIBLE);
				spinnerRow2.setVisibility(View.VISIBLE);
				spinnerRow3.setVisibility(View.VISIBLE);
				firstDataRow1.setVisibility(View.GONE);
				secondDataRow1.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.VISIBLE);
				increaseLayout.setVisibility(View.VISIBLE);
			}
    		else if (calcType.equals("ALKUP")) {
        		descriptionText.setText("Total Alkalinity (80-120) - the measure of resistance to pH change, the higher the alkalinity, the more chemical it will take to move the pH\n\nMuriatic Acid (hydrochloric) – lowers ph and alkalinity (be careful) \n\nSodium bicarbonate (baking soda)- used to raise alkalinity, will also slightly raise ph");
        		firstDecreaseText.setText("Decrease Alkalinity \nusing Muratic Acid");
        		secondIncreaseText.setText("Increase Alkalinity \nusing Sodium Bicarbonate");
        		firstLabel0.setText("Desired Decrease: ");
        		secondLabel0.setText("Desired Increase: ");
        		// Alkalinity steps run from 10 to 100 ppm in tens: decreases on firstSpinner and
        		// increases on secondSpinner. Both are filled although only the increase section
        		// is shown.
        		fillSpinner("ALKDOWN",10,100,10);
        		fillSpinner("ALKUP",10,100,10);
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
    		else if (calcType.equals("ALKDOWN")) {
        		descriptionText.setText("Decreasing Alkalinity should only be made at 50% required dosage, due to the effect that Muratic Acid has on PH.  Treatment should be done in two seperate stages.\n\nTotal Alkalinity (80-120) - the measure of resistance to pH change, the higher the alkalinity, the more chemical it will take to move the pH\n\nMuriatic Acid (hydrochloric) – lowers ph and alkalinity (be careful) \n\nSodium bicarbonate (baking soda)- used to raise alkalinity, will also slightly raise ph");
        		firstDecreaseText.setText("Decrease Alkalinity \nusing Muratic Acid");
        		secondIncreaseText.setText("Increase Alkalinity \nusing Sodium Bicarbonate");
        		firstLabel0.setText("Desired Decrease: ");
        		secondLabel0.setText("Desired Increase: ");
        		// Same lists as ALKUP; here only the decrease section is shown.
        		fillSpinner("ALKDOWN",10,100,10);
        		fillSpinner("ALKUP",10,100,10);
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.VISIBLE);
        		increaseLayout.setVisibility(View.GONE);
        	}
    		else if (calcType.equals("ALK")) {
        		descriptionText.setText("Total Alkalinity (80-120) - the measure of resistance to pH change, the higher the alkalinity, the more chemical it will take to move the pH\n\nMuriatic Acid (hydrochloric) – lowers ph and alkalinity (be careful) \n\nSodium bicarbonate (baking soda)- used to raise alkalinity, will also slightly raise ph");
        		firstDecreaseText.setText("Decrease Alkalinity \nusing Muratic Acid");
        		secondIncreaseText.setText("Increase Alkalinity \nusing Sodium Bicarbonate");
        		firstLabel0.setText("Desired Decrease: ");
        		secondLabel0.setText("Desired Increase: ");
        		// Same lists as ALKUP and ALKDOWN, with both sections visible.
        		fillSpinner("ALKDOWN",10,100,10);
        		fillSpinner("ALKUP",10,100,10);
        		spinnerRow1.setVisibility(View.VISIBLE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.VISIBLE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
    		else if (calcType.equals("CALCIUMUP")) {
        		descriptionText.setText("Calcium hardness (needs to be above 300 in plaster pools) only used for saturation index otherwise");
        		secondIncreaseText.setText("Increase C.H. using \nCalcium Chloride");
        		secondLabel0.setText("Desired Increase: ");
        		secondDataRow1.setVisibility(View.GONE);
        		// Only secondSpinner is filled, with 10 to 100 ppm in tens; spinnerRow1 is hidden
        		// since firstSpinner gets no list here.
        		fillSpinner("CALCUP",10,100,10);
        		decreaseLayout.setVisibility(View.GONE);
        		spinnerRow1.setVisibility(View.GONE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
    		else if (calcType.equals("CALCIUM")) {
				descriptionText.setText("The only way to lower Calcium Hardness level is to dilute by adding fresh water.\n\nCalcium hardness (needs to be above 300 in plaster pools) only used for saturation index otherwise");
				secondIncreaseText.setText("Increase C.H. using \nCalcium Chloride");
				secondLabel0.setText("Desired Increase: ");
				secondDataRow1.setVisibility(View.GONE);
				// Same single list and layout as CALCIUMUP; only the description adds the dilution
				// note.
				fillSpinner("CALCUP",10,100,10);
				decreaseLayout.setVisibility(View.GONE);
				spinnerRow1.setVisibility(View.GONE);
				spinnerRow2.setVisibility(View.VISIBLE);
				spinnerRow3.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.GONE);
				increaseLayout.setVisibility(View.VISIBLE);
			}
    		else if (calcType.equals("CALCIUMDOWN")) {
        		descriptionText.setText("The only way to lower Calcium Hardness level is to dilute by adding fresh water.\n\nCalcium hardness (needs to be above 300 in plaster pools) only used for saturation index otherwise");
        		secondIncreaseText.setText("Increase C.H. using \nCalcium Chloride");
        		secondLabel0.setText("Desired Increase: ");
        		secondDataRow1.setVisibility(View.GONE);
        		// The increase list is filled, but both sections end hidden, leaving the
        		// description, which names dilution as the only way to lower calcium hardness.
        		fillSpinner("CALCUP",10,100,10);
        		decreaseLayout.setVisibility(View.GONE);
        		spinnerRow1.setVisibility(View.GONE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.GONE);
    		}
    		else if (calcType.equals("STABILIZERUP")) {
        		descriptionText.setText("Stabilizer (<60) protects chlorine from the sun and heat, minimum 30ppm to function properly, 10ppm of stabilizer is required to protect 1ppm of chlorine. (ie30ppm stabilizer protects 1ppm chlorine) \nWARNING: high levels of stabilizer promote algae growth, the higher the level of stabilizer, the higher your chlorine level needs to be to control algae.\n\nIsocynuric acid (aka stabilizer) - protects chlorine from UV light and heat, 10ppm of stabilizer is required to protect 1ppm of chlorine, stabilizer should be added via the skimmer after backwashing, do not throw directly into the pool, stabilizer is a slow dissolving acid, could damage pool floor. Warning: high levels of stabilizer promte algae growth, the higher the level of stabilizer, the higher your chlorine level needs to be to control algae. (ie 40ppm stabilizer requires 4 ppm of free chlorine or more)");
        		firstDecreaseText.setText("Decrease Stabilizer using \nCyanuric Acid");
        		secondIncreaseText.setText("Increase Stabilizer using \nCyanuric Acid");
        		secondLabel0.setText("Desired Increase: ");
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        		
        		// Stabilizer steps are 5 to 40 ppm in fives, eight values after the placeholder,
        		// on secondSpinner.
        		fillSpinner("STAB",5,40,5);
        		spinnerRow1.setVisibility(View.GONE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
    		else if (calcType.equals("STABILIZERDOWN")) {
        		descriptionText.setText("The only way to lower Stabilizer level is to dilute by adding fresh water.\n\nStabilizer (<60) protects chlorine from the sun and heat, minimum 30ppm to function properly, 10ppm of stabilizer is required to protect 1ppm of chlorine. (ie30ppm stabilizer protects 1ppm chlorine) \nWARNING: high levels of stabilizer promote algae growth, the higher the level of stabilizer, the higher your chlorine level needs to be to control algae.\n\nIsocynuric acid (aka stabilizer) - protects chlorine from UV light and heat, 10ppm of stabilizer is required to protect 1ppm of chlorine, stabilizer should be added via the skimmer after backwashing, do not throw directly into the pool, stabilizer is a slow dissolving acid, could damage pool floor. Warning: high levels of stabilizer promte algae growth, the higher the level of stabilizer, the higher your chlorine level needs to be to control algae. (ie 40ppm stabilizer requires 4 ppm of free chlorine or more)");
        		firstDecreaseText.setText("Decrease Stabilizer using \nCyanuric Acid");
        		secondIncreaseText.setText("Increase Stabilizer using \nCyanuric Acid");
        		secondLabel0.setText("Desired Increase: ");
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        		
        		// As with CALCIUMDOWN, the list is filled but both sections end hidden, so only
        		// the dilution text is left.
        		fillSpinner("STAB",5,40,5);
        		spinnerRow1.setVisibility(View.GONE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.GONE);
            }
    		else if (calcType.equals("STABILIZER")) {
				descriptionText.setText("The only way to lower Stabilizer level is to dilute by adding fresh water.\n\nStabilizer (<60) protects chlorine from the sun and heat, minimum 30ppm to function properly, 10ppm of stabilizer is required to protect 1ppm of chlorine. (ie30ppm stabilizer protects 1ppm chlorine) \nWARNING: high levels of stabilizer promote algae growth, the higher the level of stabilizer, the higher your chlorine level needs to be to control algae.\n\nIsocynuric acid (aka stabilizer) - protects chlorine from UV light and heat, 10ppm of stabilizer is required to protect 1ppm of chlorine, stabilizer should be added via the skimmer after backwashing, do not throw directly into the pool, stabilizer is a slow dissolving acid, could damage pool floor. Warning: high levels of stabilizer promte algae growth, the higher the level of stabilizer, the higher your chlorine level needs to be to control algae. (ie 40ppm stabilizer requires 4 ppm of free chlorine or more)");
				firstDecreaseText.setText("Decrease Stabilizer using \nCyanuric Acid");
				secondIncreaseText.setText("Increase Stabilizer using \nCyanuric Acid");
				secondLabel0.setText("Desired Increase: ");
				firstDataRow1.setVisibility(View.GONE);
				secondDataRow1.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.GONE);
				increaseLayout.setVisibility(View.VISIBLE);
				
				// Same list as STABILIZERUP, with the increase section visible.
				fillSpinner("STAB",5,40,5);
				spinnerRow1.setVisibility(View.GONE);
				spinnerRow2.setVisibility(View.VISIBLE);
				spinnerRow3.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.GONE);
				increaseLayout.setVisibility(View.VISIBLE);
			}
    		else if (calcType.equals("SALTUP")) {
        		descriptionText.setText("IDEAL RANGE: Before adding salt, test your pool water for the current level of salt.\n\n RECOMMENDED LEVEL: 2700 - 3400 ppm (3200 ppm ideal)\n\nSalt should be added directly to the pool with the pool pump on.  Brush the salt around to speed up the dissolving process - do not allow the salt to pile up on the bottom of the pool. For new plaster pools, wait 10-14 days before adding salt to allow the plaster to cure.   Run the filter pump for 24 hours with the suction coming from the main drain (use pool vac if there is no main drain) to allow the salt to evenly disperse throughout the pool.\n\nUse common food quality salt usually available in 40-80 lb. bags labeled 'Pool Salt' or 'Coarse Solar Salt'.  Do not use rock salt, salt with yellow prussiate of soda, salt with anti-caking additives, or iodized salt.");
        		secondIncreaseText.setText("Increase Salt Level");
        		secondLabel0.setText("Desired Increase: ");
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        		
        		// Salt runs from 0 to 5000 ppm in hundreds, 51 values after the placeholder, so
        		// the first real entry is "0 ppm".
        		fillSpinner("SALTUP",0,5000,100);
        		spinnerRow1.setVisibility(View.GONE);
        		spinnerRow2.setVisibility(View.VISIBLE);
        		spinnerRow3.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        	}
    		else if (calcType.equals("SALTDOWN")) {
        		descriptionText.setText("The only way to lower Salt level is to dilute by adding fresh water.\n\nIDEAL RANGE: Before adding salt, test your pool water for the current level of salt.\n\n RECOMMENDED LEVEL: 2700 - 3400 ppm (3200 ppm ideal)\n\nSalt should be added directly to the pool with the pool pump on.  Brush the salt around to speed up the dissolving process - do not allow the salt to pile up on the bottom of the pool. For new plaster pools, wait 10-14 days before adding salt to allow the plaster to cure.   Run the filter pump for 24 hours with the suction coming from the main drain (use pool vac if there is no main drain) to allow the salt to evenly disperse throughout the pool.\n\nUse common food quality salt usually available in 40-80 lb. bags labeled 'Pool Salt' or 'Coarse Solar Salt'.  Do not use rock salt, salt with yellow prussiate of soda, salt with anti-caking additives, or iodized salt.");
        		secondLabel0.setText("Desired Increase: ");
        		firstDataRow1.setVisibility(View.GONE);
        		secondDataRow1.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.VISIBLE);
        		
        		// No spinner is filled, and every spinner row and both sections are hidden, so
        		// only the description text remains.
        		spinnerRow1.setVisibility(View.GONE);
        		spinnerRow2.setVisibility(View.GONE);
        		spinnerRow3.setVisibility(View.GONE);
        		decreaseLayout.setVisibility(View.GONE);
        		increaseLayout.setVisibility(View.GONE);
        	}
    		else if (calcType.equals("SALT")) {
				descriptionText.setText("The only way to lower Salt level is to dilute by adding fresh water.\n\nIDEAL RANGE: Before adding salt, test your pool water for the current level of salt.\n\n RECOMMENDED LEVEL: 2700 - 3400 ppm (3200 ppm ideal)\n\nSalt should be added directly to the pool with the pool pump on.  Brush the salt around to speed up the dissolving process - do not allow the salt to pile up on the bottom of the pool. For new plaster pools, wait 10-14 days before adding salt to allow the plaster to cure.   Run the filter pump for 24 hours with the suction coming from the main drain (use pool vac if there is no main drain) to allow the salt to evenly disperse throughout the pool.\n\nUse common food quality salt usually available in 40-80 lb. bags labeled 'Pool Salt' or 'Coarse Solar Salt'.  Do not use rock salt, salt with yellow prussiate of soda, salt with anti-caking additives, or iodized salt.");
				firstDecreaseText.setText("Decrease Salt ");
				secondIncreaseText.setText("Increase Salt Level");
				secondLabel0.setText("Desired Increase: ");
				firstDataRow1.setVisibility(View.GONE);
				secondDataRow1.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.GONE);
				increaseLayout.setVisibility(View.VISIBLE);
				
				// Same 0 to 5000 ppm list on secondSpinner as SALTUP; only the increase section is
				// shown.
				fillSpinner("SALTUP",0,5000,100);
				spinnerRow1.setVisibility(View.GONE);
				spinnerRow2.setVisibility(View.VISIBLE);
				spinnerRow3.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.GONE);
				increaseLayout.setVisibility(View.VISIBLE);
			}
        	else if (calcType.equals("OTHER")) {
				descriptionText.setText("Oxybrite: a non chlorine shock, used to reduce combined chlorine, also lowers ph \n*mainly used in our high traffic indoor facilities\n\nFx it Products: \n\nClarifier/Flocculent – used to speed up the process of clearing up a cloudy pool, use after backwashing, will get caught up in filter and continue to aid in catching fine particles\n\nAlgaecide – used to prevent or control algae growth");
				// Only the description is shown: no spinner is filled, and every spinner row and
				// both sections are hidden.
				spinnerRow1.setVisibility(View.GONE);
				spinnerRow2.setVisibility(View.GONE);
				spinnerRow3.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.GONE);
				increaseLayout.setVisibility(View.GONE);
			}
			else {
				// Any type not matched above, an empty one included, gets both pH sections. The
				// headings go on firstLabel0 and secondLabel0, and the base drops go on
				// secondSpinner3.
				descriptionText.setText("pH (measure of how basic or acidic water is) \n 7.2-7.8 (7.5 is ideal, is also ph of eye)\nSoda ash (sodium carbonate) – used for raising pH, will also increase alkalinity slightly\nMuriatic Acid (hydrochloric) – lowers ph and alkalinity (be careful) ");
				firstDecreaseText.setText("Decrease pH using \nMuratic Acid");
				firstLabel0.setText("Acid Demand Drops: ");
				fillSpinner("PHDOWN",1,10,1);
				secondIncreaseText.setText("Increase pH using \nSoda Ash");
				secondLabel0.setText("Base Demand Drops: ");
				fillSpinner("PHUP",1,10,1);
				spinnerRow1.setVisibility(View.VISIBLE);
				spinnerRow2.setVisibility(View.VISIBLE);
				spinnerRow3.setVisibility(View.GONE);
				firstDataRow1.setVisibility(View.GONE);
				secondDataRow1.setVisibility(View.GONE);
				decreaseLayout.setVisibility(View.VISIBLE);
				increaseLayout.setVisibility(View.VISIBLE);
			}
        	
    		firstLabel2.setText("Pool Vol: ");
    		secondLabel2.setText("Pool Vol: ");
        	// The volume source depends on the type. The combined types take the pool row's
        	// volume, and OTHER has no volume and hides the volume button. Every other type, UP,
        	// DOWN or unmatched, prefers the volume saved in preferences.
        	if (calcType.equals("PH") || calcType.equals("CH") 
        			 || calcType.equals("ALK") || calcType.equals("CALCIUM") 
        			 || calcType.equals("STABILIZER") || calcType.equals("SALT")) {
        		//general calculators use the pool's stored volume
        		firstDataInput2.setText(String.valueOf(volume));
        		secondDataInput2.setText(String.valueOf(volume));
        	}
        	else if (calcType.equals("OTHER")) {
        		//hide the volume button
        		calculateVolumeButton.setVisibility(View.GONE);
        	}
        	else { 
        		//load Volume from shared Prefs
        		SharedPreferences volumePrefs = getSharedPreferences("FAQVOL", MODE_PRIVATE);
        		// The pool row's volume is the fallback when no preference is saved. For example,
        		// slot MAIN with no faqvol key and a pool volume of 15000 gives "15000" and no
        		// dialog, while a pool volume of 0 gives "0".
        		String volumeString = "0";
        		try {
    				if (poolSlot.equals("MAIN")) { 
    					volumeString = volumePrefs.getString("faqvol", String.valueOf(volume));
    				} 
    				else { 
    					volumeString = volumePrefs.getString("faqvol2", String.valueOf(volume)); 
    				}
        		} catch (Exception ex) { }
        		// "0" or blank means no volume is known, so a dialog asks for one instead of
        		// filling the inputs. setCancelable(false) stops the back key from dismissing it.
        		// The OK listener receives the dialog's volume field, and the help and cancel
        		// buttons get listeners built with this activity.
        		if (volumeString.equals("0") || volumeString.trim().equals("")) {
        			//no saved volume, ask for one
        			volume = 0;
    				LayoutInflater factory = LayoutInflater.from(FAQCalculatorActivity.this);
                    final View textEntryView = factory.inflate(R.layout.alert_dialog_volume, null);
                	EditText volumeText = (EditText) textEntryView.findViewById(R.id.et_volume);
    				AlertDialog.Builder errBuilder = new AlertDialog.Builder(FAQCalculatorActivity.this);
    		    	errBuilder.setIcon(R.drawable.ptcalc48)
    		    	.setCancelable(false)
    		    	.setTitle(R.string.alert_dialog_volume)
    		    	.setView(textEntryView)
    		    	.setPositiveButton(R.string.alert_dialog_ok, 
    		    			new FaqVolumeSaveDialogClickListener(this,volumeText))
                	.setNeutralButton(R.string.alert_dialog_help, 
        					new FaqVolumeCalcDialogClickListener(this))
                    .setNegativeButton(R.string.alert_dialog_cancel, 
    		    			new FaqVolumeCancelClickListener(this));
    		    		AlertDialog errAlert = errBuilder.create();
    		    		errAlert.show();
        		}
        		else {
        			try {
        				// volume holds the parsed number, falling back to 0 when the saved string
        				// is not an integer, while both inputs show the saved string as it is.
        				volume = Integer.valueOf(volumeString);
        			} catch (Exception ex) { volume = 0; }
			    	firstDataInput2.setText(volumeString);
	        		secondDataInput2.setText(volumeString);
        		}
        	}
        	
        	// The two calculate buttons use different listener classes; each listener, like the
        	// volume button's, is built with this activity.
        	firstCalcButton.setOnClickListener(new FaqCalculateClickListener(this));
        	secondCalcButton.setOnClickListener(new CalculateClickListener(this));
        	calculateVolumeButton.setOnClickListener(new FaqOpenVolumeCalcClickListener(this));
        	// The button text follows the slot: "MAIN" gets pool_calculate_volume and any other
        	// slot pool_calculate_volumewader.
        	if (poolSlot.equals("MAIN")) {calculateVolumeButton.setText(getResources().getString(R.string.pool_calculate_volume));}
        	else {calculateVolumeButton.setText(getResources().getString(R.string.pool_calculate_volumewader));}
        	
        	//Give Title String
        	updateTitle();
    	}
    	catch (Exception ex) {
    		// Reached when any step of the setup above throws. The dialog cannot be dismissed with
    		// back, and its OK button goes to FaqFinishClickListener.
    		AlertDialog.Builder errBuilder = new AlertDialog.Builder(this);
			String errStr = "There was an error loading the FAQ.  Please Check your Volumes and Try again.";
			errBuilder.setMessage(errStr)
			.setCancelable(false)
			.setPositiveButton("OK", 
					new FaqFinishClickListener(this));
				AlertDialog errAlert = errBuilder.create();
				errAlert.show();
    	}
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the menu show.
		super.onCreateOptionsMenu(menu);
		// The one item that onOptionsItemSelected handles.
		menu.add(0, R.id.menu_settings, 0, R.string.settings_Tab1);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	    case R.id.menu_settings:
	    	final Intent settingsIntent = new Intent(this, com.seldevo.pooltrac.chemcalculator.SettingsActivity.class);
	    	// Started for a result, so on return onActivityResult runs with request code 2.
	    	startActivityForResult(settingsIntent,2);
	    	String animReturn = "OUT";
	    	// Either branch plays the zoom transition right after startActivityForResult, where
	    	// overridePendingTransition applies to the screen being opened.
	    	if (animReturn.equals("OUT")) {
	    		try {
	    			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);			
	    		} catch (Exception ex) { }
	    	} else {
	    		try {
	    			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	    		} catch (Exception ex) { }
	    	}
	        return true;
	    default:
	        // Items other than settings go to the default handling.
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter opened in onCreate is closed with the screen.
		dbHelper.close();
	}

}
