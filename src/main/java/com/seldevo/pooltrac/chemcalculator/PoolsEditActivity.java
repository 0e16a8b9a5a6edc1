/*
 * Shows one pool record in an editable form, writes changes back through PoolTracDbAdapter, and
 * fills in GPS coordinates and a calculated volume. onCreate opens the database, applies the
 * stored color profile to the views and wires the buttons to listener classes. Unless the intent's
 * WHAT extra is "ADD", it also clears the inputs and calls loadPool for row 1. savePool reads the
 * inputs plus the volume and coordinate fields, which loadPool and onActivityResult fill, and
 * updates both the pool and GPS tables. Work done by the handlers and listeners reports back
 * through flags that onTaskFinished checks, and it dismisses the numbered dialogs that
 * onCreateDialog builds.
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
import android.database.Cursor;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Besides the views and the record's values, the class holds the state that its dialogs, handlers
 * and listener objects share. Most of that state is package-visible, so the helper classes built
 * with this activity can reach it.
 */
public class PoolsEditActivity extends Activity {

	
	// ### ELEMENTS ###
    
    // Inputs
    private EditText poolNameField;
    /**
     * savePool treats an empty volume, after trimming, as missing and refuses to save.
     * onActivityResult overwrites this field with the VOLUME extra of a returning activity.
     */
    private EditText poolVolumeField;
    /**
     * Read and saved on every save, even though onCreate hides its table row when Pro features are
     * not available.
     */
    private EditText poolVolume2Field; 
    private EditText address1Field;
    private EditText address2Field;
    private EditText cityField;
    private EditText stateField;
    private EditText countryField;
    private EditText zipCodeField;
    private EditText commentsField;
    private EditText gateCodeField;
    private EditText contactNameField;
    private EditText contactPhoneField;
    private EditText contactEmailField;
    /**
     * Filled from R.array.arrPoolType in onCreate. Its zero-based position is stored one higher as
     * the pool type.
     */
    private Spinner poolTypeSpinner;
    Button dateButton;
    Button timeButton;
      
    // Buttons
    private Button saveButton;  
    private Button calculateVolumeButton;  
    private Button updateGpsButton;
    private Button getMapButton; 
    
    // Layouts
    private LinearLayout topLayout;
    private LinearLayout topLinearLayout;
    private TableLayout dataTableLayout;
	
	// Labels
    private TextView poolIdLabel;
    private TextView poolIdText;
    private TextView createdLabel;
    private TextView createdText;
    private TextView modifiedLabel;
    private TextView modifiedText;
    private TextView nameLabel;
    private TextView typeLabel;
    private TextView volumeLabel;
    private TextView volume2Label;
    private TextView address1Label;
    private TextView address2Label;
    private TextView cityLabel;
    private TextView stateLabel;
    private TextView countryLabel;
    private TextView zipCodeLabel;
    private TextView gpsAltLabel;
    TextView gpsAltText;
    private TextView gpsLatLabel;
    TextView gpsLatText;
    private TextView gpsLongLabel;
    TextView gpsLongText;
    private TextView commentsLabel;
    private TextView contactNameLabel;
    private TextView contactPhoneLabel;
    private TextView contactEmailLabel;
    private TextView gateCodeLabel;
    /**
     * Row holding the second volume input. onCreate sets it to VISIBLE only when isProVersion is
     * true, and to GONE otherwise.
     */
    private TableRow waderVolumeRow;
    
    /**
     * Both are created in startGpsUpdates, which registers the listener for GPS-provider updates.
     */
    LocationManager locationManager; // GPS Manager
    LocationListener locationListener; // Listener for GPS manager.
      
    // Boolean used to determine if custom title is used.
    boolean hasCustomTitle; 
    /**
     * Built by onCreateDialog for id 999, the id that onTaskFinished dismisses after an update
     * request.
     */
    ProgressDialog dataProgressDialog;
  
    // ### / ELEMENTS ###
    
    // ### GLOBAL VARIABLES etc ###
     
	// Used to determine when to close activity if in middle of dialog or busy.
    boolean finishRequested = false;
    
    // Handler used for status dialog.
    public final Handler dialogHandler = new Handler();
   
    // Runnable used for status dialog.
    public final Runnable dialogRunnable = new PoolsEditDialogRunnable(this);  
    
    // Flag used for GPS related functions.
    boolean gpsUpdateDone = false;   
    /**
     * When this is false after a GPS attempt, onTaskFinished offers the location settings instead
     * of showing coordinates.
     */
    boolean gpsEnabled = true;
    /**
     * Read and cleared in onResume, which then shows either the Get GPS prompt or the Pro version
     * prompt. No method of this class sets it to true.
     */
    boolean gpsPromptPending = false;
    /**
     * Static, so one dialog reference is shared by every instance of this activity. onCreateDialog
     * replaces it each time it builds dialog 1.
     */
    public static ProgressDialog gpsProgressDialog;
    
    // Handler used for updating GPS.
    public final Handler gpsHandler = new Handler();
    
    // Runnable used for updating GPS.
    public final Runnable gpsRunnable = new PoolsEditGpsRunnable(this);   
       
