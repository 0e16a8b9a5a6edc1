/*
 * Item click handler for the backup list in SettingsActivity. It takes the tapped row's text as
 * the backup name, hands it with the application context and settingsResultField to
 * chemCalculator.restoreBackup, and then cancels backupDialog.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Restores the backup whose name the user taps in the backup list, then closes that list.
 */
final class BackupPickListener implements android.widget.AdapterView.OnItemClickListener
{

    /** The activity. */
    final SettingsActivity activity;

    /**
     * Listener which does something picking from the view
     * @param activity the settings activity to operate on
     */
    BackupPickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }
    /**
     * Handles on item click.
     * @param adapterview the adapterview
     * @param view the view
     * @param position the position
     * @param id the id
     */
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // The row must be a TextView holding a plain String, since either cast throws otherwise.
        // The shown text is used as the backup name.
        String s = (String)((TextView)view).getText();
        
        // restoreBackup gets the application context rather than the activity, plus the result
        // field. If restoreBackup throws, the dialog cancel below is never reached.
        activity.chemCalculator.restoreBackup(activity.getApplicationContext(), activity.settingsResultField, s);
        // The backup dialog is closed only after the restore call returns.
        activity.backupDialog.cancel();
    }
}
