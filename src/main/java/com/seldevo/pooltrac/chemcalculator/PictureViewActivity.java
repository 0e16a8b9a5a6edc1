/*
 * Shows one stored picture with a caption. The intent extras say where the picture comes from, and
 * a database adapter supplies the pool name and, for water-chemistry records, the timestamp and
 * stored path. The resolved path is then decoded at reduced size into the image view. All the work
 * happens in onCreate, and the adapter opened there stays open until onDestroy closes it. Each
 * lookup catches its own failures, so a missing value leaves the defaults ("", "NONE", -1) in
 * place instead of aborting the screen.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

public class PictureViewActivity extends Activity 
{
	boolean loaded = false;
	private Context context = this;
	/**
	 * Static, so the ids outlive this instance; when a launch carries no extras at all, the ids
	 * from the previous launch are used again.
	 */
	static long poolId = -1;
    static long recordId = -1;
	private String poolName = "";
	private String what = "NONE";
	private String picPath = "";
	private String displayPath = "";
	private String timestamp = "";

	private PoolTracDbAdapter poolDb;
	private static String lastTitle = "";
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pictureview);

        Log.e("PictureView","onCreate1");
        poolDb = new PoolTracDbAdapter(this);
        poolDb.open();
        
        TextView tv = null;
        tv = (TextView) findViewById(R.id.tv_title1);

        try
        {
            Log.e("PictureView","onCreate2");
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                Log.e("PictureView","onCreate3");
                // Each extra is read in its own try so one failure does not skip the others;
                // Bundle.getLong yields 0 for an absent key, so a bundle lacking "POOLID" or "_id"
                // sets that id to 0 rather than leaving -1.
                try{what = extras.getString("WHAT");}catch(Exception e){}
                try{picPath = extras.getString("PICPATH");}catch(Exception e){}
                try{poolId = extras.getLong("POOLID");}catch(Exception e){}
                try{recordId = extras.getLong("_id");}catch(Exception e){}
            }
            
            Log.e("PictureView","onCreate7");
            // Get the Pool Name
            String tpoolName = "";
            try
            {
                // Any exception in this lookup is logged and leaves the pool name as the empty
                // string.
                Cursor cPool = poolDb.getPool(poolId);

                if (cPool != null)
                {
                    tpoolName = cPool.getString(cPool.getColumnIndexOrThrow("str_PoolName"));
                }
                cPool.close();
            }
            catch (Exception e)
            {
                Log.w("subLoadPoolInfo", e.getMessage().toString());
            }

            poolName = tpoolName;
            
            Log.e("PictureView","onCreate8");
            try
            {
	            // The source picks the path: "WO" and "SC" use the path passed in the intent,
	            // "DATAENTRY" reads it from the water-chemistry record for recordId, and any other
	            // value leaves displayPath empty. If "WHAT" was absent, what is null, equals
	            // throws, and the empty catch below also leaves displayPath empty.
	            if (what.equals("WO"))
	            {
	                Log.e("PictureView","onCreate8.1");
	            	// replace removes every "/mnt" substring, e.g. "/mnt/sdcard/pic.jpg" becomes
	            	// "/sdcard/pic.jpg"; the path is then used unchanged for both display and
	            	// decoding.
	            	if (picPath.contains("/mnt/"))
	            		picPath = picPath.replace("/mnt","");
	            	displayPath = picPath;
	                Log.e("PictureView","8.1Path: " + displayPath);
	            }
	            else if (what.equals("SC"))
	            {
	                Log.e("PictureView","onCreate8.2");
	            	if (picPath.contains("/mnt/"))
	            		picPath = picPath.replace("/mnt","");
	            	displayPath = picPath;
	                Log.e("PictureView","8.2Path: " + displayPath);
	            }
	            else if (what.equals("DATAENTRY"))
	            {
	                Log.e("PictureView","onCreate8.3");
	            	long tempRecId = recordId;

                    // Get the TimeStamp and Picture Path for the Water Chem Record
                    try
                    {
                        Cursor cWaterRecord = poolDb.getWaterChem(tempRecId);

                        if (cWaterRecord != null)
                        {
                            try
                            {
                                // Timestamp and path are read in separate tries so a missing
                                // column loses only that value; the timestamp feeds the caption
                                // below.
                                timestamp = cWaterRecord.getString(cWaterRecord.getColumnIndexOrThrow("str_timestamp"));
                            }
                            catch (Exception e)
                            {
                            }

                            try
                            {
                                displayPath = cWaterRecord.getString(cWaterRecord.getColumnIndexOrThrow("str_picture_path"));
                            }
                            catch (Exception e)
                            {
                            }

                            if (displayPath.contains("/mnt"))
                            	displayPath = displayPath.replace("/mnt", "");
                        }
                        cWaterRecord.close();
                    }
                    catch (Exception e)
                    {
                        Log.w("subLoadPoolRecordInfo", e.getMessage().toString());
                    }

	            	if (displayPath.contains("/mnt/"))
                    	displayPath = displayPath.replace("/mnt","");
	                Log.e("PictureView","8.3Path: " + displayPath);
	            }
            }
            catch (Exception e)
            {
            	
            }
            
            Log.e("PictureView","onCreate9");
            try
            {
                // The caption is the formatted timestamp, which stays "" for "WO" and "SC"; if
                // formatting throws, the caption shows the picture path instead.
                tv.setText(poolDb.formatTimeForClock(timestamp));
            }
            catch (Exception e)
            {
                tv.setText(displayPath);
            }
            
            Log.e("PictureView","onCreate10");
            TextView tvClose = (TextView) findViewById(R.id.tv_title2);
            tvClose.setText("Press Back Button to Close");
        
            Log.e("PictureView","onCreate11");
            ImageView iv = (ImageView) findViewById(R.id.img_pool);

            // Load the Picture and Scale it Down
    		BitmapFactory.Options options=new BitmapFactory.Options();
    		// A sample size of 2 keeps every second pixel in each direction, so a 3264x2448 photo
    		// decodes as 1632x1224, a quarter of the memory; if the file cannot be decoded,
    		// decodeFile returns null and the view stays empty.
    		options.inSampleSize = 2;

            iv.setImageBitmap(BitmapFactory.decodeFile(displayPath,options));
        }
        catch (Exception e)
        {
            // Any failure not caught above, such as a view that cannot be found, replaces the
            // caption with this message.
            tv.setText("There was an Error loading the Picture");
        }
        Log.e("PictureView","onCreateDONE");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The adapter opened in onCreate is closed with the screen.
        poolDb.close();
    }
}
