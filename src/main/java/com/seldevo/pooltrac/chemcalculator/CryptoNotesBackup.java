/*
 * Writes and reads PoolTrac backup files at <external root>/seldevo/cryptonotes/<filename>.xml.
 * saveBackup creates that folder and file and writes one cryptonotes root element that carries
 * only timestamp, version and note attributes. restoreBackup passes the file to readXmlNotes and
 * shows the returned status string in an EditText. readXmlNotes walks the pull-parser events and
 * gathers attribute values from note elements that come after the root tag. Each of these two
 * methods opens a fresh database adapter in the shared notesDatabase field and closes it before
 * returning.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.os.Environment;
import android.util.Log;
import android.util.Xml;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public final class CryptoNotesBackup
{
    /**
     * Both flags are set only by isSdCardAvailable and stay false until it is called.
     */
    boolean storageReadable = false;
    boolean storageWritable = false;
	/**
	 * Replaced by a new adapter on every read or save, so it only refers to the adapter of the
	 * last call.
	 */
	private PoolTracDbAdapter notesDatabase;
    
    /**
     * Returns "" when a cryptonotes tag is found, a not-a-backup message when the tag is absent,
     * and "Error" if setup or parsing fails.
     */
    private String readXmlNotes( String filename, android.content.Context context ) throws XmlPullParserException, IOException
    {
        // Kept as the result when setup fails before parsing starts, for example when the file
        // cannot be opened.
        String s = "Error";
        try
        {
            java.lang.StringBuilder stringbuilder = new StringBuilder();
            XmlPullParserFactory xmlpullparserfactory = XmlPullParserFactory.newInstance();
            xmlpullparserfactory.setNamespaceAware( true );
            XmlPullParser xmlpullparser = xmlpullparserfactory.newPullParser();
            // For example, filename "pool1" reads <external root>/seldevo/cryptonotes/pool1.xml.
            File file = new File( Environment.getExternalStorageDirectory() + "/seldevo/cryptonotes/" + filename + ".xml" );
            // A missing file makes this throw FileNotFoundException, which is caught by the outer
            // catch, so the method returns "Error".
            FileInputStream fileinputstream = new FileInputStream( file );
            xmlpullparser.setInput( new InputStreamReader( fileinputstream ) );
            
			 String title;
			 String createdTimestamp;
			 String modifiedTimestamp;
			 String status;
			 String body;

	        try
	        {
	
				// A note element is considered only once this has turned true, so notes that come
				// before the cryptonotes tag are skipped.
				boolean found = false;
				
				notesDatabase = new PoolTracDbAdapter(context);
	    		notesDatabase.open();
				
				// next() also returns end tags and text events; getName is null for text, hence
				// String.valueOf in the log and the null checks below.
				int eventType = xmlpullparser.next();
				while (eventType != XmlPullParser.END_DOCUMENT)
				{
					String name = xmlpullparser.getName();
					Log.w("getEventsFromAnXML", String.valueOf(name));
    				// Reset on every event so that values from one note never carry over into the
    				// next.
    				title = "";
    				createdTimestamp = "";
    				modifiedTimestamp = "";
    				status = "";
    				body = "";
					if (name != null && name.equals("cryptonotes"))
					{
						Log.w("getEventsFromAnXML", "Set To True");
						found = true;
					}

					if (name != null && name.equals("note") && found)
					{
						// Attribute names must match exactly and unknown ones are ignored; for
						// example, a note with title="A" and colour="red" yields title "A" and
						// empty strings for the other four values.
						int AttributeCount = xmlpullparser.getAttributeCount();
	    				for (int i = 0; i < AttributeCount; i++)
	    				{
	    					String attr_name = xmlpullparser.getAttributeName(i);
	    					String attr_value = xmlpullparser.getAttributeValue(i);
	
	    					if (attr_name != null && attr_name.equals("title"))
	    						title = attr_value;
	    					else if (attr_name != null && attr_name.equals("c-timestamp"))
	    						createdTimestamp = attr_value;
	    					else if (attr_name != null && attr_name.equals("m-timestamp"))
	    						modifiedTimestamp = attr_value;
	    					else if (attr_name != null && attr_name.equals("status"))
	    						status = attr_value;
	    					else if (attr_name != null && attr_name.equals("body"))
	    						body = attr_value;
	    				}
	
	    				if (!title.equals("") && title.trim() != null && createdTimestamp.trim() != null && modifiedTimestamp.trim() != null && status.trim() != null && body.trim() != null)
	    				{
	    				} // if 
	    			} // if

					Log.w("getEventsFromAnXML", "NOTE - End Outside");							
					eventType = xmlpullparser.next();
				}
				
				// When the root tag was seen, nothing is appended, so the method returns the empty
				// string.
				if(!found)
				{
					
					Log.w("XMLREAD", "Set Not Backup");
					stringbuilder.append( "This is not a CryptoNotes Backup Files" );
				}
			} // try
	        catch (Exception e)
	        {
	        	// String.valueOf turns a null exception message into "null" so that the log call
	        	// still works.
	        	Log.e("XMLREAD", String.valueOf(e.getMessage()));	
	        	stringbuilder.append( "Error" );
	        }
	        // Runs after both a normal parse and a caught parse error, because the inner catch
	        // does not rethrow.
	        fileinputstream.close();
	        if (notesDatabase != null) { notesDatabase.close(); }

            // Also reached after an inner parse error, which yields "Error".
            s = stringbuilder.toString();
        }
        catch ( Exception exception )
        {
            Log.w( "getEventsFromAnXML", exception.getMessage().toString() );
        }
        return s;
    }

    /**
     * Returns true only for MEDIA_MOUNTED. A read-only mount sets storageReadable but returns
     * false. An exception returns false and leaves both flags as they were.
     */
    public final boolean isSdCardAvailable()
    {  	
		try
		{
			String state = Environment.getExternalStorageState();
	
			if (Environment.MEDIA_MOUNTED.equals(state)) 
			{
				storageWritable = true;
		        storageReadable = true;
			} 
			else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) 
	        {
				storageReadable = true;
				storageWritable = false;
			}
			else
			{
				storageReadable = false;
				storageWritable = false;
			}
		    
		    
		    return storageWritable;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Sets the EditText to "" for a valid backup, to the not-a-backup message, or to "Error". It
	 * returns false in every case, so callers must read the text to learn the outcome.
	 */
	public final boolean restoreBackup(android.content.Context context, EditText ScrollBar, String filename)
	{
		try
		{	
			ScrollBar.setText(readXmlNotes(filename, context));
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
		
		return false;
	}

	public final boolean saveBackup( String filename, android.content.Context context )
    {
		boolean isFile = true;
        
        File file1 = new File(Environment.getExternalStorageDirectory() + "/seldevo/cryptonotes/");       
        // The return value is ignored, so an existing folder is fine, and a folder that cannot be
        // made shows up only in the later steps.
        file1.mkdirs();
        File file = new File(file1, filename + ".xml");

        try
        {
        	// Does nothing if the file already exists. The FileOutputStream below then truncates
        	// it, so an older backup with the same name is overwritten.
        	file.createNewFile();
        }
        catch( java.io.IOException ioexception )
        {
            Log.e( "IOException", "exception in createNewFile() method" );
        }

        // Stays null if opening fails. The close call at the end then throws NullPointerException,
        // which the catch below turns into a false result.
        FileOutputStream fileoutputstream = null;
        try
        {
            fileoutputstream = new FileOutputStream( file );
        }
        catch( java.io.FileNotFoundException filenotfoundexception )
        {
            Log.e( "FileNotFoundException", "can't create FileOutputStream" );
        }

        XmlSerializer xmlserializer = Xml.newSerializer();
        try
        {
	        xmlserializer.setOutput( fileoutputstream, "UTF-8" );
	        // Writes the XML declaration with UTF-8 encoding and standalone set to true.
	        xmlserializer.startDocument( null, Boolean.valueOf( true ) );	        
	        // Set before the first tag so that the elements written after it are indented.
	        xmlserializer.setFeature( "http://xmlpull.org/v1/doc/features.html#indent-output", true );
	        
	        // Attributes must be added straight after startTag, before the element is closed.
	        xmlserializer.startTag(null, "cryptonotes");

			// we have a timestamp for everything
			java.text.SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Uses a 24-hour clock in the device's default time zone.
			String CreationDate = simpledateformat.format(new java.util.Date());
			xmlserializer.attribute(null, "timestamp", CreationDate);

			xmlserializer.attribute(null, "version", "1");
			xmlserializer.attribute(null, "note", "PoolTrac Backup File - Please Do NOT Modify, your restore may not work");

			xmlserializer.endTag(null, "cryptonotes");
			
			notesDatabase = new PoolTracDbAdapter(context);
    		notesDatabase.open();
			
			// end xml file
	        xmlserializer.endDocument();
	        // Flushes the serializer's buffered output to the stream before the stream is closed.
	        xmlserializer.flush();
	        fileoutputstream.close();
	        notesDatabase.close();
        }
        catch( java.lang.Exception exception1 )
        {
            Log.e( "Exception", "error occurred while creating xml file" );
            // Only failures inside this block set false; errors from createNewFile or from opening
            // the stream are merely logged before it.
            isFile = false;
        }

        return isFile;
    }
}