    // GPS Values
    String latitude = "";
    /**
     * The three coordinates are kept as text, and an empty string means no value. loadPool shows
     * an empty value as Not Set, and savePool writes the values to the GPS table as they stand.
     */
    String longitude = "";
    String altitude = "";
    
    boolean spareFlag1 = false;
    private boolean spareFlag2 = false;
    
    // Volume Variables
    String volumeType = "0";
    /**
     * The volume shape and measurements travel as strings. loadPool reads them from the pool row,
     * onActivityResult replaces them from the returned extras, and savePool writes them back
     * unchanged.
     */
    String volumeLength = "0";
    String volumeWidth1 = "0";
    String volumeWidth2 = "0";
    String volumeShallow = "0";
    String volumeDeep = "0";
    String volumeRadius1 = "0";
    String volumeRadius2 = "0";
    
    /**
     * Used when onCreateDialog builds the date picker (id 55) and the time picker (id 56).
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new PoolsEditDateSetListener(this);
    private TimePickerDialog.OnTimeSetListener timeSetListener = new PoolsEditTimeSetListener(this);
    boolean spareFlag3 = false;
    
    /**
     * Starts at -1, but onCreate sets it to 1 in both the ADD path and the edit path. As a result,
     * loadPool, savePool and onTaskFinished all work on row 1.
     */
    long poolId = -1;
    /**
     * Replaced by the intent's WHAT extra when extras exist. Only the exact value "ADD" selects
     * the add path. The default "NEW" and any other value take the edit path, which loads the row.
     */
    private String loadMode = "NEW";
    private String poolIdValue = "";
    /**
     * Owner and category are not shown in the form. loadPool reads them and savePool passes them
     * back, so an update keeps them as they were.
     */
    private String poolOwner = "";
    boolean spareFlag4 = true;   
    
    String fullAddress = "";
    
    private String poolCategory = "";
    
    // Set when the Pro version features are available.
    boolean isProVersion = false;
    
    /**
     * Checked in onResume, which clears it and finishes the activity.
     */
    boolean finishOnResume = false;
    
    // Database object.
    private PoolTracDbAdapter poolDatabase;
    
    /**
     * Keeps the created time read by loadPool so that savePool can write it back unchanged. The
     * "Not Set" default is never written on its own, because savePool decides from createdText
     * rather than from this field.
     */
    String createdTimestamp= "Not Set";
    
    // Picker variables.
    int pickerYear;
    /**
     * The picker fields must hold the wanted values before dialog 55 or 56 is first shown. Android
     * calls onCreateDialog only the first time an id is shown and reuses that dialog afterwards.
     */
    int pickerMonth;
    int pickerDay;
    private int pickerHour;
    private int pickerMinute;
    boolean spareFlag5 = false;
    /**
     * When true, onTaskFinished clears it, closes dialog 999, reloads the pool and shows a toast.
     */
    boolean updateRequested = false;
    boolean spareFlag6 = false;
    boolean spareFlag7 = false;
    boolean spareFlag8 = false;
    List spareList = new ArrayList();
    String spareText1 = "";
    String spareText2 = "";
    String spareText3 = "";
    String spareText4 = "";
    String spareText5 = "";
    String spareText6 = "";
    String spareText7 = "";
    String spareText8 = "";
    String dateText = "";
    String timeText = "";
    /**
     * Set in onCreate to the same pattern that savePool uses. savePool builds its own local
     * formatter with that pattern instead of using this field.
     */
    DateFormat dateFormat = null;    
    ArrayList spareArrayList = null;
    /**
     * A Handler made with the no-argument constructor is tied to the looper of the thread that
     * creates the activity, so runnables posted to it run on that thread.
     */
    final Handler gpsTimeoutHandler = new Handler();    
    final Runnable gpsTimeoutRunnable = new PoolsEditGpsTimeoutRunnable(this);        
    final Handler gpsPromptHandler = new Handler();    
    final Runnable gpsPromptRunnable = new PoolsEditGpsPromptRunnable(this);  
    
	// COLOR PROFILE VARIABLES //
	
	public int backgroundColor = -1;
	/**
	 * The color fields default to -1, which as an Android color int is opaque white. onCreate
	 * overwrites them from the stored color profile.
	 */
	public int labelColor = -1;
	public int valueColor = -1;
	public int colorSlot4 = -1;
	public int colorSlot5 = -1;
	public int colorSlot6 = -1;
	public int colorSlot7 = -1;
	public int colorSlot8 = -1;
	
	// Spare Text Variables				
	String spareText9 = "";
	String spareText10 = "";
	private String spareText11 = ""; 
	        
	// ### / GLOBAL VARIABLES etc ###
	
	// ### METHODS ###

	// Load Methods

