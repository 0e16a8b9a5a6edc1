/*
 * Applies the "CH" chemical selection to the activity whenever the spinner's pick changes. It logs
 * the position under tag "CHEMCH" and, unlike the ALK and PH listeners, triggers no recalculation.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ChSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  ChSpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
    Log.w("CHEMCH", String.valueOf(i));
    PoolsEnterDataActivity.applyChemicalSelection(activity, "CH");
  }

  /**
   * Clearing the selection does nothing.
   */
  @Override
  public final void onNothingSelected(AdapterView adapterview)
  {
  }
}
