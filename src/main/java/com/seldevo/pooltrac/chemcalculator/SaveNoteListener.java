package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves a backup under the name typed in the note dialog, optionally adding today's date, and
 * reports the outcome in a toast and the status field.
 */
final class SaveNoteListener implements DialogInterface.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;

    /** The name input. */
    private final EditText nameInput;
    
    /** The checkbox flag to determine if we should append the date to the note **/
    private final CheckBox backupCheckBox;

    /** The field showing the status of the save **/
    private final EditText noteStatusView;

    /**
     * Listener for ok option.
     */
    SaveNoteListener(SettingsActivity activity, EditText nameInput, CheckBox backupCheckBox, EditText noteStatusView)
    {
        this.activity = activity;
        this.nameInput = nameInput;
        this.backupCheckBox = backupCheckBox;
        this.noteStatusView = noteStatusView;
    }

    /**
     * Handles on click.
     * @param dialog the dialog
     * @param which the which
     */
    public final void onClick(DialogInterface dialog, int which)
    {
        // The name is trimmed, so input of only spaces counts as empty.
        String s = nameInput.getText().toString().trim();
        if (backupCheckBox.isChecked())
        {
            // Adds " ~ " and the date as MM-dd-yyyy in the default time zone.
            String s1 = (new SimpleDateFormat("MM-dd-yyyy")).format(new Date());
            s = s + " ~ " + s1;
        }
        // This check runs after the suffix. With the box ticked, an empty name still passes as " ~
        // " plus the date.
        if(s.equals(""))
        {
	    Toast.makeText(activity.getApplicationContext(), "Please enter a name first.", Toast.LENGTH_SHORT).show();
            // The dialog is reopened so a name can be entered.
            activity.showBackupNameDialog();
        }
        else
        {
            if(activity.chemCalculator.saveBackup(s, activity.getApplicationContext()))
            {
                // The shown path is the backup folder that saveBackup writes, with the name and ".xml".
                String cs = "Note Saved to: \n " + Environment.getExternalStorageDirectory() + "/seldevo/cryptonotes/" + s + ".xml";
                Toast.makeText(activity.getApplicationContext(), cs, Toast.LENGTH_LONG).show();
          	noteStatusView.setText(cs);
            }
            else
            {
  		Toast.makeText(activity.getApplicationContext(), "Error saving to root...", Toast.LENGTH_SHORT).show();
                noteStatusView.setText("Error saving to root...");
            }
        }
    }

}
