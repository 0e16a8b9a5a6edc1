/*
 * The picker's chosen int color goes into one or more of seven colorSlot fields on
 * SettingsActivity, chosen by seven boolean picking flags that are set elsewhere. For each flag
 * that is set, onOk copies the color into the matching slot and tints the matching button. It then
 * clears every flag and calls applyColorTheme, so the theme is rebuilt only after the slots hold
 * the new color.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Receives a picked color and stores it in each slot whose picking flag is set, then refreshes the
 * theme.
 */
final class ColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{

    /**
     * the activity.
     */
    final SettingsActivity activity;

    /**
     * Listener which applies a picked color to the pending color slot
     */
    ColorSelectListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on ok event.
     */
    @Override
    public final void onOk(AmbilWarnaDialog dialog, int i)
    {
	Log.w("YEP2", "COLOR subSelectColor");

		// Each flag is tested on its own, with no else, so if several flags are set the one color
		// is written into every matching slot and button.
		if(activity.pickingBackgroundColor)
		{
			activity.pickingBackgroundColor = false;
			// Slot numbers follow the branches: 1 background, 2 label, 3 data, 4 list background,
			// 5 list item 1, 6 list item 2, 7 list selected.
			activity.colorSlot1 = i;
			activity.backgroundColorButton.setBackgroundColor(i);
		}
	
		if(activity.pickingLabelColor)
		{
			activity.pickingLabelColor = false;
			activity.colorSlot2 = i;
			activity.labelColorButton.setBackgroundColor(i);
		}

		if(activity.pickingDataColor)
		{
			activity.pickingDataColor = false;
			activity.colorSlot3 = i;
			activity.dataColorButton.setBackgroundColor(i);
		}

		if(activity.pickingListBackgroundColor)
		{
			activity.pickingListBackgroundColor = false;
			activity.colorSlot4 = i;
			activity.listBackgroundColorButton.setBackgroundColor(i);
		}

		if(activity.pickingListItem1Color)
		{
			activity.pickingListItem1Color = false;
			activity.colorSlot5 = i;
			activity.listItem1ColorButton.setBackgroundColor(i);
		}

		if(activity.pickingListItem2Color)
		{	
			activity.pickingListItem2Color = false;
			activity.colorSlot6 = i;
			activity.listItem2ColorButton.setBackgroundColor(i);
		}

		if(activity.pickingListSelectedColor)
		{	
			activity.pickingListSelectedColor = false;
			activity.colorSlot7 = i;
			activity.listSelectedColorButton.setBackgroundColor(i);
		}

		// Clearing all seven flags here means none is set once onOk returns, so the next pick
		// writes only the slots whose flags are set again.
		activity.pickingBackgroundColor = false;
		activity.pickingLabelColor = false;
		activity.pickingDataColor = false;
		activity.pickingListBackgroundColor = false;
		activity.pickingListItem1Color = false;
		activity.pickingListItem2Color = false;
		activity.pickingListSelectedColor = false;
		Log.w("YEP3", "COLOR subSelectColor");
		// The theme is reapplied last so it reads the slot just written.
		activity.applyColorTheme(); 
		
    }

    /**
     * Cancel keeps every slot as it is.
     */
    @Override
    public final void onCancel(AmbilWarnaDialog dialog)
    {
    }
}
