/*
 * Serves as the app's home screen. onCreate opens the database, applies the color profile, decides
 * pro or free from the licence check, and wires nine image buttons to listeners that receive this
 * activity. Free users get a banner AdView added to adLayout, which applyColors must have looked
 * up first, while pro users get that layout hidden. Preference flags read at launch drive a
 * one-time unit-choice dialog, a rate prompt at set launch counts, and a changelog dialog.
 * capturePhoto and onActivityResult share photoPath through request code 777, and every returned
 * result re-applies the color profile.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity {
	
	//AD VIEW OBJECT
	  private AdView adView;
	//END AD VIEW OBJECT
	
	//CUSTOM LAYOUT ADS
	private LinearLayout adLayout;
	//END CUSTOM LAYOUT ADS
	
	  //Database
	 PoolTracDbAdapter dbHelper;//database
	 /**
		 * File the camera writes the captured photo to
		*/
	 File photoFile;
	 
	//Check For Pro Version
	 boolean isPro = false;
	 
	//COLORS
	public int color1 = -1;
	/**
	 * The color fields start at -1 and are overwritten by applyColors; only color1 is applied on
	 * this screen.
	 */
	public int color2 = -1;
	public int color3 = -1;
	public int color4 = -1;
	public int color5 = -1;
	public int color6 = -1;
	public int color7 = -1;
	public int color8 = -1;

	 //Layout Object
	 private RelativeLayout rootLayout;
	
	 // Creates the photo folder if possible and starts the camera with a time-stamped output file
	 static void capturePhoto(MainActivity activity)
	 {
		 // Failures while creating the folder, and storage that cannot be read, are silently
		 // passed over; the camera intent is still sent.
		 try {
			 if (Environment.getExternalStorageDirectory().canRead())
			 {
				 String photoDir = String.valueOf(Environment.getExternalStorageDirectory()) + "/PoolTracPro//Photos/";
				 File dir = new File(photoDir);
				 Log.w("LOAD:", "Create PoolTrac and PoolID Directory on SDCard.");
				 // mkdirs also creates any missing parent folders and returns false without
				 // throwing when the folder already exists.
				 dir.mkdirs();
			 }
		 } catch (Exception e) {
			 // ignored
		 }
		 Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		 // Colons are removed from the time part, so a time of 13:45:02 becomes 134502 in the file
		 // name, while the space between date and time stays.
		 activity.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String timeStamp = activity.dateFormat.format(new Date()).replace(":", "");
		 String photoName = String.valueOf(Environment.getExternalStorageDirectory()) + "/PoolTracPro//Photos/" + timeStamp + ".jpg";
		 activity.photoFile = new File(photoName);
		 // Kept on the activity so that onActivityResult can report the path after the camera
		 // returns.
		 activity.photoPath = activity.photoFile.getAbsolutePath();
		 Log.i("PICPATH1", activity.photoPath);
		 // The "output" extra asks the camera app to write the full picture to this file URI;
		 // request code 777 sends the result to the matching case in onActivityResult.
		 intent.putExtra("output", Uri.fromFile(activity.photoFile));
		 activity.startActivityForResult(intent, 777);
	 }
	
	 /**
	  * Reloads the active color profile into the eight color fields and paints the root layout
	  * with color1. It also assigns adLayout, which the ad section of onCreate uses, so it must
	  * run before that section.
	  */
	 private void applyColors()
	 {
		//Apply Colors
		int currentColorProfile = dbHelper.getColorProfile();
		Cursor colorCursor = dbHelper.fetchColor(currentColorProfile);
		// Without a cursor the fields keep their previous values; with one, only the first row is
		// read.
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
		if (colorCursor != null) { colorCursor.close(); }
         // LOAD PAGE ELEMENTS ======================================================================================================================================START
         //GLOBALS
         rootLayout = (RelativeLayout) findViewById(R.id.rl_activty);
         
         //Custom Layout Ads
         adLayout = (LinearLayout) findViewById(R.id.adLayout);
         //End Custom Layout Ads
         
     		
     		rootLayout.setBackgroundColor(color1);
     		
             Log.w("subLoadElements","Sub Load Elements Done");
         //LOAD PAGE ELEMENTS ======================================================================================================================================END	        
	            
	 }
	 /**
	  * The dialog cannot be cancelled, so the user must pick Rate and Review or Close; onCreate
	  * shows it at launch counts 10, 50 and 100.
	  */
	 private void showRateDialog()
	 {
		 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage("Thank you for your interest in PoolTrac Chem Calculator.  Please consider rating or reviewing our App.")
	    		   .setCancelable(false)
	    		   .setPositiveButton("Rate and Review", new MainRateDialogClickListener(this))
	        	   .setNegativeButton("Close", new MainCancelDialogClickListener(this));
	       
	       builder.create().show();
	 }
	    
	    //Message Asking to Go to Market Place
	    public final void showProDialog() {
		   // The dialog cannot be dismissed with back or an outside touch; only the store or close
		   // button ends it.
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage("This feature requires the Pro Version.  \nWould you like to visit the Google Play store?")
		         .setCancelable(false)
		         .setPositiveButton(R.string.alert_dialog_market, new MainOpenProStoreClickListener(this))
		         .setNegativeButton(R.string.alert_dialog_close, new MainNoOpDialogListener(this));
		   
		   builder.create().show();
	    }
	    /**
	     * Shown by onBackPressed and by the exit menu item; the yes and no listeners get this
	     * activity to act on.
	     */
	    protected final void showExitDialog()
		{
			//Use this Listener to Close Application
	    	AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
	    	exitDialog.setMessage("Are you sure you want to exit?")
	        .setTitle("Exit?")
	        .setIcon(R.drawable.exit)
	        .setCancelable(false)
	        .setPositiveButton(R.string.alert_dialog_yes, new ExitConfirmListener(this))
	    	.setNegativeButton(R.string.alert_dialog_no, new ExitCancelListener(this));
	       AlertDialog alert = exitDialog.create();
	       alert.show();
		}
	    
	
	    
	    
		//ONRESULT AREA
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) { 
	      // Colors are re-applied for every returned request, so changes made in settings show as
	      // soon as the user comes back.
	      super.onActivityResult(requestCode, resultCode, returnedIntent); 
	      //Apply Color Profiles
	    	 applyColors();
		     // Only 777, the camera request from capturePhoto, gets extra handling; other codes
		     // just get the color refresh.
		     switch(requestCode) { 
			     case 777:
			      // A cancelled or failed capture shows nothing.
			      if(resultCode == RESULT_OK){  
			    	  try{
			    		  Log.i("PICPATH2",this.photoPath);
			    		  CharSequence text = this.photoPath;
			    		  int duration = Toast.LENGTH_LONG;
			    		  // The toast shows the full path that capturePhoto stored in photoPath.
			    		  Toast toast = Toast.makeText(getApplicationContext(), text, duration);	
							 toast.show();	
			    	  }
			    	  catch(Exception e)
			    	  {
			    		  Log.i("PICPATH2","ERROR: " + e.getMessage().toString());
			    		  //Toast that we have an error
			    		  CharSequence text = "ERROR ON RETURN";
			    		  int duration = Toast.LENGTH_LONG;
			    		  Toast toast = Toast.makeText(getApplicationContext(), text, duration);	
							 toast.show();	
						
			    	  }
			     } 
	    	  
		      break;
		     
		    }
	    }
		
		
		//BACK BUTTON AREA ===========================================================
	    @Override
		public void onBackPressed() {
			// Back never closes the screen directly; the exit dialog decides.
			showExitDialog();
		}
	    
	    
	  //ON CREATE METHOD - WHERE EVERYTHING STARTS
	    
	    boolean customTitle;
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Must come before setContentView; the returned flag gates the title setup further
	        // down.
	        customTitle= requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.activity_main);
	        
	     // Gather all DB information and assign then get the most current color profile
	     		dbHelper = new PoolTracDbAdapter(this);
	     		dbHelper.open();
	     		// Runs before the ad section, which needs the adLayout assigned here.
	     		applyColors();
	     		// ==========================================DETERMINE LICENSING===========================================
	    		if(dbHelper.isLicensed(getApplicationContext()))
	    		{
	    			// isPro decides the ads and the title text below; a toast tells the user which
	    			// version is running.
	    			isPro = true;
	    			Context context = getApplicationContext();
	    			CharSequence text = "Thank you for purchasing...";
					int duration = Toast.LENGTH_LONG;
					Toast toast = Toast.makeText(context, text, duration);
	            	toast.show();
	    		}else
	    	  {
	    			isPro = false;
	    			Context context = getApplicationContext();
	    			CharSequence text = "You are currently running the Free version.";
					int duration = Toast.LENGTH_LONG;
					Toast toast = Toast.makeText(context, text, duration);
	            	toast.show();
						
	    	  }
	    	// ==========================================DETERMINE LICENSING===========================================

		    ImageButton chartButton = (ImageButton)findViewById(R.id.ib_viewchart);
		    ImageButton cameraButton = (ImageButton)findViewById(R.id.ib_camera);
		    ImageButton poolCheckoffButton = (ImageButton)findViewById(R.id.ib_poolcheckoff);
		    ImageButton viewDataButton = (ImageButton)findViewById(R.id.ib_viewdata);
		    ImageButton poolInfoButton = (ImageButton)findViewById(R.id.ib_viewpoolinfo);
		    ImageButton faqButton = (ImageButton)findViewById(R.id.ib_FAQ);
		    ImageButton settingsButton = (ImageButton)findViewById(R.id.ib_Settings);
		    ImageButton exitButton = (ImageButton)findViewById(R.id.ib_Exit);
		    ImageButton helpButton = (ImageButton)findViewById(R.id.ib_Help);
		        
		    chartButton.setOnClickListener(new ChartingClickListener(this));
		    cameraButton.setOnClickListener(new MainCapturePhotoClickListener(this));
		    poolCheckoffButton.setOnClickListener(new PoolCheckoffClickListener(this));
		    viewDataButton.setOnClickListener(new PoolViewDataClickListener(this));
		    poolInfoButton.setOnClickListener(new PoolEditClickListener(this));
		    faqButton.setOnClickListener(new FaqClickListener(this));
		    settingsButton.setOnClickListener(new SettingsClickListener(this));
		    exitButton.setOnClickListener(new MainExitClickListener(this));
		    helpButton.setOnClickListener(new MainOpenAboutClickListener(this));
		  //=========================================INITIATE ADS=======================================================
	        if(isPro==true)
	        {
	        		//Hide Ads Layout
	        		adLayout.setVisibility(View.GONE);
	        }else
	        {
	        		// Free version: a banner AdView is built and added to adLayout. The emulator
	        		// and one listed device are registered as test devices, so requests from them
	        		// get test ads.
	        		Log.w("START AD","START THE AD");
	        
	        // Create the adView
	            adView = new AdView(this);
	            adView.setAdSize(AdSize.BANNER);
	            adView.setAdUnitId("YOUR_AD_UNIT_ID");
	            
				LinearLayout ML =(LinearLayout)findViewById(R.id.adLayout); 
				ML.addView(adView);
	            
	            // Initiate the new adrequest builder
	            AdRequest.Builder builder = new AdRequest.Builder();
	            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
	            builder.addTestDevice("YOUR_TEST_DEVICE_ID");
	            // Build the request 
	            AdRequest adRequest = builder.build();
	            
	            // Start loading the ad
	            adView.loadAd(adRequest);
	            Log.w("END AD","END THE AD");
	     
	        }
	        //=========================================END INITIATE ADS===================================================
	        
	        
	        //CHECK TO SEE IF FIRST TIME RUNNING THE APPLICATION
	        SharedPreferences settings = getSharedPreferences("POOLCHECK", MODE_PRIVATE);
	        // A missing poolcheck key reads as "YES", which marks a first launch.
	        String silent = settings.getString("poolcheck", "YES"); //Yes or No
	        Log.i("FORCE POOL CHECK",silent);
	        if (silent.equals("YES"))
	        {
	        	// Both flags are committed before the dialog is shown, so the unit question
	        	// appears once even if the app closes before it is answered. Clearing UNITCHECK
	        	// also stops the second unit prompt below from following a first launch.
	        	SharedPreferences settings_two = getSharedPreferences("POOLCHECK", MODE_PRIVATE);
	    		  SharedPreferences.Editor editor = settings_two.edit();
	    		  editor.putString("poolcheck", "NO");

	    		  
	    		  // Commit the edits!
	    		  editor.commit();
	    		  
	    		SharedPreferences settings_three = getSharedPreferences("UNITCHECK", MODE_PRIVATE);
	    		  SharedPreferences.Editor editor_three = settings_three.edit();
	    		  editor_three.putString("unitcheck", "NO");

	    		  
	    		  // Commit the edits!
	    		  editor_three.commit();
	    		  
	    		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     		   builder.setMessage("Thank you for using PoolTrac Chem Calculator\n\nThis is the first time using the App we need to gather a little information before we get started.\n\nPlease select either English Units or Metrics Units to get started.")
	     		         .setCancelable(false)
	     		         //ENGLISH UNITS=========================================
	     		         .setPositiveButton("English Units", new MainAddPoolEnglishListener(this))
	     		         //END ENGLISH UNITS====================================
	     		         //METRIC UNITS=========================================
	     		         .setNegativeButton("Metric Units", new MainAddPoolMetricListener(this));
	     	                  //END METRIC UNITS====================================
	     		  
	     		   builder.create().show();
	        }else
	        {
	        	Log.i("LOAD","DO NOTHING NOT THE FIRST TIME LOADING...");
	        	SharedPreferences settings_four = getSharedPreferences("UNITCHECK", MODE_PRIVATE);
		        String silent2 = settings_four.getString("unitcheck", "YES"); //Yes or No
		        Log.i("FORCE POOL CHECK",silent2);	
		        // A later launch with no unitcheck stored gets a one-time unit prompt, whose
		        // listeners set the unit instead of adding a pool.
		        if(silent2.equals("YES"))
		        {
		        	SharedPreferences settings_five = getSharedPreferences("UNITCHECK", MODE_PRIVATE);
		    		  SharedPreferences.Editor editor_five = settings_five.edit();
		    		  editor_five.putString("unitcheck", "NO");
		
		    		  
		    		  // Commit the edits!
		    		  editor_five.commit();
		    		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		     		   builder.setMessage("Thank you for Upgrading.  We have added Metric Units as one of your options.\n\nPlease select either English Units or Metrics Units to continue.")
		     		         .setCancelable(false)
		     		         //ENGLISH UNITS=========================================
		     		         .setPositiveButton("English Units", new MainSetEnglishListener(this))
		     		         //END ENGLISH UNITS====================================
		     		         //METRIC UNITS=========================================
		     		         .setNegativeButton("Metric Units", new MainSetMetricListener(this));
		     		          //END METRIC UNITS====================================
		     		  
		     		   builder.create().show();
		        }
		        
	        }
	        
	        // setFeatureInt must run after setContentView; the left title shows which version is
	        // running and the right one is cleared.
	        if(customTitle)
	        {
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle_home);
	        final TextView titleTvLeft = (TextView) findViewById(R.id.titleTvLeft);
	        if(isPro==true)
	        {
	        titleTvLeft.setText("PoolTrac Chem Calculator Pro");
	        }else
	        {
	        titleTvLeft.setText("PoolTrac Chem Calculator");
	        }
	        final TextView titleTvRight = (TextView) findViewById(R.id.titleTvRight);
	        titleTvRight.setText("");
	    	}
	        
	      //START RATE IT DIALOG TO TRIGGER ===========================================
	        SharedPreferences rateSettings = getSharedPreferences("RATECHECK", MODE_PRIVATE);
	        // The launch counter is stored as a float and grows by one on each creation while
	        // ratecheck reads "YES"; this code only reads ratecheck and never writes it.
	        float settingsNumber = rateSettings.getFloat("ratechecknum", 0);
	        String rateMe = rateSettings.getString("ratecheck", "YES");
	        if (rateMe.equals("YES"))
	        {
	        	settingsNumber = settingsNumber + 1;
	    		  SharedPreferences settings_six = getSharedPreferences("RATECHECK", MODE_PRIVATE);
	    		  SharedPreferences.Editor editor_six = settings_six.edit();
	    		  editor_six.putFloat("ratechecknum", settingsNumber);
	
	    		  // Commit the edits!
	    		  editor_six.commit();
	    		  
	    		  // Exact float comparison works because the counter only holds whole numbers: the
	    		  // tenth creation stores 10.0 and shows the dialog, and counts 11 to 49 show
	    		  // nothing.
	    		  if(settingsNumber==10.0F)
	    		  {
	    			  showRateDialog();
	    		  }else if(settingsNumber==50.0F)
	    		  {
	    			  showRateDialog();
	    		  }else if(settingsNumber==100.0F)
	    		  {
	    			  showRateDialog();
	    		  }
	    		  
	        }
	      //END RATE IT DIALOG TO TRIGGER ==============================================
	        
	        //Change Log PopUp
	        SharedPreferences settings_ten = getSharedPreferences("CHANGELOG", MODE_PRIVATE);
	        // A missing changelog key reads as "YES".
	        String changeLog = settings_ten.getString("changelog", "YES");
	        int currentApp = 0;
			try {
				// If the package lookup fails, currentApp stays 0.
				currentApp = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}		       
	        // The stored version defaults to the current one, so with nothing stored only the
	        // changelog flag can trigger the dialog; a stored 5 with a current 6 shows it.
	        int changeLogApp = settings_ten.getInt("changelogver", currentApp);
	        Log.i("CurrentApp","CurrentApp: " + String.valueOf(currentApp));
	        Log.i("ChangeApp","ChangeApp: " + String.valueOf(changeLogApp));
	        if(changeLog.equals("YES") || changeLogApp < currentApp)
	        {
	        	//Launch Change Log
	        	ChangelogDialog changelogDialog = new ChangelogDialog(this);
	        	changelogDialog.show();
	        
	        }
	        //Change Log PopUp
	        
	    }
	    
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.activity_main, menu);
	        return true;
	    }
	    
	    /** Called before the activity is destroyed. */
	    @Override
	    public void onDestroy() 
	    {
	        // Destroy the AdView.
	    	try{
	    		// adView is null for pro users. Any failure while destroying it is swallowed, so
	    		// the database still gets closed.
	    		if (adView != null) 
	    		{
	    			adView.destroy();
	    		}
	    	}catch(Exception e){}
	        super.onDestroy();
	        // The database opened in onCreate is closed with the screen.
	        dbHelper.close();
	    }


	    /** Called when returning to the activity */
	    @Override
	    public void onResume() {
	      super.onResume();
	      // The banner is resumed and paused along with the activity; pro users have no banner, so
	      // nothing is called.
	      if (adView != null) {
	    	  adView.resume();
	      }
	    }

	    /** Called when leaving the activity */
	    @Override
	    public void onPause() {
	      // Pausing happens before super.onPause, the mirror of onResume.
	      if (adView != null) {
	    	  adView.pause();
	      }
	      super.onPause();
	    }
	    /**
	     * Set by capturePhoto and read when the camera result arrives; it stays empty until a
	     * photo is requested.
	     */
	    String photoPath="";
	    /**
	     * Replaced with a new format by capturePhoto on each capture.
	     */
	    DateFormat dateFormat = null;
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean result = true;
	        switch (item.getItemId()) {
	        case R.id.menu_settings:
	    		 // Request codes 2 and 22 get no case of their own in onActivityResult, but
	    		 // returning from them still re-applies the colors.
	    		 Intent i=new Intent(this, SettingsActivity.class);
	             startActivityForResult(i,2);
	         	break;
	        case R.id.menu_exit:
	        	showExitDialog();
	         	break;
	        case R.id.menu_about:
	        	 Intent i2=new Intent(this, AboutActivity.class);
	             startActivityForResult(i2,22);
		         break;
	        default:
	            result = super.onOptionsItemSelected(item);
	        }
	        return result;
	    }
	    
	    
}
