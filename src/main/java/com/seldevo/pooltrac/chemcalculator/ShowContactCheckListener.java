/*
 * Click handler for the contact checkbox on SettingsActivity. Each click overwrites
 * showContactFlag, so after any number of clicks the flag matches the box's final state.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.CheckBox;

/**
 * Keeps showContactFlag in step with the checkbox, as the string "1" or "0".
 */
final class ShowContactCheckListener implements android.view.View.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;

    /**
     * Listener for the contact check box
     * @param activity the settings activity to operate on
     */
    ShowContactCheckListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on click.
     * @param view the view
     */
    public final void onClick(View view)
    {
        // The value reaches the database only with the general settings, when they are saved.
        if(((CheckBox) view).isChecked())
        {
	    // The view is cast to CheckBox in the test above, so this listener must only be set on a
	    // CheckBox or it throws ClassCastException.
	    activity.showContactFlag = "1";
        }
	else
	{
	    activity.showContactFlag = "0";
	}       
    }
}