    final void loadPool(long rowId) {
    	// Fills the form and the record fields from one row of the pool table. Each column is read
    	// by name and trimmed. The first failure, such as a missing column or a null value
    	// reaching toString or equals, ends the load inside the catch, so every field after that
    	// column keeps its earlier value. The created and modified times pass through
    	// formatTimeForClock before they are shown.
    	try {
    		// Get pool details
    		Cursor subLoadCursor = poolDatabase.getPool(rowId); 
			
			// Populate inputs with pool details
			if (subLoadCursor != null) {  
				
				// Pool ID
				String tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolID")).toString().trim();
				poolIdText.setText(tempString);
				poolIdValue = tempString;
				
				// Created Timestamp
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_created_timestamp")); 
				// An empty created time leaves createdTimestamp unchanged and shows Not Set, which
				// makes savePool stamp a new created time on the next save.
				if (tempString.equals("") == false) {
					createdTimestamp = tempString;
					createdText.setText(poolDatabase.formatTimeForClock(tempString));
				}
				else {
					createdText.setText("Not Set");
				}
				
				// Modified Timestamp
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_mod_timestamp")); 
				if (tempString.equals("") == false) { 
					modifiedText.setText(poolDatabase.formatTimeForClock(tempString));
				}
				else {
					modifiedText.setText("Not Set"); 
				}
				
				// Pool Name
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolName")).toString().trim(); 
				poolNameField.setText(tempString);
			
				// Pool Type
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolType")).toString().trim(); 
				if (tempString.equals("") == false) {
					// The spinner position is the stored type minus one, and savePool writes
					// position + 1 back. For example, a stored "3" selects position 2. A
					// non-numeric value leaves the selection as it is, and the fields after it are
					// still read.
					try { poolTypeSpinner.setSelection(Integer.valueOf(tempString) - 1); } catch (NumberFormatException e) { }
				}
				
				// Address 1
				String tempAddress1 = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolAddress1")).toString().trim();
				// Address 1, city and zip are also kept in locals because fullAddress is built
				// from them once the zip has been read.
				address1Field.setText(tempAddress1);
				
				// Address 2
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolAddress2")).toString().trim();
				address2Field.setText(tempString);
			
				// City
				String tempCity = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolCity")).toString().trim();
				cityField.setText(tempCity);
				
				// State
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolState")).toString().trim();
				stateField.setText(tempString);
			
				// Zip
				String tempZip = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolZip")).toString().trim();
				zipCodeField.setText(tempZip);
				
				// Prepare Full Address String.
				fullAddress = tempAddress1 + ", " + tempCity + " " + tempZip;
			
				// Country
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolCountry")).toString().trim();
				countryField.setText(tempString);
				
				// Comments
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolNotes")).toString().trim();
				commentsField.setText(tempString);
				
				// GPS Altitude
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_gps_alt")).toString().trim();
				if (tempString.equals("") == false) {
					gpsAltText.setText(tempString);
				}
				else {
					gpsAltText.setText("Not Set");
				}
				// The field gets the raw stored text, not the Not Set label, so savePool writes
				// back an empty value rather than the label.
				altitude = tempString;
				
				// GPS Lattitude
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_gps_lat")).toString().trim();
				if (tempString.equals("") == false) {
					gpsLatText.setText(tempString);
				}
				else {
					gpsLatText.setText("Not Set");
				}
				latitude = tempString;
				
				// GPS Longitude (shown as "Not Set" when no latitude is stored)
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_gps_long")).toString().trim();
				if (latitude.equals("") == false) {
					gpsLongText.setText(tempString);
				}
				else {
					gpsLongText.setText("Not Set");
				}
				longitude = tempString;

				// Volume
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolVol")).toString().trim();
				poolVolumeField.setText(tempString);
				
				// Wader Volume
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolVol2")).toString().trim();
				poolVolume2Field.setText(tempString);			
							
				// Contact Name
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolContactName")).toString().trim();
				contactNameField.setText(tempString);
				
				// Contact Phone
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolContactPhone")).toString().trim();
				contactPhoneField.setText(tempString);
			
				// Contact Email
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolContactEmail")).toString().trim();
				contactEmailField.setText(tempString);
				
				// Volume Info
				volumeType = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_type")).toString().trim();
				volumeLength = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_length")).toString().trim();
				volumeWidth1 = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_width1")).toString().trim();
				volumeWidth2 = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_width2")).toString().trim();
				volumeRadius1 = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_radius1")).toString().trim();
				volumeRadius2 = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_radius2")).toString().trim();
				volumeDeep = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_deep")).toString().trim();
				volumeShallow = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_vol_shallow")).toString().trim();
								
				// Gate Code
				tempString = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolGateCode")).toString().trim();
				gateCodeField.setText(tempString);
				
				// Pool owner
				poolOwner = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolOwner")).toString().trim();
				
				// Pool category
				poolCategory = subLoadCursor.getString(subLoadCursor.getColumnIndexOrThrow("str_PoolCat")).toString().trim();		
            }
			
			subLoadCursor.close();
						
        } catch (Exception e) {
        	Log.w("subLoadPoolInfo", String.valueOf(e.getMessage()));	           
        }
    }
    
