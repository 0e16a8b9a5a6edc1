/*
 * Presents a form for entering pool dimensions (length, two widths, shallow and deep depth, two
 * radii) plus a result field, with a spinner to choose the pool shape. onCreate binds every view
 * and colors the screen from the stored color profile. It then prefills the fields from intent
 * extras or with zeros, restores the shape selection, and attaches handler objects, each built
 * with this activity, to the spinner and the three buttons. No volume calculation is done in this
 * class itself; it holds the package-visible views and values. The database adapter is opened in
 * onCreate and closed in onDestroy.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

public class PoolsVolCalcActivity extends Activity 
{

	TableRow rowRadius2;
	TableRow rowResult;

	LinearLayout poolVolLayout = null;

	Button calcButton = null;
	Button saveButton = null;
	Button cancelButton = null;

	Spinner volTypeSpinner = null;
	
	PoolTracDbAdapter poolDb;

	boolean customTitleEnabled = false;

	ImageView volTypeImage = null;
	TextView volTypeLabel = null;
	TextView lengthLabel = null;
	TextView width1Label = null;
	TextView width2Label = null;
	TextView depthLowLabel = null;
	TextView depthHighLabel = null;
	TextView radius1Label = null;
	TextView radius2Label = null;
	TextView resultLabel = null;

	EditText lengthEdit = null;
	EditText width1Edit = null;
	EditText width2Edit = null;
	EditText depthLowEdit = null;
	EditText depthHighEdit = null;
	EditText radius1Edit = null;
	EditText radius2Edit = null;
	EditText resultEdit = null;

	TableRow rowLength;
	TableRow rowWidth1;
	TableRow rowWidth2;
	TableRow rowDepthLow;
	TableRow rowDepthHigh;
	TableRow rowRadius1;

	boolean dirty = false;
	
	private boolean initialized = false;
	
    int selectedType = -1;

    /**
     * Holds the shape as the spinner index in text form; it is parsed only when restoring the
     * selection.
     */
    private String volType = "0";
    String volLength = "0";
    String volWidth1 = "0";
    String volWidth2 = "0";
    String volShallow = "0";
    String volDeep = "0";
    String volRadius1 = "0";
    String volRadius2 = "0";

    String resultText = "";
    
    boolean loaded = false;
    
    long recordId = -1;

	boolean isActive = true;
    boolean hasIntent = false;
    
    String what = "";
    
    /**
     * Colors read from the profile; -1 is the ARGB value 0xFFFFFFFF (opaque white), kept when no
     * profile cursor comes back. Only slots 1 and 2 are applied in this class.
     */
    public int colorSlot1 = -1;
	public int colorSlot2 = -1;
	public int colorSlot3 = -1;
	public int colorSlot4 = -1;
	public int colorSlot5 = -1;
	public int colorSlot6 = -1;
	public int colorSlot7 = -1;
	public int colorSlot8 = -1;
	
	private String mode = "NEW";
	
	private String action = "";
    
	@Override
	public void onBackPressed() {
		// Back never calls super.onBackPressed, and setCancelable(false) stops the dialog being
		// dismissed by the back key or an outside touch, so leaving is left to the listeners on
		// its two buttons.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Leave?");
    	alert.setMessage("Are you sure you don't need help with the Volume Calculation?")
    			.setCancelable(false)
    			.setPositiveButton("Yes", new ExitConfirmDialogListener(this))
    			.setNegativeButton("Cancel", new DismissDialogListener(this));
    	AlertDialog alertDialog = alert.create();
    	alertDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView or Android throws; its result
		// records whether the custom title is available, and the title layout is only installed at
		// the end when it is.
		customTitleEnabled = this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.poolvolume);

		poolDb = new PoolTracDbAdapter(this);
        poolDb.open();
		
		volTypeImage = (ImageView) findViewById(R.id.img_vol_type);
		volTypeLabel = (TextView) findViewById(R.id.lbl_vol_type);
		lengthLabel = (TextView) findViewById(R.id.lbl_vol_length);
		width1Label = (TextView) findViewById(R.id.lbl_vol_width1);
		width2Label = (TextView) findViewById(R.id.lbl_vol_width2);
		depthLowLabel = (TextView) findViewById(R.id.lbl_vol_depthlow);
		depthHighLabel = (TextView) findViewById(R.id.lbl_vol_depthhigh);
		radius1Label = (TextView) findViewById(R.id.lbl_vol_radius1);
		radius2Label = (TextView) findViewById(R.id.lbl_vol_radius2);
		resultLabel = (TextView) findViewById(R.id.lbl_vol_result);

		lengthEdit = (EditText) findViewById(R.id.et_vol_length);
		width1Edit = (EditText) findViewById(R.id.et_vol_width1);
		width2Edit = (EditText) findViewById(R.id.et_vol_width2);
		depthLowEdit = (EditText) findViewById(R.id.et_vol_depthlow);
		depthHighEdit = (EditText) findViewById(R.id.et_vol_depthhigh);
		radius1Edit = (EditText) findViewById(R.id.et_vol_radius1);
		radius2Edit = (EditText) findViewById(R.id.et_vol_radius2);
		resultEdit = (EditText) findViewById(R.id.et_vol_result);
		
		rowLength = (TableRow) findViewById(R.id.tr_vol_length);
		rowWidth1 = (TableRow) findViewById(R.id.tr_vol_width1);
		rowWidth2 = (TableRow) findViewById(R.id.tr_vol_width2);
		rowDepthLow = (TableRow) findViewById(R.id.tr_vol_depthlow);
		rowDepthHigh = (TableRow) findViewById(R.id.tr_vol_depthhigh);
		rowRadius1 = (TableRow) findViewById(R.id.tr_vol_radius1);
		rowRadius2 = (TableRow) findViewById(R.id.tr_vol_radius2);
		rowResult = (TableRow) findViewById(R.id.tr_vol_result);
		
		poolVolLayout = (LinearLayout) findViewById(R.id.ll_poolVol);
		
		calcButton = (Button) findViewById(R.id.btn_volume_calc);
		saveButton = (Button) findViewById(R.id.btn_volume_save);
		cancelButton = (Button) findViewById(R.id.btn_volume_cancel);

		volTypeSpinner = (Spinner) findViewById(R.id.sp_vol_type);

		// Load the Color Profile
		int pID = poolDb.getColorProfile();
		
		Cursor cColor = poolDb.fetchColor(pID);
		
		if (cColor != null)
		{
			// The cursor must be moved onto its first row before any column can be read; it is
			// closed right after the reads so it is not held for the activity's lifetime.
			cColor.moveToFirst();
		    
			colorSlot1 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_1"));
			colorSlot2 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_2"));
			colorSlot3 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_3"));
			colorSlot4 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_4"));
			colorSlot5 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_5"));
			colorSlot6 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_6"));
			colorSlot7 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_7"));
			colorSlot8 = cColor.getInt(cColor.getColumnIndexOrThrow("str_colors_8"));
		}
		
		if (cColor != null) { cColor.close(); }
		
		// Set the Background Color
		poolVolLayout.setBackgroundColor(colorSlot1);

		// Set the Type of Pool Label
		volTypeLabel.setTextColor(colorSlot2);

		// Set the Length Label
		lengthLabel.setTextColor(colorSlot2);

    	// Set the Width1 Label
    	width1Label.setTextColor(colorSlot2);
		
    	// Set the Width2 Label
    	width2Label.setTextColor(colorSlot2);
		
    	// Set the Depth Low Label
    	depthLowLabel.setTextColor(colorSlot2);
		
    	// Set the Depth High Label
    	depthHighLabel.setTextColor(colorSlot2);
		
    	// Set the Radius1 Label
		radius1Label.setTextColor(colorSlot2);
		
		// Set the Radius2 Label
		radius2Label.setTextColor(colorSlot2);
		
		// Set the Results Label
		resultLabel.setTextColor(colorSlot2);
		
		Log.w("subLoadElements", "Sub Load Elements Done");
		
		Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            hasIntent = true;
            
            // Bundle.getLong returns 0 when "_id" is absent.
            recordId = extras.getLong("_id");

            try{
                what = extras.getString("WHAT");
            }catch(Exception e){
                what = "INFO";
            }
            
            // Missing keys come back as null. Unlike the no-extras path, which zeroes all eight
            // fields, this path leaves the result field untouched.
            volType = extras.getString("VOLTYPE");
            volLength = extras.getString("VOLLENGTH");
            volWidth1 = extras.getString("VOLWIDTH1");
            volWidth2 = extras.getString("VOLWIDTH2");
            volShallow = extras.getString("VOLSHALLOW");
            volDeep = extras.getString("VOLDEEP");
            volRadius1 = extras.getString("VOLRADIUS1");
            volRadius2 = extras.getString("VOLRADIUS2");
            
            
            lengthEdit.setText(volLength);
            width1Edit.setText(volWidth1);
            width2Edit.setText(volWidth2);
            depthLowEdit.setText(volShallow);
            depthHighEdit.setText(volDeep);
            radius1Edit.setText(volRadius1);
            radius2Edit.setText(volRadius2);
            
        }
        else
        {
        	// Without extras every field starts at "0", so the untouched form already holds
        	// numbers.
        	lengthEdit.setText("0");
            width1Edit.setText("0");
            width2Edit.setText("0");
            depthLowEdit.setText("0");
            depthHighEdit.setText("0");
            radius1Edit.setText("0");
            radius2Edit.setText("0");
            resultEdit.setText("0");
        }
        
        // Load Pool Volume Spinner
		ArrayAdapter<CharSequence> productSpinner = ArrayAdapter.createFromResource(
				this, R.array.arrVolType, android.R.layout.simple_spinner_item);

		productSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		volTypeSpinner.setAdapter(productSpinner);
        
        // If there is a previously set type of pool view selected it.
        if (hasIntent)
        {
        	try
        	{
        		// volType is the index as text, e.g. "2" selects the third entry of arrVolType; a
        		// null or non-numeric value throws NumberFormatException and falls back to the
        		// first entry.
        		volTypeSpinner.setSelection(Integer.valueOf(volType));
        	}
        	catch (Exception e)
        	{
        		volTypeSpinner.setSelection(0);
        	}
        }
        else
        {
        	volTypeSpinner.setSelection(0);
        }

		// Each handler is constructed with this activity; the views and values bound above are
		// package-visible fields of it.
		volTypeSpinner.setOnItemSelectedListener(new VolumeTypeSelectListener(this));
		calcButton.setOnClickListener(new VolumeCalculateListener(this));
		saveButton.setOnClickListener(new VolumeSaveListener(this));
    	cancelButton.setOnClickListener(new VolumeCloseListener(this));
    	
    	if (customTitleEnabled)
    	{
			// setFeatureInt installs the custom title layout, and only after that can its title
			// view be found.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);
			TextView titleTextLeft = (TextView) findViewById(R.id.titleTvLeft);
			titleTextLeft.setText("Calculate Pool Volume");
    	}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // No items are added; returning true still lets the empty menu be shown.
	    super.onCreateOptionsMenu(menu);
	    
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    // Handle item selection
	    switch (item.getItemId()) 
	    {
	        default:
	            // Every item reaches the default branch, so all selections go to the base Activity
	            // handling.
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// The adapter opened in onCreate is closed with the screen.
		poolDb.close();
	}
	
}
