/*
 * Applies the "SALT1" chemical selection to the activity whenever the spinner's pick changes.
 * Unlike the ALK, CALCIUM and PH spinner listeners, it does not call recalculate.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Salt1SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  Salt1SpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
    Log.w("SALT1", String.valueOf(i));
    PoolsEnterDataActivity.applyChemicalSelection(activity, "SALT1");
  }

  /**
   * Clearing the selection does nothing.
   */
  @Override
  public final void onNothingSelected(AdapterView adapterview)
  {
  
  }
}