    // Reacts to the state flags once a background task has finished.
    static void onTaskFinished(PoolsEditActivity activity) {
    	
    	// Only the first flag that is true is acted on, in this order: finish, update, then GPS.
    	// The finish and update branches clear their own flag. The GPS branches leave gpsUpdateDone
    	// set. Each dismissDialog id must be the id the matching showDialog used, because Android
    	// throws when asked to dismiss an id it never showed; removeDialog does not throw, and no
    	// dialog 2 is created on this screen.
    	if (activity.finishRequested == true) {
    		
    		// Cleared before finishing so that a later call does not act on the same request
    		// again.
    		activity.finishRequested = false;
    		activity.removeDialog(2);
    		activity.finish();
    	}
    	else if (activity.updateRequested == true) {
    		
    		activity.updateRequested = false;
    		activity.dismissDialog(999);
    		// Reloads the same row so the form shows what is now stored.
    		activity.loadPool(activity.poolId);
    		Toast.makeText(activity.getApplicationContext(), "Pool Info Updated...", Toast.LENGTH_SHORT).show();
    	}
    	else if (activity.gpsUpdateDone == true && activity.gpsEnabled == false) {
    		
    		// The alert is not cancelable, so only its GPS Settings button or its Cancel button
    		// closes it.
    		activity.dismissDialog(1);
    		
    		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    		builder.setMessage("Your GPS is Disabled.  Would you like to Enable it?")
    				 .setCancelable(false)
    				 .setPositiveButton("GPS Settings", new LocationSettingsListener(activity))
    				 .setNegativeButton("Cancel", new GpsRequiredCancelListener(activity));
    		
    		AlertDialog alert = builder.create();
    		alert.show();
    	}
    	else if (activity.gpsUpdateDone == true && activity.gpsEnabled == true) {
    		
    		activity.dismissDialog(1);
    		
    		activity.gpsLatText.setText(activity.latitude);
    		activity.gpsLongText.setText(activity.longitude);
    		// Altitude gets a " meters" suffix only on screen here. The altitude field itself
    		// stays bare, and that bare value is what savePool stores.
    		activity.gpsAltText.setText(activity.altitude + " meters");
    		
    		String locationMessage = "Your current location is: \n Latitude = " + activity.latitude + " \n Longitude = " + activity.longitude
    				+ " \n Altitude = " + activity.altitude + " meters";
    		Toast.makeText(activity.getApplicationContext(), locationMessage, Toast.LENGTH_LONG).show();
    	}
    }
    
    // Save Methods
    
	final boolean savePool() {
			
		// ### ELEMENTS ###

		boolean poolUpdatedSuccessfully = false;
		// Writes the form back to row poolId. Name and volume must both be non-empty after
		// trimming; otherwise a toast asks for them and focus moves to the name field, or to the
		// volume field when only the volume is missing. On a valid form the pool table is updated
		// first and then the GPS table, and the method returns true only if both updates returned
		// true. Any exception shows the failure toast.
		boolean gpsUpdatedSuccessfully = false;
		
		// ### / ELEMENTS ###
		
		try {
			
			// Declare the new pool variables 
			String newPoolName;
			String newCreatedTimestamp;
			String newPoolType;
			String newPoolVolume;
			String newPoolVolume2;
			String newPoolAddress1;
			String newPoolAddress2;
			String newPoolCity;
			String newPoolState;
			String newPoolCountry;
			String newPoolZipCode;
			String newPoolComments;
			String newGateCode;
			String newContactName;
			String newContactPhone;
			String newContactEmail;
			String modTimestamp;
			
			// Create timestamp
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    Date date = new Date(); 
		    // One timestamp serves as the modified time and, when needed, as the created time, so
		    // the two match on a first save. The pattern puts the largest unit first, so stored
		    // times sort as text in time order.
		    modTimestamp = dateFormat.format(date);
			
			newPoolName = poolNameField.getText().toString().trim();
			newPoolType = String.valueOf(poolTypeSpinner.getSelectedItemPosition() + 1);
			newPoolVolume = poolVolumeField.getText().toString().trim();
			newPoolVolume2 = poolVolume2Field.getText().toString().trim();
			newPoolAddress1 = address1Field.getText().toString().trim();
			newPoolAddress2 = address2Field.getText().toString().trim();
			newPoolCity = cityField.getText().toString().trim();
			newPoolState = stateField.getText().toString().trim();
			newPoolCountry = countryField.getText().toString().trim();
			newPoolZipCode = zipCodeField.getText().toString().trim();
			newPoolComments = commentsField.getText().toString().trim();
			newGateCode = gateCodeField.getText().toString().trim();
			newContactName = contactNameField.getText().toString().trim();
			newContactPhone = contactPhoneField.getText().toString().trim();
			newContactEmail = contactEmailField.getText().toString().trim();			
				
			// Verify pool name and volume field contain values.
			if (newPoolName.equals("") == false && newPoolVolume.equals("") == false) {
				
				Log.w("UPDATE POOL", "EDIT START");
			    
				// ### POOL TABLE ###
					
				// Determine if created timestamp should be modified
				if (createdText.getText().toString().equals("Not Set")) {
					// The displayed created text decides the case. Not Set means no created time
					// was loaded, so this save becomes the creation time.
					newCreatedTimestamp = modTimestamp;
				}
				else {
					newCreatedTimestamp = createdTimestamp;
				}
				

				// Update pool
				poolUpdatedSuccessfully = poolDatabase.updatePool(poolId, newPoolName, poolCategory, newPoolVolume, newPoolAddress1, newPoolAddress2, newPoolCity, newPoolState, newPoolCountry, newPoolZipCode, newPoolComments, modTimestamp, newContactName, newContactPhone, newContactEmail, volumeType, volumeLength,
																		      volumeWidth1, volumeWidth2, volumeRadius1, volumeRadius2, volumeDeep, volumeShallow, newGateCode, newPoolType, poolOwner, newCreatedTimestamp, newPoolVolume2);
				
				// Determine if update was successful and set message as required
				if (poolUpdatedSuccessfully == true) {
					
					Log.w("UPDATE", "TRUE");
					
				    // Show toast.
				    Toast.makeText(getApplicationContext(), "Pool '" + newPoolName + "' was updated successfully.", Toast.LENGTH_LONG).show();					
				}
				else {
					
					Log.w("UPDATE", "FALSE");
					
					Toast.makeText(getApplicationContext(), "Pool '" + newPoolName + "' failed to update.", Toast.LENGTH_LONG).show();
				}
				
				// ### / POOL TABLE ###				

				Log.w("UPDATE POOL", "EDIT END");
				
				// ### GPS TABLE ####
				
				Log.w("GPS", "ALT- " + altitude);
				Log.w("GPS", "LAT- " + latitude);
				Log.w("GPS", "LONG- " + longitude);
				
				// The GPS row is updated whether or not the pool update succeeded. Its result only
				// affects the return value.
				gpsUpdatedSuccessfully = poolDatabase.updatePoolGps(poolId, altitude, latitude, longitude);
					
				if (gpsUpdatedSuccessfully == true) {
						
					Log.w("GPS", "TRUE");
				}
				else {
					
					Log.w("GPS", "TRUE");
				}			
			}
			else {			
				
				// Show toast message to advise to add pool name, volume or both.
				Toast.makeText(getApplicationContext(), "Please enter a Name and the Volume of the Pool.", Toast.LENGTH_LONG).show();		
				
				// Determine if name field or volume field does not contain a value and focus the associated entry field to prompt for data entry.
				if (newPoolName.equals("") == true) {
					
					poolNameField.requestFocus();
				}
				else {
					poolVolumeField.requestFocus();
				}
			}
	     } catch (Exception e) {	         
	         Log.w("Add Pool", String.valueOf(e.getMessage()));	           
	         Toast.makeText(getApplicationContext(), "Pool '" + poolNameField.getText().toString().trim() + "' failed to update.", Toast.LENGTH_LONG).show();
	     }
	     
	     if (poolUpdatedSuccessfully == true && gpsUpdatedSuccessfully == true) {
	    	 
	    	 return true;
	     }
	     else {
	    	 return false;
	     }
	     
	}
	
