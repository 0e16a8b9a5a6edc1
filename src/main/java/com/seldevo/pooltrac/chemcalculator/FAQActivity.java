/*
 * Shows the chemical-adjustment menu for a pool. On creation it opens the database, reads the
 * licence flag and the active color profile, colors the layout, and wires thirteen image buttons
 * to listeners that each receive this activity. The volume line is then filled for one pool: free
 * users always get the main pool, while licensed users first pick main pool or wader/spa in a
 * dialog. showVolume prefers a volume stored in the FAQVOL preferences, falls back to the
 * database, and opens an input dialog when neither gives a usable value. Returning from any
 * started activity repeats that pool selection and the title setup.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FAQActivity extends Activity {
 
	private LinearLayout topLayout;
	 private LinearLayout mainLayout;
	 private TextView descriptionView;
	 TextView volumeView;
	 private TextView poolNameLabel;
	 private TextView poolNameView;
	 /**
	  * Opened in onCreate and closed in onDestroy; every volume and unit lookup goes through it,
	  * so it must not be used after onDestroy.
	  */
	 PoolTracDbAdapter dbHelper;//database
	 /**
	  * Taken from the launching intent's "_id" extra; stays 0 when the intent carries no extras.
	  */
	 long poolId;
	 boolean unusedFlag=false;
	 private String unusedText="";
	 boolean unusedFlag2=false;
	 private String unusedText2="";	
	 private boolean hasSavedVolume = false;
	 private boolean isPro = false;
	 /**
	  * Key of the pool whose volume is shown; showVolume treats "MAIN" as the main pool and any
	  * other value as wader/spa.
	  */
	 String currentPool = "MAIN";
		//COLORS
	 public int color1 = -1;
	 /**
	  * These eight fields are filled from columns str_colors_1 to str_colors_8 of the active
	  * profile in onCreate; they keep their initial -1 when no profile cursor comes back.
	  */
	 public int color2 = -1;
	 public int color3 = -1;
	 public int color4 = -1;
	 public int color5 = -1;
	 public int color6 = -1;
	 public int color7 = -1;
	 public int color8 = -1;
	 /**
	  * True only when the window granted the custom title feature in onCreate; setupTitleBar
	  * checks it before touching the title views.
	  */
	 boolean customTitle;
	 
	 /**
	  * The chooser cannot be dismissed with back or an outside touch, so the screen waits until
	  * the user picks main pool, wader/spa or close.
	  */
	 final void showPoolChooser() {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage("Which Pool would you like to adjust?")
		         .setCancelable(false)
		         .setPositiveButton(R.string.alert_dialog_mainpool, new MainPoolSelectClickListener(this))
		     	 .setNeutralButton(R.string.alert_dialog_close, new CloseActivityClickListener(this))
		     	 .setNegativeButton(R.string.alert_dialog_waderspa, new WaderSelectClickListener(this));
		   
		   builder.create().show();
	}
	 /**
	  * Asks for a volume for the given pool key. The EditText from the inflated layout and the key
	  * both go to the OK listener, so it can read the typed value and knows which pool it belongs
	  * to. The dialog is not cancelable, so only OK or Cancel closes it.
	  */
	 private void showVolumeDialog(String whatToShow)
	 {
		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.alert_dialog_volume, null);
		EditText txtVolume = (EditText) promptsView.findViewById(R.id.et_volume);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
    	builder.setIcon(R.drawable.ptcalc48)
        .setCancelable(false)
        .setTitle(R.string.alert_dialog_volume)
        .setView(promptsView)
        .setPositiveButton(R.string.alert_dialog_ok, new VolumeInputClickListener(this,txtVolume,whatToShow))
    	.setNegativeButton(R.string.alert_dialog_cancel, new VolumeCancelClickListener(this));
    final AlertDialog alert2 = builder.create();
    alert2.show();
	 }
	 /**
	  * setFeatureInt has to run after setContentView, which is why this is called at the end of
	  * onCreate and again after each returned result.
	  */
	 private void setupTitleBar()
	 {
		 if(customTitle)
		 {
			 getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);
			 final TextView titleTvLeft = (TextView) findViewById(R.id.titleTvLeft);
			 titleTvLeft.setText("PoolTrac Calculator Menu");
		 }
	 }
	 /**
	  * Writes the volume line for pool key whatToShow. "MAIN" uses preference key faqvol and any
	  * other key uses faqvol2, both in the FAQVOL file. A stored preference wins, and the database
	  * volume for that pool is used only when the key is absent. Unit setting "0" labels the
	  * number in gallons and any other value in liters, so a stored "15000" with unit "0" shows
	  * "Main Pool Volume: 15000 gal.".
	  */
	 final void showVolume(String whatToShow)
	 {
		 String savedVal = dbHelper.getPoolVolume(whatToShow);
		 SharedPreferences settings = getSharedPreferences("FAQVOL", MODE_PRIVATE);
		 if (whatToShow.equals("MAIN"))
		 {
			 String savedVol1 = settings.getString("faqvol", savedVal);
			 // "0" and an empty string both count as no volume.
			 if(savedVol1.equals("0") || savedVol1.equals("")){
				 //Go check to default
				 String defaultVol1 = settings.getString("faqvol", "0");
				 if(defaultVol1.equals("0") || defaultVol1.equals(""))
				 {
					 //prompt for a volume change
					 showVolumeDialog(whatToShow);
				 }else
				 {
						if(dbHelper.getUnitSettings().equals("0"))
		     			{
		     				volumeView.setText("Main Pool Volume: " + defaultVol1 + " gal.");
		     			}else
		     			{
		     				volumeView.setText("Main Pool Volume: " + defaultVol1 + " lit.");
		     			}
				 }
			 }
			 else
			 {
				 if(dbHelper.getUnitSettings().equals("0"))
     			{
     				volumeView.setText("Main Pool Volume: " + savedVol1 + " gal.");
     			}else
     			{
     				volumeView.setText("Main Pool Volume: " + savedVol1 + " lit.");
     			}
			 }
		 }
		 else
		 {
			 // Same steps as for the main pool, keyed on faqvol2 and labelled Wader/Spa.
			 String savedVol2 = settings.getString("faqvol2", savedVal);
			 if(savedVol2.equals("0") || savedVol2.equals("")){
				 //Go check to default
				 String defaultVol2 = settings.getString("faqvol2", "0");
				 if(defaultVol2.equals("0") || defaultVol2.equals(""))
				 {
					 //prompt for a volume change
					 showVolumeDialog(whatToShow);
				 }else
				 {
						if(dbHelper.getUnitSettings().equals("0"))
		     			{
		     				volumeView.setText("Wader/Spa Volume: " + defaultVol2 + " gal.");
		     			}else
		     			{
		     				volumeView.setText("Wader/Spa Volume: " + defaultVol2 + " lit.");
		     			}
				 }
			 }
			 else
			 {
				 if(dbHelper.getUnitSettings().equals("0"))
     			{
     				volumeView.setText("Wader/Spa Volume: " + savedVol2 + " gal.");
     			}else
     			{
     				volumeView.setText("Wader/Spa Volume: " + savedVol2 + " lit.");
     			}
			 }
		 }
	 }
		/**
		 * The request code is not checked, so a return from settings or from any other started
		 * activity refreshes the screen. The transition and the refresh each sit in their own try
		 * block, so a failure in either is swallowed instead of ending the activity.
		 */
		@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	       
	        try {
	        	overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	        } catch (Exception ex) {
	        	// ignored
	        }
	        try {
	        	// Repeats the choice made at creation: free users get the main pool directly, and
	        	// licensed users choose again.
	        	if(isPro == false)
	        	{
	        		currentPool = "MAIN";
	        		showVolume(currentPool);
	        	}else
	        	{
	        		showPoolChooser();
	        	}
	        	setupTitleBar();
	        } catch (Exception ex) {
	        	// ignored
	        }
		}
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // requestWindowFeature must come before setContentView; the returned flag records
	        // whether the custom title can be filled later.
	        customTitle= requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.faq);
	        
	     // Gather all DB information and assign then get the most current color profile
	     		dbHelper = new PoolTracDbAdapter(this);
	     		// Opened before any lookup below and kept open until onDestroy.
	     		dbHelper.open();
	     		if(dbHelper.isLicensed(getApplicationContext()))
	    		{
	    			isPro = true;
	    		}else
	    		{
	    			isPro = false;			
	    		}
	    		hasSavedVolume = dbHelper.isShowContactEnabled();
	     		// Only the first row of the profile cursor is read; without a cursor the color
	     		// fields keep -1.
	     		int currentColorProfile = dbHelper.getColorProfile();
	            Cursor colorCursor = dbHelper.fetchColor(currentColorProfile);
	            if (colorCursor != null) {
	                colorCursor.moveToFirst();
	                color1 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_1"));
	                color2 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_2"));
	                color3 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_3"));
	                color4 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_4"));
	                color5 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_5"));
	                color6 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_6"));
	                color7 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_7"));
	                color8 = colorCursor.getInt(colorCursor.getColumnIndexOrThrow("str_colors_8"));
	               
	            }
	            // Closed straight away because the values now live in the color fields.
	            if (colorCursor != null) { colorCursor.close(); }
	            descriptionView = (TextView) findViewById(R.id.tv_description);
	            volumeView = (TextView) findViewById(R.id.tv_currentvolume);
	            poolNameLabel = (TextView) findViewById(R.id.lbl_pool_name);
	            poolNameView = (TextView) findViewById(R.id.tv_pool_name);
	            
	            Log.w("subLoadElements",String.valueOf(10));
	            //Adjust Color Base on Profile
	    		topLayout = (LinearLayout) findViewById(R.id.top_linear_layout_id);
	    		mainLayout = (LinearLayout) findViewById(R.id.ll_mainactivty);
	    		// color1 sets the background of both layouts and color2 the description and volume
	    		// text; the other six colors are not applied on this screen.
	    		topLayout.setBackgroundColor(color1);
	    		mainLayout.setBackgroundColor(color1);
	    		descriptionView.setTextColor(color2);
	    		volumeView.setTextColor(color2);
	    		Bundle extras = getIntent().getExtras();
	          
		        if (extras != null) {
		        	// poolId stays 0 when the intent has no extras.
		        	poolId = extras.getLong("_id");
		        	
		        }
		        
		        ImageButton buttonUp1 = (ImageButton)findViewById(R.id.ib_PHUP);
		        ImageButton buttonDown1 = (ImageButton)findViewById(R.id.ib_PHDOWN);
		        ImageButton buttonUp2 = (ImageButton)findViewById(R.id.ib_CHLORINEUP);
		        ImageButton buttonDown2 = (ImageButton)findViewById(R.id.ib_CHLORINEDOWN);
		        ImageButton buttonUp3 = (ImageButton)findViewById(R.id.ib_ALKUP);
		        ImageButton buttonDown3 = (ImageButton)findViewById(R.id.ib_ALKDOWN);
		        ImageButton buttonUp4 = (ImageButton)findViewById(R.id.ib_CALCHARDUP);
		        ImageButton buttonDown4 = (ImageButton)findViewById(R.id.ib_CALCHARDDOWN);
		        ImageButton buttonUp5 = (ImageButton)findViewById(R.id.ib_STABILIZERUP);
		        ImageButton buttonDown5 = (ImageButton)findViewById(R.id.ib_STABILIZERDOWN);
		        ImageButton buttonUp6 = (ImageButton)findViewById(R.id.ib_SALTUP);
		        ImageButton buttonDown6 = (ImageButton)findViewById(R.id.ib_SALTDOWN);
		        ImageButton buttonHelp = (ImageButton)findViewById(R.id.ib_OTHERHELP);
		        
		        // The up and down buttons come in pairs, one pair per reading named in the button
		        // ids, plus one help button; each listener gets this activity.
		        buttonUp1.setOnClickListener(new PhUpClickListener(this));
		        buttonDown1.setOnClickListener(new PhDownClickListener(this));
		        buttonUp2.setOnClickListener(new FaqChlorineUpClickListener(this));
		        buttonDown2.setOnClickListener(new FaqChlorineDownClickListener(this));
		        buttonUp3.setOnClickListener(new FaqAlkalinityUpClickListener(this));
		        buttonDown3.setOnClickListener(new FaqAlkalinityDownClickListener(this));
		        buttonUp4.setOnClickListener(new FaqCalciumUpClickListener(this));
		        buttonDown4.setOnClickListener(new FaqCalciumDownClickListener(this));
		        buttonUp5.setOnClickListener(new StabilizerUpClickListener(this));
		        buttonDown5.setOnClickListener(new StabilizerDownClickListener(this));
		        buttonUp6.setOnClickListener(new SaltUpClickListener(this));
		        buttonDown6.setOnClickListener(new SaltDownClickListener(this));
		        buttonHelp.setOnClickListener(new OtherCalculatorClickListener(this));
	        // Runs after the view lookups because showVolume writes to volumeView.
	        if(isPro == false)
	        {
	        	currentPool = "MAIN";
	        	showVolume(currentPool);
	        }else
	        {	
	        	showPoolChooser();
	        }
	        setupTitleBar();
	        
	    }
	    
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	     super.onCreateOptionsMenu(menu);
	     
	     // The one item that onOptionsItemSelected handles.
	     menu.add(0, R.id.menu_settings, 0, R.string.settings_Tab1);
	     
	     return true;
	    }
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	     boolean result = true;
	     
	     
	     switch(item.getItemId()) {
	     case R.id.menu_settings:
	    
	      // Request code 2 brings control back to onActivityResult, which refreshes the volume or
	      // reopens the pool chooser.
	      Intent i=new Intent(this, SettingsActivity.class);
          startActivityForResult(i,2);
          if ("OUT".equals("OUT"))
   		  {
   			  try {
		       	    	overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		       		} catch (Exception ex) {
		       			// ignored
		       		}
   		  }else
   		  {
   		    	  try {
		       		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		       	    } catch (Exception ex) {
		       	    	// ignored
		       	    }
   		  }
	      break;
	     
	     default:
	      // Any item other than settings goes to the default handling, and its result is returned.
	      result = super.onOptionsItemSelected(item);
	     }
	     
	     return result;
	    }
	    
	    @Override
	    protected void onDestroy() {
	     super.onDestroy();
	     // The database opened in onCreate is closed with the screen.
	     dbHelper.close();
	    }
	    
	}
