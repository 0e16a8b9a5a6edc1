/*
 * Dismisses the dialog whose button was pressed by cancelling it. It finishes the activity only
 * when finishOnCancel is set.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener
{
  final PoolsEnterDataActivity activity;

  CancelDialogListener(PoolsEnterDataActivity activity)
  {
    
    this.activity = activity;
    finishOnCancel = false;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    try
    {
      // cancel() also triggers the dialog's OnCancelListener, if one is registered.
      dialoginterface.cancel();
      if(finishOnCancel)
        activity.finish();
    }
    catch(Exception _ex)
    {
      // Any exception here is swallowed, and the click has no further effect.
      return;
    }
  }

  private final boolean finishOnCancel;
}