	/**
	 * setCancelable(false) means the back key does not dismiss this dialog; only its two buttons
	 * do. onResume shows it when a GPS prompt is pending and Pro features are not available.
	 */
	public final void showProVersionDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("This feature requires the Pro Version.  \nWould you like to visit the Google Play store?")
		  		 .setCancelable(false)
		     	 .setPositiveButton(R.string.alert_dialog_market, new MarketLaunchListener(this))
		 		 .setNegativeButton(R.string.alert_dialog_close, new PoolsEditNoOpDialogListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();	
	}
	
	/**
	 * Registers for GPS-provider updates with zero minimum time and zero minimum distance, so
	 * every fix the provider reports reaches the listener. A new listener object is created on
	 * each call.
	 */
	protected final void startGpsUpdates() {
		
		Log.w("startProgressGPSUpdate", "START GPS");
		
		// Aquire a reference to the system Location Manager.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		// Define a listener that responds to location updates
		locationListener = new GpsLocationListener(this);
		
		// Register the listener with the Location Manager to receive location updates
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		
		Log.w("startProgressGPSUpdate", "END GPS");
	}
	
	/**
	 * Asks the user to start the GPS fix. It is not cancelable, so only Get GPS or Cancel closes
	 * it. onResume shows it when a GPS prompt is pending and Pro features are available.
	 */
	protected final void showGetGpsDialog() {
	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Press the 'Get GPS' button when ready.")
		  		 .setCancelable(false)
		     	 .setPositiveButton("Get GPS", new GpsUpdateConfirmListener(this))
		 		 .setNegativeButton("Cancel", new GpsUpdateCancelListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();	
	}
	
    // ### / METHODS ###

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{		
		// Neither requestCode nor resultCode is checked, so the extras of any returning activity
		// are applied.
		super.onActivityResult(requestCode, resultCode, data); 
		
		try {
		     // A failure while setting the transition animation is caught and ignored, so the
		     // result below is still applied.
		     overridePendingTransition(R.anim.zoom_enter,
				     			   R.anim.zoom_exit);
		} catch (Exception e) {
		    // Just act like a normal transition
		}
		
		// A null intent throws here and is swallowed, leaving the volume fields as they were. A
		// key missing from the extras makes getString return null, and that null replaces the old
		// value.
		try {
			// Retrieve extras from bundle.
			Bundle extras = data.getExtras();
	
			// Retrieve and set volume variables
			String volumePreFix = extras.getString("VOLUME");			
			volumeType = extras.getString("VOLTYPE");
			volumeLength = extras.getString("VOLLENGTH");
			volumeWidth1 = extras.getString("VOLWIDTH1");
			volumeWidth2 = extras.getString("VOLWIDTH2");
			volumeRadius1 = extras.getString("VOLRADIUS1");
			volumeRadius2 = extras.getString("VOLRADIUS2");
			volumeShallow = extras.getString("VOLSHALLOW");
			volumeDeep = extras.getString("VOLDEEP");
			
			// Set Volume figure.
			poolVolumeField.setText(volumePreFix);
				
		} catch (Exception e) {
			// Ignore missing result data.
		}
	}    
    
    /**
     * Replaces the default back handling with a three-way save prompt. The activity stays open
     * until one of the listeners acts, because this method does not call super.
     */
    @Override
    public void onBackPressed() {
    	
		AlertDialog.Builder builder = new AlertDialog.Builder(PoolsEditActivity.this);
		builder.setTitle("Save?");
		
		// "ADD" gets the add wording. Any other mode gets the edit wording.
		if (loadMode.equals("ADD")) {
			
			builder.setMessage("Do you want to save this Pool?");
		}
		else {
			
			builder.setMessage("Do you want to save the changes to this Pool?");
		}
		
		// Not cancelable, so pressing back again does nothing while the prompt is open. Yes, No
		// and Cancel each go to their own listener built with this activity.
		builder.setCancelable(false)
			   .setPositiveButton("Yes", new PoolsEditExitListener(this))
			   .setNeutralButton("No", new PoolsEditFinishListener(this))
			   .setNegativeButton("Cancel", new PoolsEditNoOpListener(this));
		
		// Display custom dialog
		AlertDialog alert = builder.create();
		alert.show();	    	
    }
    
    /**
     * Sets up the screen in a fixed order. The window feature request must come before
     * setContentView, the database must be open before the color profile and the pool are read,
     * and every view must be found before colors, listeners and loaded values are applied to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	// Custom Title functions.
    	//
    	// Activate Custom Title.
        this.hasCustomTitle = this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // Set layout for activity.
		setContentView(R.layout.pools_edit);
		        	   	          
		// Instantiate pool class.
		poolDatabase = new PoolTracDbAdapter(this);
    	// Open database.
        poolDatabase.open();
        
        // Check if Pro version features are available.
        if (PoolTracDbAdapter.isLicensed(getApplicationContext()) == true) {
        	isProVersion = true;
        }
        else {
        	isProVersion = false;
        }
                       
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
        // ### COLOR PROFILE ###
        
        // Retrieve and apply color profile.  

    	// Retrieve profile id.
    	int profileId = poolDatabase.getColorProfile();
    	    	
    	// Retrieve res.
        Cursor colourPrefs = poolDatabase.fetchColor(profileId);
        
        // Check contents of resources and populate initialise variables.
        if (colourPrefs != null) {
        	// Only the first row of the profile cursor is used, and each of its eight color
        	// columns is read as an int.
        	colourPrefs.moveToFirst();
			backgroundColor = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_1"));
			labelColor = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_2"));
			valueColor = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_3"));
			colorSlot4 = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_4"));
			colorSlot5 = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_5"));
			colorSlot6 = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_6"));
			colorSlot7 = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_7"));
			colorSlot8 = colourPrefs.getInt(colourPrefs.getColumnIndexOrThrow("str_colors_8"));
        }


        // ### / COLOR PROFILE ###
        
        // ### ELEMENTS ###
		// Instantiate objects with respective layout controls.
        
        colourPrefs.close();
        
		// Buttons
        saveButton = (Button)findViewById(R.id.btn_pool_save);
		calculateVolumeButton = (Button)findViewById(R.id.btn_calculate_volume);
		updateGpsButton = (Button)findViewById(R.id.btn_updateGPS);
		getMapButton = (Button)findViewById(R.id.btn_getMap);
		
		// Table rows
		waderVolumeRow = (TableRow)findViewById(R.id.tr_wader_volume);
		
		// Static
		poolTypeSpinner = (Spinner)findViewById(R.id.sp_pool_type);

		// Text fields
		poolNameField = (EditText)findViewById(R.id.et_pool_name);
		poolVolumeField = (EditText)findViewById(R.id.et_pool_volume);
		address1Field = (EditText)findViewById(R.id.et_pool_address1);
		address2Field = (EditText)findViewById(R.id.et_pool_address2);
		cityField = (EditText)findViewById(R.id.et_pool_city);
		stateField = (EditText)findViewById(R.id.et_pool_state);
		countryField = (EditText)findViewById(R.id.et_pool_country);
		zipCodeField = (EditText)findViewById(R.id.et_pool_zipcode);
		commentsField = (EditText)findViewById(R.id.et_pool_comments);
		gateCodeField = (EditText)findViewById(R.id.et_pool_gatecode);
		poolVolume2Field = (EditText)findViewById(R.id.et_pool_volume2);
		contactNameField = (EditText)findViewById(R.id.et_pool_contact_name);		
		contactPhoneField = (EditText)findViewById(R.id.et_pool_contact_phone);
		contactEmailField = (EditText)findViewById(R.id.et_pool_contact_email);

		// Layouts				
		dataTableLayout = (TableLayout)findViewById(R.id.tl_data);
		topLinearLayout = (LinearLayout)findViewById(R.id.top_linear_layout_id);
		topLayout = (LinearLayout)findViewById(R.id.ll_activty);

		// Header Labels
        poolIdLabel = (TextView)findViewById(R.id.lbl_pool_id);
        poolIdText = (TextView)findViewById(R.id.tv_pool_id);
        createdLabel = (TextView)findViewById(R.id.lbl_pool_created);
        createdText = (TextView)findViewById(R.id.tv_pool_created);
        modifiedLabel = (TextView)findViewById(R.id.lbl_pool_modified);
        modifiedText = (TextView)findViewById(R.id.tv_pool_modified);
        
        // Labels
        nameLabel = (TextView)findViewById(R.id.lbl_pool_name);		
        typeLabel = (TextView)findViewById(R.id.lbl_pool_type);   
        volumeLabel = (TextView)findViewById(R.id.lbl_pool_volume);
        volume2Label = (TextView)findViewById(R.id.lbl_pool_volume2);
        address1Label = (TextView)findViewById(R.id.lbl_pool_address1);
        address2Label = (TextView)findViewById(R.id.lbl_pool_address2);
        cityLabel = (TextView)findViewById(R.id.lbl_pool_city);
        stateLabel = (TextView)findViewById(R.id.lbl_pool_state);
        countryLabel = (TextView)findViewById(R.id.lbl_pool_country);
        zipCodeLabel = (TextView)findViewById(R.id.lbl_pool_zipcode);
        gpsAltLabel = (TextView)findViewById(R.id.lbl_pool_gps_alt);
        gpsLatLabel = (TextView)findViewById(R.id.lbl_pool_gps_lat);
        gpsLongLabel = (TextView)findViewById(R.id.lbl_pool_gps_long);
        commentsLabel = (TextView)findViewById(R.id.lbl_pool_comments);
        contactNameLabel = (TextView)findViewById(R.id.lbl_pool_contact_name);
        contactPhoneLabel = (TextView)findViewById(R.id.lbl_pool_contact_phone);
        contactEmailLabel = (TextView)findViewById(R.id.lbl_pool_contact_email);
        gateCodeLabel = (TextView)findViewById(R.id.lbl_pool_gatecode);
        
        gpsAltText = (TextView)findViewById(R.id.tv_pool_gps_alt);
        gpsLatText = (TextView)findViewById(R.id.tv_pool_gps_lat);
        gpsLongText = (TextView)findViewById(R.id.tv_pool_gps_long);        
        
        // ### / ELEMENTS ###     
        
        // ### COLOR PROFILE ###

		// Apply Color profile to elements.
		
		// Main Background
		topLayout.setBackgroundColor(backgroundColor);	

		// Labels and Tabs
		poolIdLabel.setTextColor(labelColor);
		createdLabel.setTextColor(labelColor);
		modifiedLabel.setTextColor(labelColor);
		nameLabel.setTextColor(labelColor);
		typeLabel.setTextColor(labelColor);
		volumeLabel.setTextColor(labelColor);
		volume2Label.setTextColor(labelColor);
		address1Label.setTextColor(labelColor);
		address2Label.setTextColor(labelColor);
		cityLabel.setTextColor(labelColor);
		stateLabel.setTextColor(labelColor);
		countryLabel.setTextColor(labelColor);
		zipCodeLabel.setTextColor(labelColor);
		gpsAltLabel.setTextColor(labelColor);
		gpsLatLabel.setTextColor(labelColor);
		gpsLongLabel.setTextColor(labelColor);
		commentsLabel.setTextColor(labelColor);
		contactNameLabel.setTextColor(labelColor);
		contactPhoneLabel.setTextColor(labelColor);
		contactEmailLabel.setTextColor(labelColor);
		gateCodeLabel.setTextColor(labelColor);
		
		// Value
		poolIdText.setTextColor(valueColor);
		createdText.setTextColor(valueColor);
		modifiedText.setTextColor(valueColor);
		gpsAltText.setTextColor(valueColor);
		gpsLatText.setTextColor(valueColor);
		gpsLongText.setTextColor(valueColor);
		
		// ### / COLOR PROFILE ###				
							
		Log.w("subLoadElements", "Sub Load Elements Done");
		
		// ### INITIALISE FIELDS ###
					
    	// Check for data in intent bundle.
		final Bundle extras = getIntent().getExtras();       
	    if(extras != null) {
	    	
	    	// Set whether mode is NEW or EDIT
	    	loadMode = extras.getString("WHAT");
        	
	    	Log.w("WHAT", loadMode);
	    }			
	    
		// Create adapter using string array resource and android preset spinner layout. Attach arrayAdapter to spinner.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.arrPoolType, android.R.layout.simple_spinner_item);  
        // Set drop down layout for adapter.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);         
        poolTypeSpinner.setAdapter(arrayAdapter);
        // Starts at position 0. In the edit path, loadPool then selects the stored type.
        poolTypeSpinner.setSelection(0);   
        poolTypeSpinner.setOnItemSelectedListener(new PoolsEditNoOpItemSelectedListener(this));
        
        // Set click listener for navigation button.
        getMapButton.setOnClickListener(new GoogleMapsClickListener(this));
        
        // Set listener for save button.
		saveButton.setOnClickListener( new PoolsEditFinishClickListener(this));
        
        // Set listener for gps button.
        updateGpsButton.setOnClickListener(new UpdateGpsClickListener(this));
        
		// Set listener for volume button.
		calculateVolumeButton.setOnClickListener(new VolCalcInfoClickListener(this));
        
		// Both branches set poolId to 1. Only the edit branch clears the inputs and loads the row,
		// so the add path starts with the field contents from the layout.
		if (loadMode.equals("ADD")) {
			
			Log.w("LOAD", "YEP NEW");
			
			poolId = 1;
        }
        else {
        	 
        	Log.w("LOAD", "YEP EDIT");
        	        	
        	poolId = 1;
        	
        	// Clear fields.
        	poolNameField.setText("");
        	// Clearing first means that if loadPool stops at a failing column, the inputs after it
        	// stay empty rather than keeping text from the layout.
        	poolVolumeField.setText("");
        	poolVolume2Field.setText("");
    	    address1Field.setText("");
    	    address2Field.setText("");
    	    cityField.setText("");
    	    stateField .setText("");
    	    countryField.setText("");
    	    zipCodeField.setText("");
    	    commentsField.setText("");
    	    gateCodeField.setText("");
    	    contactNameField.setText("");
    	    contactPhoneField.setText("");
    	    contactEmailField.setText("");
    	        	        	        	    	    
    	    // Load pool
    	    loadPool(poolId);
        }
	    
	    // Here Pro status only toggles the wader volume row. onResume uses the same flag to choose
	    // between the GPS prompt and the Pro prompt.
	    if (isProVersion == true) {
			waderVolumeRow.setVisibility(View.VISIBLE);
		}
	    else{
	    	waderVolumeRow.setVisibility(View.GONE);
	    	
	    }
	    
		// setFeatureInt applies only when requestWindowFeature accepted the custom title, which is
		// why it is guarded by that stored result.
		if (hasCustomTitle == true) {
	
			// Set custom white title.
	    	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);    	    	
			
	    	// Set custom left text to either Add Pool or Edit Pool.
	    	TextView titleTvLeft = (TextView)findViewById(R.id.titleTvLeft);
	    	
	    	// The title text follows the same ADD test as the add or edit branch above.
	    	if (loadMode.equals("ADD")) {
	    		titleTvLeft.setText("Add Pool");				
			}
			else  {
	    		titleTvLeft.setText("Edit Pool");	    		
			}
		}     
    }	
    
    /**
     * Show dialog.
     * @param id Id of the dialog.	
     */
    @Override
    protected Dialog onCreateDialog(int id) { 
    	
    	// Android calls this once per id, the first time showDialog uses that id, and reuses the
    	// dialog until removeDialog is called. Ids 1 and 999 are spinning progress dialogs that
    	// back can cancel, 55 and 56 are the date and time pickers, and any other id returns null.
    	Dialog dialog; 
    	
      	// Initialise status message.
    	String dialogMessage = "";
    	
    	switch(id) {
	    	case 1:
	    		
	    		gpsProgressDialog = new ProgressDialog(this);
	    		//initialise dialog.
	    		gpsProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    		gpsProgressDialog.setMessage("Gettings GPS Coordinates... \n Press the back button to cancel...");
	    		gpsProgressDialog.setCancelable(true);
	            
	    		dialog = gpsProgressDialog;
	            break;
	            
	    	case 55:
	            return new DatePickerDialog(this, dateSetListener, pickerYear, pickerMonth, pickerDay);
	            
	    	case 56:
	            // The final true selects 24-hour mode. The hour and minute come from the picker
	            // fields.
	            return new TimePickerDialog(this, timeSetListener, pickerHour, pickerMinute, true);

	    	case 999:
				
				// Initialise dialog
				dataProgressDialog = new ProgressDialog(this);
				// Set dialog style
				dataProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);    	
				// Set dialog message
				dialogMessage = "Getting PoolTrac Data Information...";
				dataProgressDialog.setMessage(dialogMessage);
				dataProgressDialog.setCancelable(true);
				dialog = dataProgressDialog;
				break;
	    	
	    	default:
	            dialog = null;
	            break;
        }
    	
    	return dialog;
    } 
    
 	/**
 	 * Returning true lets the menu be shown, although no items are added here.
 	 */
 	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		super.onCreateOptionsMenu(menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Obtain the id of the particular menu item selected.
		int itemId = item.getItemId();
				
		// Every selection is left to the default handling.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// finish() does not return, so the GPS prompt check below still runs in the same call.
		if (finishOnResume == true) {
			
			finishOnResume = false;
			
			// Finish activity.
        	PoolsEditActivity.this.finish();
		}
		
		// The flag is cleared before the dialog is shown, so a later resume does not show the
		// dialog again.
		if (gpsPromptPending == true) {
			
			gpsPromptPending = false;
			
			if (isProVersion == true) {
				
				showGetGpsDialog();
			}
			else {
				showProVersionDialog();
			}
		}
	}	
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		// The database opened in onCreate is closed with the screen.
		poolDatabase.close();
	}




} // public class PoolsEditActivity extends Activity
