/*
 * Applies the "TDS1" chemical selection to the activity whenever the spinner's pick changes. It
 * logs the position under tag "TDS1" and does not call recalculate.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Tds1SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  Tds1SpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
    Log.w("TDS1", String.valueOf(i));
    PoolsEnterDataActivity.applyChemicalSelection(activity, "TDS1");
  }

  /**
   * Clearing the selection does nothing.
   */
  @Override
  public final void onNothingSelected(AdapterView adapterview)
  {
   
  }
}
